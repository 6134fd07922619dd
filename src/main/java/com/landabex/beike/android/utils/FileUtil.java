/*
 * File system helpers that find extra storage mount points by parsing the mount command, delete
 * files or whole trees, rename files, locate the app's public pictures folder and take the
 * extension from a path.
 */
package com.landabex.beike.android.utils;

import android.os.Environment;
import android.util.Log;

import com.landabex.beike.framework.component.log.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtil {


    /**
     * 获取Secondary External Storage 内部存储空间
     *
     * @return
     */
    public static String getSecondaryStoragePaths() {
        Process proc = null;
        BufferedReader br = null;
        try {
            Runtime runtime = Runtime.getRuntime();
            // Each output line is split on single spaces and column 1, the mount point, is
            // collected; lines containing secure or asec are skipped.
            proc = runtime.exec("mount");
            InputStream is = proc.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            String line;
            String mount_pathnew = new String();
            br = new BufferedReader(isr);
            while ((line = br.readLine()) != null) {
                if (line.contains("secure")) continue;
                if (line.contains("asec")) continue;
                if (line.contains("fat") == true) {
                    String columns[] = line.split(" ");
                    if (columns != null && columns.length > 1) {
                        // fat entries get a leading comma and fuse entries none, so a fuse line at
                        // /storage/a followed by a vfat line at /storage/b gives
                        // "/storage/a,/storage/b"; a result that starts with a comma yields an
                        // empty first item when split.
                        mount_pathnew += "," + columns[1].toString();
                    }
                } else if (line.contains("fuse") == true) {
                    String columns[] = line.split(" ");
                    if (columns != null && columns.length > 1) {
                        mount_pathnew += columns[1].toString();
                    }
                }
            }
            return mount_pathnew;
        } catch (FileNotFoundException e) {
            Logger.debug("Error: " + e.toString());
        } catch (IOException e) {
            Logger.debug("Error: " + e.toString());
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    Logger.debug("Error: " + e.toString());
                }
            }
            if (proc != null) {
                proc.destroy();
            }
        }
        // Reached only after an IOException; in either case the finally block closes the reader
        // and destroys the process.
        return null;
    }


    public static void deleteRecursively(File file) {
        Logger.info("delete file path=" + file.getAbsolutePath());
        if (file.exists() == false) {
            Logger.error("delete file no exists " + file.getAbsolutePath());
            return;
        } else {
            // Files are deleted at once; a directory has its contents removed first because
            // deleting a directory only succeeds when it is empty.
            if (file.isFile()) {
                file.delete();
                return;
            }
            if (file.isDirectory()) {
                File[] childFile = file.listFiles();
                for (int i = 0; i < childFile.length; i++) {
                    deleteRecursively(childFile[i]);
                }
            }
            file.delete();
        }
    }


    /**
     * 删除文件
     *
     * @param filePath
     * @return
     */
    public static boolean deleteFile(String filePath) {
        boolean flag = false;
        File file = new File(filePath);
        // Returns true only for an existing regular file that was deleted; directories and missing
        // paths give false.
        if (file.isFile() && file.exists()) {
            flag = file.delete();
        }
        return flag;
    }


    public static boolean renameFile(String oldFilePath, String newFilePaht) {
        File oldFile = new File(oldFilePath);
        // Returns File.renameTo's result unchanged, with no copy fallback.
        return oldFile.renameTo(new File(newFilePaht));
    }

    /**
     * 获取App 图片缓存地址
     *
     * @return
     */
    public static File getAppPicturesDir() {
        File picturesDir = null;
        picturesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "9beike");
        // mkdirs also returns false when the directory already exists, so this log line appears in
        // that case too; the File is returned either way.
        if (picturesDir.mkdirs() == false) {
            Log.e("beike", "Directory not created");
        }
        return picturesDir;
    }


    public static String getFileExtension(String filePath) {

        String fileExtension = null;

        if (filePath!=null && filePath.length()>0) {
            int index = filePath.lastIndexOf('.');
            // The dot must exist and must not be the last character: "a.jpg" gives "jpg", while
            // "a." and "a" give null.
            if ((index > -1) && (index < (filePath.length() - 1))) {
                fileExtension = filePath.substring(index+1);
            }
        }

        return fileExtension;
    }


}
