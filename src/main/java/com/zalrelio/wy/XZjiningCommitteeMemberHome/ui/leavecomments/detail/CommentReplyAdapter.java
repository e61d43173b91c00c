/*
 * Renders each entry of a leave-comment thread, either a reply (replyFlag "1") or the original
 * message, with optional document attachments and an optional image grid. convert binds the
 * fields, picks labels and text by the flag, then builds nested lists: an AttachmentsAdapter for
 * docUrlList and a 4-column ImgReplyAdapter grid for imgUrlList. Tapping an image opens
 * ShowImgActivity with all of that entry's image URLs.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.leavecomments.detail;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.showimg.ShowImgActivity;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyAdapter extends BaseQuickAdapter<LeaveCommentDetailInfo.ReplyContentListVosBean,
        BaseViewHolder> {

    /**
     * These fields refer to the row currently inside convert and are rebound on every call.
     */
    @BindView(R.id.tv_msg_people)
    TextView tvMsgPeople;
    @BindView(R.id.tv_msg_time)
    TextView tvMsgTime;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerviewDoc)
    RecyclerView recyclerviewDoc;
    @BindView(R.id.ll_Attachments)
    LinearLayout ll_Attachments;

    public CommentReplyAdapter(List<LeaveCommentDetailInfo.ReplyContentListVosBean> data) {
        super(R.layout.adapter_commentreply_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveCommentDetailInfo.ReplyContentListVosBean item) {
        ButterKnife.bind(this, helper.itemView);

        // TextUtils.equals accepts null, so any flag other than "1", including null, is shown as a
        // message from its author.
        if (TextUtils.equals("1", item.getReplyFlag())) {
            tvMsgPeople.setText("回复人：" + item.getName());
            tvMsgTime.setText("回复时间：" + item.getReplyDate());
            // Only replies pass through fromHtml; a plain message is shown as raw text, with any
            // tags left visible.
            tvMsg.setText(fromHtml(item.getContent()));
        } else {
            tvMsgPeople.setText("留言人：" + item.getMassesName());
            tvMsgTime.setText("留言时间：" + item.getCreateDate());
            tvMsg.setText(item.getContent());
        }
        List<LeaveCommentDetailInfo.LeaveMessageImgBean>
                imgUrlList = item.getImgUrlList();

        // A new layout manager and adapter are made on every bind, so a recycled row shows this
        // item's attachments and not the previous one's.
        if (item.getDocUrlList() != null && item.getDocUrlList().size() > 0){
            ll_Attachments.setVisibility(View.VISIBLE);
            recyclerviewDoc.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerviewDoc.setAdapter(new AttachmentsAdapter(item.getDocUrlList()));
        }else{
            ll_Attachments.setVisibility(View.GONE);
        }


        if (imgUrlList != null && imgUrlList.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            // The images are laid out four per row.
            recyclerview.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerview.setHasFixedSize(true);
            ImgReplyAdapter imgReplyAdapter = new ImgReplyAdapter(imgUrlList);
            imgReplyAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Collects every image URL of this entry in adapter order, so the tapped grid
                    // position indexes the same image in ShowImgActivity. With three images,
                    // tapping the second passes position 1.
                    ArrayList<LeaveCommentDetailInfo.LeaveMessageImgBean> data = (ArrayList<LeaveCommentDetailInfo.LeaveMessageImgBean>) imgReplyAdapter.getData();
                    ArrayList<String> imgs = new ArrayList<>();
                    for (LeaveCommentDetailInfo.LeaveMessageImgBean datum : data) {
                        imgs.add(datum.getFileUrl());
                    }
                    ShowImgActivity.start(mContext, imgs, position);
                }
            });
            recyclerview.setAdapter(imgReplyAdapter);
        } else {
            recyclerview.setVisibility(View.GONE);
        }


    }

    /**
     * Parses the HTML and keeps only the plain text, dropping styling. From API 24 the call passes
     * FROM_HTML_MODE_LEGACY; older versions use the one-argument form.
     */
    private String fromHtml(String content) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            return Html.fromHtml(content).toString();
        }
    }
}
