package com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

/**
 * Downloads into destDir/fileName and shows the progress in a dialog on the given activity; the
 * dialog closes once the file is written or the download fails.
 */
public abstract class DialogFileDownLoadCallback extends FileCallback {

    private final Activity mActivity;
    private final String mFileName;
    private ProgressDialog mDialog;

    public DialogFileDownLoadCallback(String destDir, String fileName, Activity topActivity, String url) {
        super(destDir, fileName);
        mActivity = topActivity;
        mFileName = fileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File file = super.convertResponse(response);
        // Runs on the download thread; the dialog is closed on the main thread before onSuccess.
        if (mActivity != null) {
            mActivity.runOnUiThread(this::dismiss);
        }
        return file;
    }

    @Override
    public void downloadProgress(Progress progress) {
        super.downloadProgress(progress);
        if (mDialog == null) {
            if (mActivity == null || mActivity.isFinishing()) {
                return;
            }
            mDialog = new ProgressDialog(mActivity);
            mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mDialog.setTitle("正在下载");
            mDialog.setMessage(mFileName);
            mDialog.setMax(100);
            mDialog.setCancelable(false);
            mDialog.show();
        }
        mDialog.setProgress((int) (progress.fraction * 100));
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        dismiss();
    }

    private void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }
}
