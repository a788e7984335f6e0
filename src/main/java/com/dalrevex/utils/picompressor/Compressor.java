package com.dalrevex.utils.picompressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 说明：图片压缩，按最大尺寸缩小后以JPEG写入缓存目录
 */
public class Compressor {
    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 1280;
    private static final int QUALITY = 80;
    private static volatile Compressor singleton;
    private final File cacheDir;

    private Compressor(Context context) {
        cacheDir = new File(context.getCacheDir(), "images");
    }

    public static Compressor getDefault(Context context) {
        if (singleton == null) {
            synchronized (Compressor.class) {
                if (singleton == null) {
                    singleton = new Compressor(context);
                }
            }
        }
        return singleton;
    }

    public File compressToFile(File file) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= MAX_WIDTH || options.outHeight / (sample * 2) >= MAX_HEIGHT) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new FileNotFoundException("无法读取图片 " + file);
        }
        cacheDir.mkdirs();
        File out = new File(cacheDir, file.getName());
        FileOutputStream stream = new FileOutputStream(out);
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        try {
            stream.close();
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        return out;
    }
}
