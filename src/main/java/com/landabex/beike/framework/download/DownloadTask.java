/*
 * Downloads one URL over HttpURLConnection into a temp file in the app's external downloads
 * directory, then renames it to the final name. When the server allows byte ranges, a validator
 * saved in a sidecar file lets a later start resume with Range and If-Range from the temp file's
 * length. start blocks its thread and reports to the listener. pause and cancel set volatile flags
 * that are checked between chunks; pause keeps the temp and validator files, and cancel deletes
 * them.
 */
package com.landabex.beike.framework.download;

import android.content.Context;
import android.os.Environment;

import com.landabex.beike.framework.network.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask {

    private Context context;
    private final DownloadInfo info;
    private final DownloadListener listener;

    private volatile boolean paused;
    private volatile boolean cancelled;

    public DownloadTask(Context context, DownloadInfo info, DownloadListener listener) {
        this.context = context;
        this.info = info;
        this.listener = listener;
    }

    public void start() throws IOException {
        if (!isStorageMounted()) {
            listener.onError("External storage not ready");
            return;
        }

        HttpURLConnection connection = null;

        InputStream input = null;
        OutputStream output = null;

        try {
            URL url = new URL(info.url);
            connection = (HttpURLConnection) url.openConnection();
            File tempFile = getTempFile();

            long downloadedLength = 0;
            String validator = readValidator();
            // Resumes only when both the partial file and a saved validator exist; with 5000 bytes
            // on disk the header is bytes=5000-.
            if (tempFile.exists() && validator != null) {
                connection.setRequestProperty("Range", "bytes=" + tempFile.length() + "-");
                // If-Range makes the server send a 200 with the whole body if the resource changed
                // after the validator was saved.
                connection.setRequestProperty("If-Range", readValidator());
                output = new FileOutputStream(tempFile, true);
                downloadedLength = tempFile.length();
            } else {
                // Without a validator the partial file cannot be matched to the resource, so it is
                // discarded.
                if (tempFile.exists()) {
                    tempFile.delete();
                }
                tempFile.createNewFile();
                output = new FileOutputStream(tempFile);
            }

            connection.connect();

            long contentLength;
            // A 200 carries the whole body, so its length is the total; a 206 carries only the
            // rest, e.g. 5000 bytes on disk plus a 15000-byte body gives 20000.
            if (connection.getResponseCode() == 200) {
                // Server does not support partition request, we will download it again
                contentLength = connection.getContentLength();
                if (downloadedLength > 0) {
                    // The full body follows, so the partial data must not be appended to
                    output.close();
                    output = new FileOutputStream(tempFile);
                    downloadedLength = 0;
                }
                saveValidator(connection);
            } else if (connection.getResponseCode() == 206) {
                // Server support partition request, we will use "downloadedLength"
                // get from temp file length
                contentLength = downloadedLength + connection.getContentLength();
            } else {
                // Any other status leaves start through this exception, after the finally block
                // closes everything.
                throw new IllegalStateException("Unexpected HTTP Responce: " + connection.getResponseCode() + " " + connection.getResponseMessage());
            }

            input = connection.getInputStream();

            byte[] buff = new byte[1024 * 20];
            int bytesRead;

            while ((bytesRead = input.read(buff)) != -1) {

                // The flags are checked after a read but before the write, so the chunk in hand is
                // dropped and the temp file's length still equals the bytes written.
                if (isCancelled() || isPaused()) {
                    break;
                }

                downloadedLength += bytesRead;

                // Progress is sent only when the total is known and not exceeded; getContentLength
                // returns -1 for an unknown length, so no progress is sent then. E.g. 10240 of
                // 20480 bytes gives 50.
                if (contentLength >= downloadedLength) {
                    // Notify the progress
                    int progress = (int) (downloadedLength * 100 / contentLength);
                    listener.onProgress(progress);
                }

                output.write(buff, 0, bytesRead);
            }

            if (isCancelled()) {
                tempFile.delete();
                getIfRangeFile().delete();

            } else if (!isPaused()) {
                // Any file that already has the final name is deleted first, so the rename can
                // take its place; the validator file is then removed because nothing is left to
                // resume.
                tempFile.renameTo(getDownloadFile(true, false));
                info.filePath = getDownloadFile(false, false).getAbsolutePath();
                getIfRangeFile().delete();
                listener.onComplete();
            }

        } finally {

            try {
                if (output != null) {
                    output.close();
                }

                if (input != null) {
                    input.close();
                }
            } catch (IOException ignored) { }

            if (connection != null) {
                connection.disconnect();
            }

        }

    }

    public void pause() {
        paused = true;
    }

    public void cancel() {
        cancelled = true;
    }

    public DownloadInfo getInfo() {
        return info;
    }

    private File getIfRangeFile() {
        // Named by the tag's hash inside the downloads directory, so tasks with equal tags share
        // one validator file.
        return new File(getDownloadDir(), info.tag.hashCode() + ".if-range");
    }

    /**
     * Returns null when storage is not mounted; otherwise it makes sure the downloads directory
     * exists and throws IOException if it cannot be created.
     */
    private File getDownloadFile(boolean deleteIfExisted, boolean createIfAbsent) throws IOException {
        File file = null;
        if (isStorageMounted()) {
            File dir = new File(context.getExternalFilesDir(null), "/downloads/");
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    throw new IOException("Cannot create directory: " + "downloads");
                }
            }

            file = new File(dir, info.fileName);
            if (deleteIfExisted && file.exists()) {
                file.delete();
            }

            if (!file.exists() && createIfAbsent) {
                file.createNewFile();
            }
        }

        return file;
    }

    private File getDownloadDir() {
        return new File(context.getExternalFilesDir(null).getAbsolutePath(), "/downloads/");
    }

    private File getTempFile() throws IOException {
        File file = getDownloadFile(false, false);
        // Appends the tag's hash and .tmp to the final path, e.g. b.apk with hash 123 becomes
        // b.apk123.tmp in the same directory.
        return new File(file.getAbsolutePath() + info.tag.hashCode() + ".tmp");
    }

    private boolean isPaused() {
        return paused;
    }

    private boolean isCancelled() {
        return cancelled;
    }

    private boolean isStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private void saveValidator(HttpURLConnection connection) throws IOException {
        // A validator is saved only when the server declares byte ranges; ETag is preferred and
        // Last-Modified is the fallback, and If-Range accepts either.
        if ("bytes".equals(connection.getHeaderField("Accept-Ranges"))) {
            String validator = connection.getHeaderField("ETag");
            if (validator == null) {
                validator = connection.getHeaderField("Last-Modified");
            }

            if (validator != null) {
                FileUtils.writeString(getIfRangeFile(), validator);
            }
        }
    }

    private String readValidator() {
        String validator = null;
        if (isStorageMounted()) {
            // A read failure is printed and treated as no validator, so start downloads from
            // scratch.
            try {
                String readValidator = FileUtils.readString(getIfRangeFile());
                if (readValidator != null) {
                    validator = readValidator.trim();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return validator;
    }

}
