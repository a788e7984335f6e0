/*
 * Runs once per process when the app starts, before any screen, so the helpers it initializes are
 * ready for every later call. It also supplies a shared recipe for image display options.
 */
package com.dalrevex.zhihuidangjian;

import android.app.Application;
import android.graphics.Bitmap;

import com.dalrevex.utils.PreferUtils;
import com.dalrevex.utils.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口：打开配置文件，初始化图片加载和提示
 */
public class UnionApplication extends Application {

    @Override
    public void onCreate() {
        // super.onCreate() runs first, as Application requires. The image loader singleton must be
        // initialized before any display call, because Universal Image Loader rejects display
        // requests before init.
        super.onCreate();
        PreferUtils.openFile(this);
        ToastUtils.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * 图片显示参数
     *
     * @param loadingRes 加载中显示的图片
     * @param failRes    加载失败显示的图片
     */
    public static DisplayImageOptions getSimpleOptions(int loadingRes, int failRes) {
        // A new options object is built on each call. failRes covers both a null or empty URI and
        // a failed load. RGB_565 uses 2 bytes per pixel and has no alpha, so a 100x100 bitmap
        // takes 20,000 bytes instead of 40,000.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingRes)
                .showImageForEmptyUri(failRes)
                .showImageOnFail(failRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
