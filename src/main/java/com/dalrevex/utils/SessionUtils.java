/*
 * Maps each piece of session data, such as the user id, contact details, location and department,
 * to one fixed key in the PreferUtils config file through small static getters and setters. String
 * getters return "" when a key was never written, and int or boolean getters return 0 or false.
 * Each clear method writes "" or 0 rather than removing its key, so a cleared key reads like an
 * unset one. isLogin decides login state from the id key alone, and clearPreference resets a set
 * of these keys on logout. PreferUtils.openFile must have run before any call here.
 */
package com.dalrevex.utils;

import android.text.TextUtils;

/**
 * 说明：SP保存公共参数
 */


public class SessionUtils {
    private SessionUtils() {
    }

    /**保存设备SN
     * @param DeviceSn
     */
    public static void putDeviceSn(String DeviceSn) {
        // Writes to the file opened by PreferUtils.openFile. The commit result is ignored here, as
        // it is in every setter of this class.
        PreferUtils.put("deviceSn", DeviceSn);
    }public static String getDeviceSn() {
        return PreferUtils.getString("deviceSn", "");
    }

    /**保存id
     * @param id
     */
    public static void putUserId(String id) {
        PreferUtils.put("id", id);
    }public static String getUserId() {
        return PreferUtils.getString("id", "");
    }

    /**保存email
     * @param email
     */
    public static void putEmail(String email) {
        PreferUtils.put("email", email);
    }public static String getEmail() {
        return PreferUtils.getString("email", "");
    }

    /**保存username
     * @param username
     */
    public static void putUserName(String username) {
        PreferUtils.put("username", username);
    }public static String getUserName() {
        return PreferUtils.getString("username", "");
    }

    /**保存协议
     * @param agreeMeat
     */
    public static void putAgreeMent(Boolean agreeMeat) {
        // The Boolean is unboxed for PreferUtils.put(String, boolean), so passing null throws
        // NullPointerException.
        PreferUtils.put("agreeMeat", agreeMeat);
    }public static Boolean getAgreeMent() {
        // Returns false when the agreement was never saved.
        return PreferUtils.getBoolean("agreeMeat", false);
    }

    /**保存position
     * @param position
     */
    public static void putPosition(String position) {
        PreferUtils.put("position", position);
    }public static String getPosition() {
        return PreferUtils.getString("position", "");
    }

    /**保存lng
     * @param lng
     */
    public static void putLng(String lng) {
        PreferUtils.put("lng", lng);
    }public static String getLng() {
        return PreferUtils.getString("lng", "");
    }

    /**保存lat
     * @param lat
     */
    public static void putLat(String lat) {
        PreferUtils.put("lat", lat);
    }public static String getLat() {
        return PreferUtils.getString("lat", "");
    }

    /**保存ranking
     * @param ranking
     */
    public static void putRanking(String ranking) {
        PreferUtils.put("ranking", ranking);
    }public static String getRanking() {
        return PreferUtils.getString("ranking", "");
    }

    /**保存times
     * @param times
     */
    public static void putTimes(String times) {
        PreferUtils.put("times", times);
    }public static String getTimes() {
        return PreferUtils.getString("times", "");
    }

    /**保存signature
     * @param signature
     */
    public static void putSignature(String signature) {
        PreferUtils.put("signature", signature);
    }public static String getSignature() {
        return PreferUtils.getString("signature", "");
    }

    /**保存密码
     * @param password
     */
    public static void putPassWord(String password) {
        // Read back by getPassWord below, and reset to "" by clearPreference.
        PreferUtils.put("password", password);
    }

    /**部门Id
     */
    public static String getDeptId(){
        return PreferUtils.getString("deptId","");
    }public static void putDeptId(String deptId){
        // deptId is also reset by clearDeptId, which clearPreference calls.
        PreferUtils.put("deptId",deptId);
    }


    /**手机号码
     */
    public static String getMobile(){
        return PreferUtils.getString("mobile","");
    }public static void putMobile(String mobile){
        PreferUtils.put("mobile",mobile);
    }


    public static String getPassWord() {
        return PreferUtils.getString("password", "");
    }

    /**保存department
     * @param department
     */
    public static void putDepartment(String department) {
        PreferUtils.put("department", department);
    }public static String getDepartment() {
        return PreferUtils.getString("department", "");
    }

    /**保存system
     * @param system
     */
    public static void putSystem(String system) {
        PreferUtils.put("system", system);
    }public static String getSystem() {
        return PreferUtils.getString("system", "");
    }

