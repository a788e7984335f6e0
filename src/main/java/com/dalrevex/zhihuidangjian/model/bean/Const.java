/*
 * Holds mutable static fields for longitude, latitude and an address string, which any code in the
 * process can read and write.
 */
package com.dalrevex.zhihuidangjian.model.bean;

public class Const {
    public static double LONGITUDE; //经度
    public static double LATITUDE; //纬度
    public static String ADDRESS=""; //地址
}
