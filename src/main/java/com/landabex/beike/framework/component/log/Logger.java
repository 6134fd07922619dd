/*
 * Static logging facade. Each call checks its level flag, builds a tag from the calling stack
 * frame, and writes to the pluggable LogPrinter when one is set or to android.util.Log otherwise.
 * The flags, the prefix and the printer are public statics shared by every caller, so changing one
 * affects all logging at once.
 */
package com.landabex.beike.framework.component.log;

import android.text.TextUtils;
import android.util.Log;

public class Logger {
	
	public final static String TAG = Logger.class.getSimpleName();

    private static boolean defaultEnabled = true;

    public static String tagPrefix = "beike";

    public static LogPrinter printer;

    /**
     * Every level flag starts from defaultEnabled, so all levels are on until they are switched
     * off.
     */
    public static boolean debugEnabled = defaultEnabled;

    public static boolean errorEnabled = defaultEnabled;

    public static boolean infoEnabled = defaultEnabled;

    public static boolean verboseEnabled = defaultEnabled;

    public static boolean warnEnabled = defaultEnabled;

    public static boolean assertEnabled = defaultEnabled;

    /**
     * The frame of the code that called the Logger method which calls this: [0] is this method,
     * [1] the Logger method, [2] its caller.
     */
    private static StackTraceElement getCaller() {
	return new Throwable().getStackTrace()[2];
    }

    private static String formatLocation(StackTraceElement stack) {
	String className = stack.getClassName();
	// Uses the simple class name: a frame for method bar of a.b.Foo with getLineNumber 42 gives
	// Foo.bar(L:42), which becomes beike:Foo.bar(L:42) with the default prefix; a null or empty
	// prefix leaves the tag bare.
	String tag = String.format("%s.%s(L:%d)",
	    className.substring(className.lastIndexOf(".") + 1),
	    stack.getMethodName(),
	    stack.getLineNumber());

	if (!TextUtils.isEmpty(tagPrefix)) {
	    tag = tagPrefix + ":" + tag;
	}
	
	return tag;
    }

    public static void debug(String msg) {
	// The flag is tested before getCaller, so a disabled level never pays for capturing a stack
	// trace.
	if (!debugEnabled) return;

	String tag = formatLocation(getCaller());

	if (printer != null) {
	    printer.debug(tag, msg);
	} else {
	    Log.d(tag, msg);
	}
    }

    public static void error(String msg) {
	if (!errorEnabled) return;

	String tag = formatLocation(getCaller());

	if (printer != null) {
	    printer.error(tag, msg);
	} else {
	    Log.e(tag, msg);
	}
    }

    public static void error(String msg, Throwable tr) {
	if (!errorEnabled) return;

	String tag = formatLocation(getCaller());

	if (printer != null) {
	    printer.error(tag, msg, tr);
	} else {
	    Log.e(tag, msg, tr);
	}
    }

    public static void warn(Throwable tr) {
        if (!warnEnabled) return;

	String tag = formatLocation(getCaller());

	if (printer != null) {
	    // With a printer set, a warning about a Throwable goes to the printer's error(String,
	    // Throwable) method.
	    printer.error(tag, tr);
	} else {
	    Log.w(tag, tr);
	}
    }

    public static void info(String msg) {
	if (!infoEnabled) return;

	String tag = formatLocation(getCaller());

	if (printer != null) {
	    printer.info(tag, msg);
	} else {
	    Log.i(tag, msg);
	}
    }

    public static void verbose(String msg) {
	if (!verboseEnabled) return;

	String tag = formatLocation(getCaller());

	if (printer != null) {
	    printer.verbose(tag, msg);
	} else {
	    Log.v(tag, msg);
	}
    }

    public static void warn(String msg) {
	if (!warnEnabled) return;

	String tag = formatLocation(getCaller());

	if (printer != null) {
	    printer.warn(tag, msg);
	} else {
	    Log.w(tag, msg);
	}
    }

}
