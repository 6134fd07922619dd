package com.landabex.beike.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.landabex.beike.android.R;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class ImageDisplayHelper {
    private static ImageDisplayHelper instance;
    /**
     * The three public option sets are built the same way, and each uses image_default_blue for
     * the empty, loading and failed states.
     */
    public static DisplayImageOptions photoOptions = defaultBuilder().showImageForEmptyUri(R.drawable.image_default_blue).showImageOnFail(R.drawable.image_default_blue).showStubImage(R.drawable.image_default_blue).build();
    public static DisplayImageOptions thumbOptions = defaultBuilder().showImageForEmptyUri(R.drawable.image_default_blue).showImageOnFail(R.drawable.image_default_blue).showStubImage(R.drawable.image_default_blue).build();
    public static DisplayImageOptions headOptions = defaultBuilder().showImageForEmptyUri(R.drawable.image_default_blue).showImageOnFail(R.drawable.image_default_blue).showStubImage(R.drawable.image_default_blue).build();

    /**
     * Comma-joined mount points from FileUtil, read once; the value may be null or start with a
     * comma.
     */
    private String extraStoragePaths;

    private ImageDisplayHelper() {
        // Runs the mount command, so the first getInstance call starts a process.
        extraStoragePaths = FileUtil.getSecondaryStoragePaths();
    }

    private DisplayImageOptions buildOptions(String url, int emptyUrl, int loading, int fail) {
        // RGB_565 drops alpha and uses 2 bytes per pixel instead of 4; IN_SAMPLE_INT decodes with
        // an integer sample size.
        return new DisplayImageOptions.Builder().showImageForEmptyUri(emptyUrl).showStubImage(loading).showImageOnFail(fail).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheInMemory().cacheOnDisc().displayer(new SimpleBitmapDisplayer()).extraForDownloader(url).build();
    }

    public static ImageDisplayHelper getInstance() {
        if (instance == null) {
            instance = new ImageDisplayHelper();
        }

        return instance;
    }

    // 将资源地址和本地路径转换为图片加载可用的地址，不支持的地址返回空串
    private String resolveUrl(String url) {
        String result;

        // Empty input gives null, distinct from the empty string for unsupported forms; the loader
        // shows the empty-URI drawable for either.
        if (TextUtils.isEmpty(url)) {
            result = null;

        } else {
            final String extraStoragePath = this.extraStoragePaths;
            final String storagePath = getExternalStoragePath();

            if (url.startsWith("res://")) {
                Uri uri = Uri.parse(url);
                url = "assets://icons/" + uri.getLastPathSegment() + ".png";
                result = url;

            } else if ((!TextUtils.isEmpty(storagePath) && url.startsWith(storagePath))
                    || (!TextUtils.isEmpty(extraStoragePath) && url.startsWith(extraStoragePath))
                    || startsWithAny(splitPaths(extraStoragePath), url)) {
                // The path matched the storage root, the whole mount string or a single mount
                // point; with mounts ",/storage/b", "/storage/b/x.jpg" matches the second item.
                url = "file://" + url;
                result = url;

            } else if (url.startsWith("http://")) {
                result = url;

            } else {
                result = "";
            }
        }

        return result;
    }

    private boolean startsWithAny(String[] strings, String string) {
        boolean result = false;

        // A null list gives false, and empty items are skipped, which covers the blank item from a
        // leading comma.
        if (strings != null) {
            for (String cur : strings) {
                if (!TextUtils.isEmpty(cur) && string.startsWith(cur)) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    private DisplayImageOptions buildExactOptions(String url, int emptyUrl, int loading, int fail) {
        // Same as buildOptions, but scales to the exact target size and caches only in memory,
        // which keeps local files out of the disk cache.
        return new DisplayImageOptions.Builder().showImageForEmptyUri(emptyUrl).showStubImage(loading).showImageOnFail(fail).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).cacheInMemory().displayer(new SimpleBitmapDisplayer()).extraForDownloader(url).build();
    }

    /**
     * 获得默认的Builer
     *
     * @return
     */
    public static DisplayImageOptions.Builder defaultBuilder() {
        // Returned unbuilt so callers can override settings before build(); the static option sets
        // are built from it.
        return new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheInMemory().cacheOnDisc().displayer(new SimpleBitmapDisplayer()).showImageForEmptyUri(R.drawable.image_default_blue).showStubImage(R.drawable.image_default_blue).showImageOnFail(R.drawable.image_default_blue);
    }

    private String[] splitPaths(String paths) {
        // Empty input gives null rather than an array with one empty item.
        return TextUtils.isEmpty(paths) ? null : paths.split(",");
    }

    private static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private static String getExternalStoragePath() {
        String path;

        // Null when storage is not mounted, in which case resolveUrl skips the root check.
        if (isExternalStorageMounted()) {
            File file = Environment.getExternalStorageDirectory();
            path = file.getAbsolutePath();
        } else {
            path = null;
        }

        return path;
    }

    public Bitmap loadBitmap(Context context, String userIconUrl) {
        Bitmap bitmap = null;
        InputStream is = null;
        // Fetches on the calling thread, so with a network URL this must run off the main thread;
        // the URL is used as given, without resolveUrl.
        BaseImageDownloader ed = new BaseImageDownloader(context);
        try {
            is = ed.getStream(userIconUrl, null);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A failed fetch or an undecodable stream leaves the result null; the stream is closed
        // after decoding in either case.
        if (is != null) {
            try {
                bitmap = BitmapFactory.decodeStream(is);
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return bitmap;
    }

    /**
     * 初始化ImageLoader
     *
     * @param context
     */
    public void initImageLoader(Context context) {
        //设置图片自定义缓存路径.
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, "/%packagename%/image/IM".replaceFirst("%packagename%", context.getPackageName()));
        File CrashImageDir = StorageUtils.getOwnCacheDirectory(context, "/%packagename%/image/Cache".replaceFirst("%packagename%", context.getPackageName()));

        HashMap<String, File> diskcaches = new HashMap<String, File>();

        diskcaches.put("image_type_im", cacheDir);
        diskcaches.put("default", CrashImageDir);
        // Only the Cache directory becomes the disk cache, unlimited in size and with MD5 file
        // names; tasks run first in, first out at thread priority 3.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3).denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(new Md5FileNameGenerator()).discCache(new UnlimitedDiscCache(diskcaches.get("default"), new Md5FileNameGenerator())).tasksProcessingOrder(QueueProcessingType.FIFO).writeDebugLogs().build();
        // ImageLoader refuses display calls until this init has run.
        ImageLoader.getInstance().init(config);
    }

    public void display(ImageView iv, String url) {
        // Uses the URL as given, without resolveUrl, with the exact-size, memory-only options and
        // the default drawable.
        ImageLoader.getInstance().displayImage(url, iv, buildExactOptions(null, R.drawable.image_default_blue, R.drawable.image_default_blue, R.drawable.image_default_blue));
    }

    public void displayWithPlaceholder(ImageView iv, String p2, int placeholder) {
        p2 = this.resolveUrl(p2);
        // Local file URIs get the exact-size, memory-only options; http and unresolved inputs get
        // sampled options with disk caching, and the placeholder is used for the empty, loading
        // and failed states.
        if ((!TextUtils.isEmpty(p2)) && (p2.startsWith("file://"))) {
            ImageLoader.getInstance().displayImage(p2, iv, buildExactOptions(null, placeholder, placeholder, placeholder));
        } else {
            ImageLoader.getInstance().displayImage(p2, iv, buildOptions(null, placeholder, placeholder, placeholder));
        }
    }

    public void displayWithListener(ImageView iv, String p2, int placeholder, ImageLoadingListener defaultImageListener) {
        p2 = this.resolveUrl(p2);
        // Makes the same choice as displayWithPlaceholder, and the listener receives the loader's
        // start, completion and failure callbacks.
        if ((!TextUtils.isEmpty(p2)) && (p2.startsWith("file://"))) {
            ImageLoader.getInstance().displayImage(p2, iv, buildExactOptions(null, placeholder, placeholder, placeholder), defaultImageListener);
        } else {
            ImageLoader.getInstance().displayImage(p2, iv, buildOptions(null, placeholder, placeholder, placeholder), defaultImageListener);
        }
    }


    public void displayWithOptions(ImageView iv, String url, DisplayImageOptions options) {
        // The options are passed through unchanged, and the URL is not resolved.
        ImageLoader.getInstance().displayImage(url, iv, options);
    }
}
