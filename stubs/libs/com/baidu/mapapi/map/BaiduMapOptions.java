// Stand-in for the Baidu map SDK's BaiduMapOptions: the app only creates one, it carries no settings.
package com.baidu.mapapi.map;

public class BaiduMapOptions {
    public BaiduMapOptions() {
    }
}
