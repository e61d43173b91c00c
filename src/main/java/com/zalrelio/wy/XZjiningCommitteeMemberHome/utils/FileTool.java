/*
 * Opens a local file in another app: the extension picks a MIME type, FileProvider turns the path
 * into a content URI, and one ACTION_VIEW intent carries both.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

public class FileTool {

    /** Opens the file at path in an app that views its MIME type (shared through the FileProvider). */
    public static void openFileNew(String path, Context context) {
        File file = new File(path);
        String name = file.getName();
        // Only the last extension counts, so "a.tar.gz" gives "gz"; a name without a dot gets no
        // MIME type.
        int dot = name.lastIndexOf('.');
        String mime = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        // The authority has to match the provider the app declares, package name plus
        // ".fileprovider".
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mime == null ? "*/*" : mime);
        // NEW_TASK allows a non-Activity context to start the viewer, and the read grant lets that
        // app open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("没有可以打开此文件的应用");
        }
    }
}
