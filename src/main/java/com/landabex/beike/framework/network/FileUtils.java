package com.landabex.beike.framework.network;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Small text files beside a download (the saved ETag or Last-Modified validator), in UTF-8.
 */
public class FileUtils {

    /** Replaces the file's content with the string, creating its folder when needed. */
    public static void writeString(File file, String content) throws IOException {
	File parent = file.getParentFile();
	if (parent != null && !parent.exists()) {
	    parent.mkdirs();
	}
	OutputStream out = new FileOutputStream(file);
	try {
	    out.write(content.getBytes("UTF-8"));
	} finally {
	    out.close();
	}
    }

    /** The file's content, or null when the file is absent or empty. */
    public static String readString(File file) throws IOException {
	if (file == null || !file.exists() || file.length() == 0) {
	    return null;
	}
	InputStream in = new FileInputStream(file);
	try {
	    byte[] bytes = new byte[(int) file.length()];
	    int read = 0;
	    while (read < bytes.length) {
		int n = in.read(bytes, read, bytes.length - read);
		if (n < 0) break;
		read += n;
	    }
	    return new String(bytes, 0, read, "UTF-8");
	} finally {
	    in.close();
	}
    }
}
