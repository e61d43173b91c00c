/*
 * Fluent settings object that Logcat.initialize stores and that Logcat.log reads on every call.
 * Each setter only assigns a field and returns this, and build() returns the same object. Changes
 * made after initialize can therefore still reach the live logger.
 */
package com.chinamobile.ysx.utils.logging;

/**
 * Logcat 的配置. 级别为位掩码: Logcat.VERBOSE 1, DEBUG 2, INFO 4, WARN 8, ERROR 16 (28 = INFO|WARN|ERROR).
 */
public class Builder {
    String logSavePath;
    /**
     * Both masks start at ALL (31), so every level is logged until narrowed; 28 keeps INFO, WARN
     * and ERROR and drops VERBOSE and DEBUG.
     */
    int logCatLogLevel = Logcat.ALL;
    int fileLogLevel = Logcat.ALL;
    /**
     * Logcat.initialize turns this into a cut-off time; 0 removes every file older than the moment
     * of initialize.
     */
    int deleteUnusedLogEntriesAfterDays = 7;
    /**
     * False by default, so file output also needs this flag and a non-null logSavePath.
     */
    boolean autoSaveLogToFile;
    boolean showStackTraceInfo;
    boolean showFileTimeInfo = true;
    boolean showFilePidInfo;
    boolean showFileLogLevel = true;
    boolean showFileLogTag = true;
    boolean showFileStackTraceInfo;
    /**
     * When false, log returns before both logcat and file output; all other settings are then
     * ignored.
     */
    boolean enableLog = true;
    boolean enableEncryLog;

    public Builder logSavePath(String path) {
        logSavePath = path;
        return this;
    }

    public Builder logCatLogLevel(int levelMask) {
        logCatLogLevel = levelMask;
        return this;
    }

    public Builder fileLogLevel(int levelMask) {
        fileLogLevel = levelMask;
        return this;
    }

    /** 初始化时删除超过该天数未修改的日志文件 */
    public Builder deleteUnusedLogEntriesAfterDays(int days) {
        deleteUnusedLogEntriesAfterDays = days;
        return this;
    }

    public Builder autoSaveLogToFile(boolean save) {
        autoSaveLogToFile = save;
        return this;
    }

    /** logcat 输出中带调用位置 */
    public Builder showStackTraceInfo(boolean show) {
        showStackTraceInfo = show;
        return this;
    }

    public Builder showFileTimeInfo(boolean show) {
        showFileTimeInfo = show;
        return this;
    }

    public Builder showFilePidInfo(boolean show) {
        showFilePidInfo = show;
        return this;
    }

    public Builder showFileLogLevel(boolean show) {
        showFileLogLevel = show;
        return this;
    }

    public Builder showFileLogTag(boolean show) {
        showFileLogTag = show;
        return this;
    }

    public Builder showFileStackTraceInfo(boolean show) {
        showFileStackTraceInfo = show;
        return this;
    }

    public Builder enableLog(boolean enable) {
        enableLog = enable;
        return this;
    }

    /** 日志文件每行以 DES 加密 (密钥为应用包名, 见 DesUtil) */
    public Builder setEnableEncryLog(boolean encrypt) {
        enableEncryLog = encrypt;
        return this;
    }

    public Builder build() {
        return this;
    }
}
