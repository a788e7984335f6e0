package com.dalrevex.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 说明：日期工具类
 */
public class DateUtil {
    private DateUtil() {
    }

    public static String getFormatData(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
