/*
 * Shows one thumbnail per attachment in a reply's image grid. convert guesses a MIME type from the
 * URL's extension and picks a video icon, the image itself, or the error image. openFile would
 * hand a URL to whatever activity handles ACTION_VIEW.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.leavecomments.detail;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ImageLoader;

import java.util.List;

public class ImgReplyAdapter extends BaseQuickAdapter<LeaveCommentDetailInfo.LeaveMessageImgBean,
        BaseViewHolder> {

    /**
     * The thumbnail of the row currently inside convert, rebound on every call.
     */
    @BindView(R.id.iv)
    ImageView iv;

    public ImgReplyAdapter(List<LeaveCommentDetailInfo.LeaveMessageImgBean> data) {
        super(R.layout.adapter_imgreply_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveCommentDetailInfo.LeaveMessageImgBean item) {
        ButterKnife.bind(this, helper.itemView);

        // The type is guessed only from the URL's extension. An unknown or missing extension gives
        // a null type and the error image, so a recycled cell does not keep another item's image.
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(item.getFileUrl());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);

        // The match is on a substring: "video/mp4" gives the video icon, and "image/png" loads the
        // URL with error_img as both placeholder and error image.
        if (mimeType != null && mimeType.contains("video")) {
                // The resource id is boxed, so ImageLoader is handed an Integer instead of a URL
                // string.
                ImageLoader.glideLoader(mContext, Integer.valueOf(R.drawable.videl), iv);
        } else if (mimeType != null && mimeType.contains("image")) {
            ImageLoader.glideLoader(mContext, item.getFileUrl(), R.drawable.error_img, R.drawable.error_img, iv);
        } else {
            ImageLoader.glideLoader(mContext, Integer.valueOf(R.drawable.error_img), iv);
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity.
     */
    private void openFile(String item) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.parse(item);
        intent.setData(uri);
        mContext.startActivity(intent);
    }
}
