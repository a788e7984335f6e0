package com.dalrevex.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：参数形式请求转换类
 */

public class ParamUtils {

     public static ParamUtils build() {
          return new ParamUtils();
     }

     public List<NameValue> create() {
          return nameValueArray;
     }

     public final List<NameValue>nameValueArray = new ArrayList<NameValue>();

     public class NameValue {
          public final String name;
          public final Object value;

          public NameValue(String name, Object value) {
               this.name = name;
               this.value = value;
          }

          @Override
          public String toString() {
               return name + ":" + value;
          }
     }


     /**
      * 填充一个String类型的参数
      *
      * @param name  参数名
      * @param value String类型参数
      * @return 自身
      */
     public ParamUtils put(String name, String value) {
          return appendToParamsArray(name, value);
     }

     /**
      * 填充一个Integer类型的参数
      *
      * @param name  参数名
      * @param value Integer类型参数
      * @return 自身
      */
     public ParamUtils put(String name, int value) {
          return appendToParamsArray(name, value);
     }

     /**
      * 填充一个boolean型参数
      *
      * @param name  参数名
      * @param value boolean类型参数
      * @return 自身
      */
     public ParamUtils put(String name, boolean value) {
          return appendToParamsArray(name, value);
     }

     /**
      * 填充一个float型参数
      *
      * @param name  参数名
      * @param value float类型参数
      * @return 自身
      */
     public ParamUtils put(String name, float value) {
          return appendToParamsArray(name, value);
     }

     /**
      * 填充一个long型参数
      *
      * @param name  参数名
      * @param value long类型参数
      * @return 自身
      */
     public ParamUtils put(String name, long value) {
          return appendToParamsArray(name, value);
     }

     /**
      * 填充一个double型参数
      *
      * @param name  参数名
      * @param value double类型参数
      * @return 自身
      */
     public ParamUtils put(String name, double value) {
          return appendToParamsArray(name, value);
     }

     private ParamUtils appendToParamsArray(String name, Object value) {
          nameValueArray.add(new NameValue(name, value));
          return this;
     }

}
