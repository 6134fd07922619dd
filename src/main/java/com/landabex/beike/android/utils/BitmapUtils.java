package com.landabex.beike.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.landabex.beike.android.ui.share.ShareContent;

import java.io.ByteArrayOutputStream;

/**
 * Thumbnails of shared content for the share SDKs.
 */
public class BitmapUtils {

    private static final int THUMB_SIZE = 120;

    /**
     * The share image as JPEG bytes of a small thumbnail: the local image when the content has
     * one, else the drawable whose id is in its flags; null when it has neither.
     */
    public static byte[] shareInfoToBytes(Context context, ShareContent content) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(content.getImageLocalPath())) {
            bitmap = BitmapFactory.decodeFile(content.getImageLocalPath());
        }
        if (bitmap == null && content.getFlags() != 0) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), content.getFlags());
        }
        if (bitmap == null) {
            return null;
        }
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
