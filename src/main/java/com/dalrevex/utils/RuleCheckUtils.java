package com.dalrevex.utils;

import android.text.TextUtils;

/**
 * 说明：输入校验，不通过时抛出带提示语的异常
 */
public class RuleCheckUtils {
    private static final int PWD_MIN_LENGTH = 6;
    private static final int PWD_MAX_LENGTH = 16;

    private RuleCheckUtils() {
    }

    public static void checkEmpty(String value, String message) throws Exception {
        if (TextUtils.isEmpty(value)) {
            throw new Exception(message);
        }
    }

    public static void checkPwdLength(String password) throws Exception {
        if (password.length() < PWD_MIN_LENGTH || password.length() > PWD_MAX_LENGTH) {
            throw new Exception("密码长度为" + PWD_MIN_LENGTH + "-" + PWD_MAX_LENGTH + "位");
        }
    }

    public static void checkIsEqual(String password, String password2) throws Exception {
        if (!password.equals(password2)) {
            throw new Exception("两次输入的密码不一致");
        }
    }

    public static void checkPhoneRegex(String phone) throws Exception {
        if (phone == null || !phone.matches("^1[3-9]\\d{9}$")) {
            throw new Exception("请输入正确的手机号码");
        }
    }
}
