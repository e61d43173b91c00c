/*
 * Shows one public message with its images and replies, and lets the user post a reply to it. The
 * message id comes in through the intent built by start. initData hands that id to the presenter,
 * which calls back into onLeaveCommentDetail to fill the header views and both adapters. Confirm
 * trims the typed text and, if it is not empty, asks the presenter to add a reply. onAddSuccss
 * then clears the input, reloads the detail and posts a refresh event on EventBus. Tapping a
 * message image opens a viewer over every image URL in the grid, starting at the tapped one.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.leavecomments.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.MyApplication;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseMvpActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.showimg.ShowImgActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.view.ChangeTextViewSpace;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 留言详情页面
 */
public class LeaveCommentDetailActivity extends BaseMvpActivity<LeaveCommentDetailPresenter> implements LeaveCommentDetailConract.ILeaveCommentDetailView
        , BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;
    @BindView(R.id.tv_msg_people)
    TextView tvMsgPeople;
    @BindView(R.id.tv_msg_time)
    TextView tvMsgTime;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_msg_phone)
    TextView tvMsgPhone;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    ChangeTextViewSpace tvTitle;
    @BindView(R.id.recycl_Reply)
    RecyclerView recycl_Reply;
    @BindView(R.id.recyclComentImg)
    RecyclerView recyclComentImg;
    @BindView(R.id.recycl_msg_img)
    RecyclerView recyclMsgImg;

    /**
     * Lists the replies of the loaded message; it starts empty and is refilled by every
     * onLeaveCommentDetail.
     */
    private CommentReplyAdapter mCommentReplyAdapter;
    private String mMsgID;
    /**
     * Starts as the studio id from the application, is replaced by the intent extra in initData,
     * and is replaced again by the detail's user id when one is present.
     */
    private String sUserID = MyApplication.getStudioId();
    private String mReplyContent;
    /**
     * Name sent as the reply's name field. It starts as the studio name and is reset from each
     * loaded detail: the user name when the detail has a user id, otherwise the detail's studio
     * name.
     */
    private String mResponder = MyApplication.getStudioInfo().getName();
    private ImgReplyAdapter mImgReplyAdapter;

    /**
     * The extra keys "msgID" and "sUserID" must match the keys read back in initData, or the page
     * loads with a null id.
     */
    public static void start(Context context, String id, String userId) {
        Intent intent = new Intent(context, LeaveCommentDetailActivity.class);
        intent.putExtra("msgID", id);
        intent.putExtra("sUserID", userId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_comment_detail;
    }

    @Override
    protected LeaveCommentDetailPresenter createPresenter() {
        return new LeaveCommentDetailPresenter(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("群众留言详情");
        tvTitle.setSpacing(5f);
        // Both lists start with no data; their contents come only from the loaded detail.
        recycl_Reply.setLayoutManager(new LinearLayoutManager(mContext));
        recycl_Reply.setHasFixedSize(true);
        mCommentReplyAdapter = new CommentReplyAdapter(null);
        recycl_Reply.setAdapter(mCommentReplyAdapter);

        // Message images are shown four per row, and taps on them go to onItemClick.
        recyclMsgImg.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclMsgImg.setHasFixedSize(true);
        mImgReplyAdapter = new ImgReplyAdapter(null);
        mImgReplyAdapter.setOnItemClickListener(this);
        recyclMsgImg.setAdapter(mImgReplyAdapter);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mMsgID = intent.getStringExtra("msgID");
        // Overwrites the studio id set when the field was created; it is null if the caller gave
        // no such extra.
        sUserID = intent.getStringExtra("sUserID");
        // The request starts only after the id is read, so it always carries the id from this
        // intent.
        mPresenter.loadDetai(mMsgID);
    }

    /**
     * Collects the images of each loaded detail; entries are appended on every load.
     */
    private ArrayList<LeaveCommentDetailInfo.LeaveMessageImgBean> mResultBatchImg = new ArrayList<>();

    @OnClick({R.id.tv_back, R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back and cancel both just close the page without sending anything.
            case R.id.tv_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                // The text is trimmed, so input made only of spaces counts as empty and shows a
                // toast instead of sending a request.
                mReplyContent = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(mReplyContent)) {
                    ToastUtils.showToast("请输入回复内容");
                    return;
                }
                // The reply is tied to this message id and sent under the current mResponder name,
                // which depends on the last detail loaded.
                mPresenter.addMessageReply(mReplyContent, mMsgID, mResponder);
                break;
        }
    }

    @Override
    public void onLeaveCommentDetail(LeaveCommentDetailInfo mLeaveInfoDetail) {
        // With a user id, the reply name is the user's name; otherwise the studio name from the
        // detail is used.
        if (!TextUtils.isEmpty(mLeaveInfoDetail.getUserId())) {
            sUserID = mLeaveInfoDetail.getUserId();
            mResponder = mLeaveInfoDetail.getUserName();
        } else {
            mResponder = mLeaveInfoDetail.getStudioName();
        }
        tvMsgTitle.setText(mLeaveInfoDetail.getTitle());
        tvMsgPeople.setText("留言人：" + mLeaveInfoDetail.getName());
        tvMsgTime.setText("留言时间：" + mLeaveInfoDetail.getCreateDate());
        tvMsg.setText(mLeaveInfoDetail.getLeaveMessage());
        tvMsgPhone.setText("联系方式：" + mLeaveInfoDetail.getMobile());
        mImgReplyAdapter.setNewData(mLeaveInfoDetail.getLeaveMessageImg());
        if (mLeaveInfoDetail.getLeaveMessageImg() != null) {
            for (LeaveCommentDetailInfo.LeaveMessageImgBean replyImgVo : mLeaveInfoDetail.getLeaveMessageImg()) {
                mResultBatchImg.add(replyImgVo);
            }
        }
        mCommentReplyAdapter.setNewData(mLeaveInfoDetail.getReplyContentListVos());
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onAddSuccss() {
        ToastUtils.showToast("回复成功");
        etComment.setText("");
        mPresenter.loadDetai(mMsgID);
        EventBus.getDefault().post("LeaveCommentsFragmentRefresh");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Builds the URL list from the adapter's current data in the same order, so position
        // points into the list the viewer gets. For example, tapping the third of five images
        // opens the viewer at index 2 of five URLs.
        List<LeaveCommentDetailInfo.LeaveMessageImgBean> replyImgVoList = mImgReplyAdapter.getData();
        ArrayList<String> imgs = new ArrayList<>();
        for (LeaveCommentDetailInfo.LeaveMessageImgBean replyImgVo : replyImgVoList) {
            imgs.add(replyImgVo.getFileUrl());
        }
        ShowImgActivity.start(mContext, imgs, position);
    }
}
