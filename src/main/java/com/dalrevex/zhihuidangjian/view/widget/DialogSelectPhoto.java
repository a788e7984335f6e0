/*
 * Lets the user take a photo or pick one from the gallery, copies it into a "photo" folder under
 * the app's cache directory, and hands that file to TailorAty for cropping. getSelectPhoto starts
 * the camera or the picker. The caller's onActivityResult must pass every result to this class's
 * onActivityResult. That method relays camera and album results into the crop screen and turns the
 * crop result into a saved file. The camera and album copies reuse fixed names, so each new pick
 * overwrites the previous one.
 */
package com.dalrevex.zhihuidangjian.view.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;

import com.dalrevex.utils.BitmapUtil;
import com.dalrevex.utils.ToastUtils;
import com.dalrevex.zhihuidangjian.view.phone.TailorAty;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选择头像：拍照或从相册选取，再进入 TailorAty 裁剪，裁剪后的图片保存为文件并返回其路径。
 * 调用方在 onActivityResult 中把请求码 6101–6103 交给 {@link #onActivityResult}。
 */
public class DialogSelectPhoto {
    /** 拍照 */
    public static final int REQUEST_CAMERA = 6101;
    /** 相册 */
    public static final int REQUEST_ALBUM = 6102;
    /** TailorAty 裁剪 */
    public static final int REQUEST_TAILOR = 6103;

    /**
     * 弹出选择框：拍照 / 从相册选择
     */
    public void getSelectPhoto(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("设置头像")
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is the first entry, the camera; the only other index, 1, is the
                        // gallery.
                        if (which == 0) {
                            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setType("image/*");
                            activity.startActivityForResult(intent, REQUEST_ALBUM);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 拍照或选图后打开裁剪，返回 null；裁剪完成后返回保存的图片路径。出错时提示并返回 null。
     */
    public String onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // A cancelled screen, or a result with no intent, ends here with null. A relayed step also
        // returns null, so null alone does not tell the caller whether anything happened.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        File dir = new File(activity.getCacheDir(), "photo");
        try {
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // 未指定输出文件时，相机在 extra "data" 中返回照片
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    tailor(activity, BitmapUtil.saveFile(photo, new File(dir, "camera.jpg").getPath()));
                    return null;
                case REQUEST_ALBUM:
                    File picked = new File(dir, "album.jpg");
                    InputStream in = activity.getContentResolver().openInputStream(data.getData());
                    try {
                        write(picked, in);
                    } finally {
                        in.close();
                    }
                    tailor(activity, picked);
                    return null;
                case REQUEST_TAILOR:
                    // The millisecond timestamp gives each cropped result its own file, so a path
                    // returned earlier is not overwritten by a later crop.
                    File head = new File(dir, "head_" + System.currentTimeMillis() + ".jpg");
                    // If TailorAty returns no "data" bytes, the ByteArrayInputStream constructor
                    // throws a NullPointerException, and the catch below turns it into the toast
                    // and null.
                    write(head, new ByteArrayInputStream(data.getByteArrayExtra("data")));
                    return head.getAbsolutePath();
                default:
                    return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.custom("图片读取失败");
            return null;
        }
    }

    private void tailor(Activity activity, File file) {
        Intent intent = new Intent(activity, TailorAty.class);
        intent.putExtra("filePath", file.getAbsolutePath());
        activity.startActivityForResult(intent, REQUEST_TAILOR);
    }

    /**
     * Copies the stream into file after creating its folder. The caller keeps the input stream and
     * closes it, while the output is closed here even when a read or write fails.
     */
    private static void write(File file, InputStream in) throws IOException {
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            out.close();
        }
    }
}
