/*
 * Rewrites URLs so that, when the dangjian.server system property is set, everything after the
 * scheme and host is joined onto that server root. getImg is a thin alias used for image paths.
 */
package com.dalrevex.zhihuidangjian.utils;

/**
 * 公共方法。服务器地址的唯一设置：系统属性 dangjian.server（如 http://127.0.0.1:8080/）
 * 设置后，代码中写定的各服务器根地址都指向它；未设置时地址保持原样。
 */
public class CommonUtils {
    public static final String SERVER_PROPERTY = "dangjian.server";

    private CommonUtils() {
    }

    /**
     * 按设置改写地址的协议与主机部分
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        // An unset or empty property, or a null url, leaves the url unchanged.
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        int start = url.indexOf("://");
        // Finds the first slash after the scheme separator, where the path begins.
        int path = start < 0 ? -1 : url.indexOf('/', start + 3);
        String rest = path < 0 ? "" : url.substring(path + 1);
        // Adds exactly one slash between the server and the path, whether or not the property ends
        // with one.
        return (server.endsWith("/") ? server : server + "/") + rest;
    }

    /**
     * 图片地址
     */
    public static String getImg(String url) {
        return serverUrl(url);
    }
}
