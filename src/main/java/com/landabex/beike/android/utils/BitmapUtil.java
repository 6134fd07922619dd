/*
 * Decodes image files at reduced size, recolours a bitmap's shape, writes bitmaps as JPEG files
 * and hashes files with MD5. A missing file or a write error generally gives null rather than an
 * exception.
 */
package com.landabex.beike.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class BitmapUtil {

    /**
     * The tint.
     *
     * @param bitmap the bitmap
     * @param color the color
     * @return Bitmap
     */
    public static Bitmap tintAlpha(Bitmap bitmap, int color) {
        if(bitmap == null)
            return null;
        // The copy is ARGB_8888 so it can hold the source's transparency; extractAlpha gives a
        // mask that is painted in the paint's colour, so every visible pixel of the source takes
        // that colour.
        final Bitmap dest = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas;
        (canvas = new Canvas(dest)).drawBitmap(bitmap.extractAlpha(), 0, 0,
                new Paint() {
                    {
                        setColor(color);
                    }
                });
        return dest;
    }

    /**
     * 如果是大图片，则加载中不出现OOM的时候直接使用这个方法 压缩到1600*960以内
     *
     * @param url 地址
     * @return bitmap
     */
    public static Bitmap decodeLarge(String url) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // The first pass reads only the image size into outWidth/outHeight without allocating
        // pixels; the same options object is then reused for the real decode.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, opt);
        opt.inJustDecodeBounds = false;
        float outWidth;
        float outHeight;
        outWidth = opt.outWidth;
        outHeight = opt.outHeight;
        float standardWidth = (float) 960.0;
        float standardHeight = (float) 1600.0;
        int width_sampleSize = 1;

        // The longer side is compared with its bound (960 for landscape or square, 1600 for
        // portrait), and the integer quotient becomes the sample size: 3000x2000 gives 3000/960 =
        // 3, while 1000x1500 stays at 1 because its tall side is within 1600.
        if (outWidth >= outHeight && outWidth > standardWidth) {
            width_sampleSize = (int) (opt.outWidth / standardWidth);
        } else if (outWidth < outHeight && outHeight > standardHeight) {
            width_sampleSize = (int) (opt.outHeight / standardHeight);
        }

        if (width_sampleSize <= 0) {
            width_sampleSize = 1;
        }

        opt.inSampleSize = width_sampleSize;

        // If the bounds could not be read the checks fail, the sample stays 1, and this decode
        // returns null for an unreadable file.
        return BitmapFactory.decodeFile(url, opt);
    }

    /**
     * 如果是大图片，则加载中不出现OOM的时候直接使用这个方法 压缩到800*480以内
     *
     * @param url 地址
     * @return bitmap
     */
    public static Bitmap decodeSmall(String url) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, opt);
        opt.inJustDecodeBounds = false;

        float outWidth;
        float outHeight;
        outWidth = opt.outWidth;
        outHeight = opt.outHeight;
        float standardWidth = (float) 480.0;
        float standardHeight = (float) 800.0;
        int width_sampleSize = 1;

        // Same rule with bounds 480 and 800: a 1200x900 image gives 1200/480 = 2.5, truncated to
        // 2.
        if (outWidth >= outHeight && outWidth > standardWidth) {
            width_sampleSize = (int) (opt.outWidth / standardWidth);
        } else if (outWidth < outHeight && outHeight > standardHeight) {
            width_sampleSize = (int) (opt.outHeight / standardHeight);
        }

        if (width_sampleSize <= 0) {
            width_sampleSize = 1;
        }

        opt.inSampleSize = width_sampleSize;

        return BitmapFactory.decodeFile(url, opt);
    }

    //输出文件
    public static File saveBitmapJpeg(Bitmap bitmap, String savePathName) {
        File savePath = null;
        try {
            // Writes a JPEG at quality 100 into the app pictures folder. Returns null if the file
            // cannot be opened or written.
            savePath = FileUtil.getAppPicturesDir();
            String photoPath = savePath.getPath() + File.separator + savePathName;
            // The name is joined onto the pictures directory as given, and an existing file with
            // that name is overwritten; the stream is closed even when compress throws.
            FileOutputStream out = new FileOutputStream(photoPath);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
            // On success the result is the written file, not the directory.
            savePath = new File(photoPath);
        } catch (IOException e) {
            e.printStackTrace();
            savePath = null;
        }
        return savePath;
    }

    /**
     * Md5 hex
     *
     * @param file the file
     * @return the string
     */
    public static String md5Hex(File file) {
        String value = null;
        // Directories and missing paths skip hashing and return null, as does any read or digest
        // error below.
        if (file.isFile()) {
            BigInteger bi = null;
            byte[] buffer = new byte[1024];
            int len = 0;
            MessageDigest md = null;
            try {
                md = MessageDigest.getInstance("MD5");
                FileInputStream in = new FileInputStream(file);
                // Reads in 1 KB chunks so large files are hashed without loading them whole.
                while ((len = in.read(buffer, 0, 1024)) != -1) {
                    md.update(buffer, 0, len);
                }
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
                return value;
            }
            byte[] b = md.digest();
            // Signum 1 keeps the digest positive, so a first byte of 0x80 or more is not read as a
            // sign.
            bi = new BigInteger(1, b);
            // BigInteger drops leading zeros, so the hex string is padded back to 32 digits.
            value = String.format("%032x", bi);
        }
        return value;
    }
}