    /**保存 部门名称
     * @param deptname
     */
    public static void putDeptname(String deptname) {
        PreferUtils.put("deptname", deptname);
    }public static String getDeptname() {
        return PreferUtils.getString("deptname", "");
    }

    /**保存 操作人员类型
     * @param personType
     */
    public static void putPersonType(String personType) {
        PreferUtils.put("personType", personType);
    }public static String getPersonType() {
        return PreferUtils.getString("personType", "");
    }


    /**保存 是否是流动党员
     * @param isFlowParty
     */
    public static void putIsFlowParty(int isFlowParty) {
        PreferUtils.put("isFlowParty", isFlowParty);
    }public static int getIsFlowParty() {
        // Returns 0 when never stored, which is the same value clearIsFlowParty writes.
        return PreferUtils.getInt("isFlowParty",0);
    }



    /**保存name
     * @param name
     */
    public static void putName(String name) {
        PreferUtils.put("name", name);
    }public static String getName() {
        return PreferUtils.getString("name", "");
    }


    /**保存photo
     * @param photo
     */
    public static void putPhoto(String photo) {
        PreferUtils.put("photo", photo);
    }public static String getPhoto() {
        return PreferUtils.getString("photo", "");
    }



    public static void clearUserId() {
        // Writes "" instead of removing the key, which isLogin reads as logged out.
        PreferUtils.put("id", "");
    }

    /**保存推送类型
     * @param jpushEventType
     */
    public static void putJpushEventType(String jpushEventType) {
        PreferUtils.put("jpushEventType", jpushEventType);
    }public static String getJpushEventType() {
        return PreferUtils.getString("jpushEventType", "");
    }


    /**第三方来源
     * @param thirdSource
     */
    public static void putThirdSource(int thirdSource) {
        // Stored under the key "source", not "thirdSource".
        PreferUtils.put("source", thirdSource);
    }
    public static int getThirdSource() {
        return PreferUtils.getInt("source", 0);
    }


    /**保存openid
     * @param openid
     */
    public static void putOpenid(String openid) {
        PreferUtils.put("openid", openid);
    }public static String getOpenid() {
        return PreferUtils.getString("openid", "");
    }public static void clearOpenid() {
        PreferUtils.put("openid", "");
    }



    public static void clearAvatar() {
        PreferUtils.put("avatar", "");
    }

    public static void clearOrderSn() {
        PreferUtils.put("ordersn", "");
    }

    public static void clearIsRequest() {
        // IsRequest is written as an empty string.
        PreferUtils.put("IsRequest", "");
    }

    public static void clearDeptId() { PreferUtils.put("deptId", "");
    }

    public static void clearMobile() { PreferUtils.put("mobile", "");
    }

    public static void clearIsFlowParty() { PreferUtils.put("isFlowParty", 0);
    }

    public static void clearRanking() { PreferUtils.put("ranking", "");
    }

    public static void clearPosition() { PreferUtils.put("position", "");
    }

    public static void clearUserName() { PreferUtils.put("username", "");
    }

    /**
     * Stores the int 0 under waitTime, while the string keys around it get "".
     */
    public static void clearWaitTime() { PreferUtils.put("waitTime", 0);
    }

    public static void clearLat() { PreferUtils.put("lat", "");
    }

    public static void clearLng() { PreferUtils.put("lng", "");
    }



    /**
     * 判断是否登录
     */
    public static boolean isLogin(){
        String id = PreferUtils.getString("id", "");
        // TextUtils.equals also handles null. Because getString defaults to "", both a never-set
        // id and a cleared one count as logged out.
        return !TextUtils.equals(id, "");
    }

    /**
     * On logout, resets avatar, jpushEventType, ordersn, id, password, waitTime, deptId, mobile,
     * isFlowParty, ranking, position, lat, lng and signature. Keys such as deviceSn, agreeMeat,
     * email, username, name, photo and openid keep their values.
     */
    public static void clearPreference() {
        clearAvatar();
        putJpushEventType("");
        clearOrderSn();
        // From this point on, isLogin returns false.
        clearUserId();
        putPassWord("");
        clearWaitTime();
        clearDeptId();
        clearMobile();
        clearIsFlowParty();
        clearRanking();
        clearPosition();
        clearLat();
        clearLng();
        // 登录时签名为空不会写入，退出时清掉，下一位登录的人不会显示上一位的签名
        putSignature("");
    }




}
