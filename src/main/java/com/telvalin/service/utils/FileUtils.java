/*
 * Maps image file names to File objects. Most methods place the name in the app's internal files
 * directory, and getCacheFile places it in the cache directory. No method creates, checks or
 * deletes anything, so the create-named methods return the same path as the get-named ones.
 */
package com.telvalin.service.utils;

import android.content.Context;

import java.io.File;

/**
 * 拍照、识别、裁剪用到的图片文件：按名字放在应用自己的目录里
 */
public class FileUtils {
    /**
     * 银行卡扫描的图片
     */
    private static final String BANK_CARD_PIC = "bank_card.jpg";

    public static File getFile(Context context, String name) {
        return new File(context.getFilesDir(), name);
    }

    public static File getPhotoFile(Context context, String name) {
        return getFile(context, name);
    }

    public static File getImageFile(Context context, String name) {
        return getFile(context, name);
    }

    public static File getOutputFile(Context context, String name) {
        return getFile(context, name);
    }

    public static File getOutputFile(Context context) {
        // The one-argument overload always points at the fixed bank card picture name.
        return getFile(context, BANK_CARD_PIC);
    }

    public static File createImageFile(Context context, String name) {
        return getFile(context, name);
    }

    public static File createPhotoFile(Context context, String name) {
        return getFile(context, name);
    }

    /**
     * 缓存目录中的文件（头像拍照与裁剪，经 FileProvider 交给相机）
     */
    public static File getCacheFile(Context context, String name) {
        return new File(context.getCacheDir(), name);
    }
}
