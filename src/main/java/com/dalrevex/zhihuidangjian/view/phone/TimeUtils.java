/*
 * Formats millisecond timestamps as text and derives a day string for a file path from its
 * last-modified time.
 */
package com.dalrevex.zhihuidangjian.view.phone;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 功能描述 : 获取时间
 */

public class TimeUtils {
    public static String timeFormat(long timestamp, String pattern){
        // Builds a new formatter on each call; it uses the default time zone.
        SimpleDateFormat format=new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(new Date(timestamp));
    }
    //formatPhotoDate  拍照的时间
    public static String formatPhotoDate(long timestamp){
            return timeFormat(timestamp,"yyyy-MM-dd");
    }
    public static String formatPhotoDate(String path){

        File file=new File(path);
        if(file.exists()){
            long time=file.lastModified();
            return formatPhotoDate(time);
        }
        // A path that does not exist gets a fixed epoch-day string.
        return "1970-01-01";
    }
}
