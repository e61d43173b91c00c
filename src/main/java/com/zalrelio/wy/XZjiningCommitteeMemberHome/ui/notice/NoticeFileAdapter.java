/*
 * Lists a notice's attachments by file name, and tapping a row downloads that file. The file goes
 * into a folder named after its file id under Constant.FILE_ROOT, using a dialog-backed callback,
 * and is opened once the download succeeds. Before any request is made, the target folder and file
 * are resolved to canonical paths and must lie beneath the root. A file id or name containing ".."
 * or separators that escapes the root is therefore rejected with a failure toast.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.notice;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.DialogFileDownLoadCallback;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ActivityUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.Constant;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.FileTool;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class NoticeFileAdapter extends BaseQuickAdapter<NoticeDetailInfo.FileUrlListBean, BaseViewHolder> {


    public NoticeFileAdapter(List<NoticeDetailInfo.FileUrlListBean> data) {
        super(R.layout.adapter_noticefile_layout, data);
    }

    /**
     * The field belongs to the adapter, not to a holder, so it only points at the current row
     * while convert runs.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @Override
    protected void convert(BaseViewHolder helper, NoticeDetailInfo.FileUrlListBean item) {
        // Rebinding on every convert call points tvName at this row's view before it is written.
        ButterKnife.bind(this,helper.itemView);
        tvName.setText(item.getFileName());

        // A new listener is set on each bind so the click captures the item currently shown in
        // this row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadFile(item);
            }
        });
    }

    private void downloadFile(NoticeDetailInfo.FileUrlListBean bean) {
        // An empty or null URL stops here with a "file does not exist" toast, and no request is
        // made.
        if(TextUtils.isEmpty(bean.getFileUrl())){
            ToastUtils.showToast("文件不存在");
            return;
        }
        //文件下载

        File rootDir = new File(Constant.FILE_ROOT);
        File targetDir = new File(Constant.FILE_ROOT + File.separator + bean.getFileId());
        // String.valueOf turns a null file name into the text "null", so the path check still gets
        // a File to test.
        File targetFile = new File(targetDir, String.valueOf(bean.getFileName()));
        // Both the folder and the file are checked. For example, a file id of "../x" resolves
        // outside the root, so the check fails and a failure toast is shown without downloading.
        if (!isInsideDir(rootDir, targetDir) || !isInsideDir(rootDir, targetFile)) {
            ToastUtils.showToast("文件下载失败");
            return;
        }

        String fileUrl = bean.getFileUrl();
        HttpUtil.getFile(fileUrl)
                .execute(new DialogFileDownLoadCallback(Constant.FILE_ROOT + File.separator+bean.getFileId(),
                        bean.getFileName(),
                        ActivityUtils.getTopActivity(),fileUrl) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // A missing or zero-length file counts as a failure, so nothing is opened.
                        if (response.body() == null || response.body().length() == 0) {
                            ToastUtils.showToast("文件下载失败");
                            return;
                        }
                        ToastUtils.showToast(bean.getFileName()+"下载成功，请查看");
                        // Rebuilds the same path the callback wrote to, from the folder and name
                        // it was given.
                        String filePath = Constant.FILE_ROOT + File.separator+bean.getFileId()+ File.separator + bean.getFileName();

                        FileTool.openFileNew(filePath, NoticeFileAdapter.this.mContext);
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);

                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // The toast text is the file name directly followed by the exception's
                        // message.
                        ToastUtils.showToast(bean.getFileName()+response.getException().getMessage());
                    }
                });
    }

    /**
     * Compares canonical paths, which resolve "." and ".." segments before the prefix test. A
     * separator is appended to the base so that a root "/a/b" does not match "/a/bc". The base
     * folder itself also fails, because it lacks the trailing separator. Any IOException while
     * resolving the paths counts as outside the root.
     */
    private static boolean isInsideDir(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

}
