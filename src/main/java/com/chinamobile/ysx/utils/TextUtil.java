/*
 * Writes plain text to the system clipboard and reads back the current clip.
 */
package com.chinamobile.ysx.utils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪切板
 */

public class TextUtil {
    /**
     * 给剪贴板设置内容
     * @param context
     * @param content
     */
    public static void putTextIntoClip(Context context, String content){
        ClipboardManager clipboardManager=(ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "simple text copy" describes the clip, and setPrimaryClip replaces whatever
        // the clipboard held.
        ClipData clipData=ClipData.newPlainText("simple text copy",content);
        clipboardManager.setPrimaryClip(clipData);
    }

    /*
获取剪贴板内容
 */
    public static void getTextFromClip(Context context){
        ClipboardManager clipboardManager=(ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        // An empty clipboard returns at once.
        if(!clipboardManager.hasPrimaryClip()) {
            return;
        }

        ClipData clipData=clipboardManager.getPrimaryClip();
        ClipDescription clipDescription=clipboardManager.getPrimaryClipDescription();
        String label=clipDescription.getLabel().toString();
        // Only the first item is read; getText() is null for an item without text, and toString()
        // then throws NullPointerException.
        String text=clipData.getItemAt(0).getText().toString();
    }
}
