/*
 * Shows the detail page for one activity notice. start() puts the id into the intent, initData
 * reads it back and asks the presenter to load it, and onNoticeDetail fills the labelled fields.
 * onNoticeDetail also lists attachments, renders the HTML body in the WebView and shows a QR code
 * built from the notice id. onNoticeDetail relies on the file adapter created in initView, so the
 * view setup has to happen before any load result arrives.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.notice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseMvpActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.QRCodeUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.view.ChangeTextViewSpace;

/**
 *
 *  @ 类描述：通知公告详情页面
 */
public class NoticeDetailActivity extends BaseMvpActivity<NoticeDetailPresenter> implements NoticeDetailContract.INoticeDetailView  {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    ChangeTextViewSpace tvTitle;//头部标题
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_activityName)
    TextView tvActivityName;
    @BindView(R.id.tv_organiser)
    TextView tvOrganiser;
    @BindView(R.id.tv_organizer)
    TextView tvOrganizer;
    @BindView(R.id.tv_activityTime)
    TextView tvActivityTime;
    @BindView(R.id.tv_activityType)
    TextView tvActivityType;
    @BindView(R.id.tv_deadlineTime)
    TextView tvDeadlineTime;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.ll_files)
    LinearLayout ll_files;
    @BindView(R.id.recycler_files)
    RecyclerView recycler_files;

    private String mId;
    private NoticeFileAdapter mNoticeFileAdapter;

    /**
     * The extra key "id" must match the key read in initData.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected NoticeDetailPresenter createPresenter() {
        return new NoticeDetailPresenter(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("活动预告详情");
        tvTitle.setSpacing(5);

        WebSettings settings = webview.getSettings();
        // Wide viewport plus overview mode scales the page to the screen width, and SINGLE_COLUMN
        // reflows the text so it needs no horizontal scrolling.
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webview.setVerticalScrollBarEnabled(false);
        webview.setVerticalScrollbarOverlay(false);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setHorizontalScrollbarOverlay(false);

        recycler_files.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data; onNoticeDetail fills it through setNewData only when
        // attachments exist.
        mNoticeFileAdapter = new NoticeFileAdapter(null);
        recycler_files.setAdapter(mNoticeFileAdapter);
        recycler_files.setNestedScrollingEnabled(true);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // If the activity was started without the extra, mId is null and is still passed to the
        // presenter unchanged.
        mId = intent.getStringExtra("id");

        mPresenter.loadData(mId);
    }



    private void showQrCode(String url) {
        // Encodes the url into a bitmap through QRCodeUtil, then hands the bitmap to Glide to
        // display.
        Bitmap qrCode = QRCodeUtil.createQRCode(url, 400);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(qrCode).apply(options).into(ivQrcode);
    }

    @OnClick(R.id.tv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onFail(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onNoticeDetail(NoticeDetailInfo noticeDetailInfo) {
        tvActivityName.setText("活动主题： "+noticeDetailInfo.getSubject());
        tvOrganiser.setText("发起站点： "+noticeDetailInfo.getStudioName());
        tvOrganizer.setText("组织单位： "+noticeDetailInfo.getOrganizer());
        // The duration is shown as a number followed by the day unit, for example 3 becomes "3天".
        tvActivityTime.setText("活动时长： "+noticeDetailInfo.getDuration()+"天");
        tvActivityType.setText("活动类型： "+noticeDetailInfo.getTypeName());
        tvDeadlineTime.setText("报名截止时间： "+noticeDetailInfo.getApplyDeadline());
        tvStartTime.setText("活动开始时间： "+noticeDetailInfo.getStartTime());
        tvAddress.setText("活动地点： "+noticeDetailInfo.getAddress());

        // When the list is null or empty, ll_files keeps the visibility set in the layout and the
        // adapter stays empty.
        if(noticeDetailInfo.getFileUrlList()!=null && noticeDetailInfo.getFileUrlList().size()>0){
            ll_files.setVisibility(View.VISIBLE);
            mNoticeFileAdapter.setNewData(noticeDetailInfo.getFileUrlList());
        }



        // The charset in the MIME type tells the WebView to decode the HTML body as UTF-8.
        webview.loadData(noticeDetailInfo.getContent(),"text/html; charset=UTF-8",null);

        // The QR code points at a fixed web page, with this notice's id appended as the meetId
        // query value.
        showQrCode("http://203.0.113.15:8090/zyzx-zht-h5/html/activity-detail.html?meetId="+noticeDetailInfo.getId());
    }
}
