/*
 * Holds one static helper that deletes the file at a path and ignores the delete result.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import java.io.File;

/**
 * 功能描述 : 文件操作
 */
public class comm {

    // 删除文件（不存在则什么也不做）
    public static void rmoveFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }
}
