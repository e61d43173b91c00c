/*
 * Static SDK logger. initialize stores the Builder and package name and deletes old files. Each
 * d/i/w/e call goes through log, which checks the level bit against the logcat and file masks and
 * finds the calling frame. log passes file lines to writeLine, which appends them to the day's
 * file under a lock, DES-encrypting them if that option is on. config is volatile and read once
 * per call, so one log call uses a single configuration throughout.
 */
package com.chinamobile.ysx.utils.logging;

import android.content.Context;
import android.util.Log;

import com.chinamobile.ysx.utils.DesUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SDK 日志: 按配置的级别掩码输出到 logcat, 并追加写入 logSavePath 下按天命名的文件 (ysx-yyyy-MM-dd.log).
 * initialize 之前只输出到 logcat.
 */
public class Logcat {
    public static final int VERBOSE = 1;
    public static final int DEBUG = 2;
    public static final int INFO = 4;
    public static final int WARN = 8;
    public static final int ERROR = 16;
    /**
     * 1|2|4|8|16 = 31. Each level owns one bit, so a mask can enable any subset.
     */
    static final int ALL = VERBOSE | DEBUG | INFO | WARN | ERROR;

    private static volatile Builder config;
    private static String encryptKey;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static synchronized void initialize(Context context, Builder builder) {
        config = builder;
        // The package name is the DES key for encrypted lines. It needs at least 8 bytes, or every
        // encrypted write fails in writeLine and is only warned about.
        encryptKey = context.getPackageName();
        if (builder.logSavePath != null) {
            File dir = new File(builder.logSavePath);
            dir.mkdirs();
            File[] files = dir.listFiles();
            // 24L keeps the product in long arithmetic; with 7 days the cut-off is now minus
            // 604,800,000 ms.
            long oldest = System.currentTimeMillis() - builder.deleteUnusedLogEntriesAfterDays * 24L * 3600 * 1000;
            if (files != null) {
                for (File f : files) {
                    // Any plain file older than the cut-off is removed, not only ysx-*.log ones;
                    // subfolders stay.
                    if (f.isFile() && f.lastModified() < oldest) {
                        f.delete();
                    }
                }
            }
        }
    }

    public static void d(String tag, String msg) {
        log(DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(ERROR, tag, msg);
    }

    private static void log(int level, String tag, String msg) {
        Builder c = config;
        // Before initialize, c is null and every level still reaches logcat without file output.
        if (c != null && !c.enableLog) {
            return;
        }
        // the caller is the first frame after this class's own (Android adds VMStack before Thread's)
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // The first loop skips platform frames up to Logcat's own, and the second skips past
        // Logcat's frames. stack[i] is then the method that called d/i/w/e, however many frames
        // precede it.
        int i = 0;
        while (i < stack.length && !stack[i].getClassName().equals(Logcat.class.getName())) i++;
        while (i < stack.length && stack[i].getClassName().equals(Logcat.class.getName())) i++;
        // Empty when no frame follows Logcat's, so the prefix is then blank.
        String where = i < stack.length ? stack[i].getClassName() + "." + stack[i].getMethodName()
                + "(" + stack[i].getFileName() + ":" + stack[i].getLineNumber() + ")" : "";
        if (c == null || (c.logCatLogLevel & level) != 0) {
            String text = c != null && c.showStackTraceInfo ? where + " " + msg : msg;
            // String.valueOf makes a null message print as "null".
            Log.println(priority(level), tag, String.valueOf(text));
        }
        if (c != null && c.autoSaveLogToFile && c.logSavePath != null && (c.fileLogLevel & level) != 0) {
            StringBuilder line = new StringBuilder();
            if (c.showFileTimeInfo) {
                line.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())).append(' ');
            }
            if (c.showFilePidInfo) {
                line.append(android.os.Process.myPid()).append(' ');
            }
            if (c.showFileLogLevel) {
                // The level's bit position picks its letter: INFO is 4, with two trailing zeros,
                // so it gives 'I'.
                line.append("VDIWE".charAt(Integer.numberOfTrailingZeros(level))).append(' ');
            }
            if (c.showFileLogTag) {
                line.append(tag).append(' ');
            }
            if (c.showFileStackTraceInfo) {
                line.append(where).append(' ');
            }
            line.append(msg);
            writeLine(c, line.toString());
        }
    }

    /**
     * Locked on the class, so lines from different threads do not interleave. The file name is
     * computed per line, so after midnight writes move to the new day's file.
     */
    private static synchronized void writeLine(Builder c, String line) {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        File file = new File(c.logSavePath, "ysx-" + day + ".log");
        try (Writer writer = new FileWriter(file, true)) {
            // One encrypted Base64 message per line, so a reader can split on newlines and decrypt
            // each with decryptDES and the package name.
            writer.write(c.enableEncryLog ? DesUtil.encryptDES(line, encryptKey) : line);
            writer.write('\n');
        } catch (IOException e) {
            Log.w("Logcat", "cannot write " + file, e);
        } catch (Exception e) {
            Log.w("Logcat", "cannot encrypt log line", e);
        }
    }

    private static int priority(int level) {
        switch (level) {
            case VERBOSE: return Log.VERBOSE;
            case DEBUG: return Log.DEBUG;
            case INFO: return Log.INFO;
            case WARN: return Log.WARN;
            // Any value that is not a single known level, such as a combined mask, maps to ERROR.
            default: return Log.ERROR;
        }
    }
}
