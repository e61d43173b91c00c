package com.zalrelio.wy.XZjiningCommitteeMemberHome.utils;

import android.content.Context;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.MyApplication;

import java.io.File;

public class Constant {

    /** Folder for downloaded attachments: the app's external files folder, else its internal one. */
    public static final String FILE_ROOT = fileRoot(MyApplication.context);

    private static String fileRoot(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, "download").getAbsolutePath();
    }
}
