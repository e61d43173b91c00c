/*
 * Lists a reply's attached files by name; tapping a row downloads that file into a folder named
 * after its file id under Constant.FILE_ROOT and opens it. downloadFile first requires a URL, then
 * requires both the folder and the file path to resolve under the root via isUnderFileRoot. Only
 * then does it start the download through HttpUtil with a dialog callback, and on success it marks
 * the item downloaded and opens the saved file.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.leavecomments.detail;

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

public class AttachmentsAdapter extends BaseQuickAdapter<LeaveCommentDetailInfo.LeaveMessageImgBean,
        BaseViewHolder> {

    /**
     * Name view of the row currently in convert, rebound on each call.
     */
    @BindView(R.id.tv_name)
    TextView tvName;

    public AttachmentsAdapter(List<LeaveCommentDetailInfo.LeaveMessageImgBean> data) {
        super(R.layout.adapter_attachments_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveCommentDetailInfo.LeaveMessageImgBean item) {
        ButterKnife.bind(this, helper.itemView);
        tvName.setText(item.getFileName());
        // A new listener is set on every bind and replaces any left on a recycled row, so a tap
        // always downloads this row's item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadFile(item);
            }
        });
    }

    private void downloadFile(LeaveCommentDetailInfo.LeaveMessageImgBean bean) {
        // A null or empty URL stops with a toast before any path work or request.
        if (TextUtils.isEmpty(bean.getFileUrl())) {
            ToastUtils.showToast("文件不存在");
            return;
        }
        String fileUrl = bean.getFileUrl();
        // The folder is FILE_ROOT/fileId, and the file goes to FILE_ROOT/fileId/fileName.
        String fileDir = Constant.FILE_ROOT + File.separator + bean.getFileId();
        // Both paths are checked because the file name can leave the folder even when the folder
        // is inside the root. With fileId "12" and name "../../a.pdf", the file path resolves to
        // the parent of FILE_ROOT, the check fails, and no request is made.
        if (!isUnderFileRoot(fileDir) || !isUnderFileRoot(fileDir + File.separator + bean.getFileName())) {
            ToastUtils.showToast("文件下载失败");
            return;
        }
        HttpUtil.getFile(fileUrl)
                .execute(new DialogFileDownLoadCallback(Constant.FILE_ROOT + File.separator + bean.getFileId(), bean.getFileName(), ActivityUtils.getTopActivity(), fileUrl) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // A missing or zero-length body counts as a failure, and the item stays
                        // marked as not downloaded.
                        if (response.body() == null || response.body().length() == 0) {
                            ToastUtils.showToast("文件下载失败");
                            return;
                        }
                        // This changes the item only; the adapter is not notified.
                        bean.setDownload(true);
                        ToastUtils.showToast(bean.getFileName() + "下载成功，请查看");
                        // The path is rebuilt exactly as it was checked above, so the opened file
                        // is the one just saved.
                        String filePath = Constant.FILE_ROOT + File.separator +
                                bean.getFileId() + File.separator +  bean.getFileName();
                        FileTool.openFileNew(filePath,AttachmentsAdapter.this.mContext);
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // The error toast joins the file name and the exception message with no
                        // separator.
                        super.onError(response);
                        ToastUtils.showToast(bean.getFileName()+response.getException().getMessage());
                    }
                });
    }

    /**
     * Canonical paths resolve ".", ".." and symbolic links before comparing. The target must start
     * with the root plus a separator, so the root itself fails and so does a sibling: for a root
     * ending in "files", a path under "files2" fails. Any IOException while resolving counts as
     * outside.
     */
    private static boolean isUnderFileRoot(String path) {
        try {
            String root = new File(Constant.FILE_ROOT).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(root.endsWith(File.separator) ? root : root + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
