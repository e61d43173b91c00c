/*
 * Shows one studio's detail page: contact lines, a studio image, a scrollable introduction and a
 * QR code that encodes an H5 link to that studio. initView wires pull-to-refresh to loadData,
 * which turns the spinner on and asks the presenter for the studio whose id MyApplication holds.
 * The presenter answers through onStudioDetai or onStudioFail, and both stop the spinner. The QR
 * block's visibility comes from a stored "SHOW_QRCODE" flag, read once when the view is set up.
 * The work-dynamics and notice callbacks of the view contract do nothing here.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.home;

import android.graphics.Bitmap;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.MyApplication;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseMvpFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.notice.list.NoticeListInfo;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.StudioInfo;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.workdynamics.WorkDynamicsListInfo;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.Base64Util;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ImageLoader;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.QRCodeUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.SPUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;

import java.util.List;

public class SimpleHomeFragment extends
        BaseMvpFragment<HomePresenter>
        implements HomeContract.IHomeView {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_manageName)
    TextView tvManageName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_studioImg)
    ImageView ivStudioImg;
    @BindView(R.id.tv_Introduction)
    TextView tvIntroduction;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.ll_Qrcode)
    LinearLayout ll_Qrcode;

    public SimpleHomeFragment() {
    }

    /**
     * Returns a fresh fragment with no arguments bundle, so the studio to show is taken from
     * MyApplication at load time, not from the caller.
     */
    public static SimpleHomeFragment getInstance() {
        return new SimpleHomeFragment();
    }

    @Override
    protected HomePresenter createPresenter() {
        // The presenter is given this fragment as its view, and its results come back through the
        // IHomeView callbacks below.
        return new HomePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_simple_home_view;
    }

    @Override
    public void initView(View rootView) {
        // A swipe reruns the same request as the first load, so every refresh fetches the whole
        // studio detail again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        swipeRefreshLayout.setColorSchemeColors(getColorSchemeColors());
        // Lets a long introduction scroll inside the TextView's own bounds.
        tvIntroduction.setMovementMethod(ScrollingMovementMethod.getInstance());

        // The flag is read only here, so a change to it shows the next time the view is created.
        // INVISIBLE keeps the block's space in the layout, while GONE would not.
        if (SPUtils.getInstance().getBoolean("SHOW_QRCODE"))
            ll_Qrcode.setVisibility(View.VISIBLE);
        else
            ll_Qrcode.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void loadData() {
        // The spinner is switched on before the request, and each result callback switches it off
        // again.
        swipeRefreshLayout.setRefreshing(true);
        mPresenter.loadData(MyApplication.getStudioId());
    }

    @Override
    public void onStudioDetai(StudioInfo data) {
        swipeRefreshLayout.setRefreshing(false);

        // Loads the studio image with rounding and falls back to R.drawable.studio_img.
        ImageLoader.radiusLoader(getContext(), data.getImgUrl(), R.drawable.studio_img, 0, ivStudioImg, 20);
        tvIntroduction.setText(data.getIntroduce());
        tvManageName.setText("联系人： " + data.getContacts());
        tvPhone.setText("联系方式： " + data.getMobile());
        tvAddress.setText("联系地址： " + data.getAddress());

        // Only the name is Base64-encoded before it goes into the query string; the id is appended
        // as it is. For example, id 7 gives "…?userId=-1&studioId=7&name=" plus the encoded name.
        String base64 = Base64Util.getBase64(data.getName());
        String url = API.getServerForH5() + "?userId=-1&studioId=" + data.getId() + "&name=" + base64;
        showQrCode(url);
    }

    /**
     * Draws the link as a QR bitmap with size argument 500, then hands the in-memory bitmap to
     * Glide with DiskCacheStrategy.NONE, so nothing from it is written to Glide's disk cache.
     */
    private void showQrCode(String url) {
        Bitmap bitmap = QRCodeUtil.createQRCode(url, 500);

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(getContext()).load(bitmap).apply(options).into(ivQrcode);
    }

    @Override
    public void onStudioFail(String msg) {
        // On failure, whatever studio data is already on screen stays; only the spinner stops and
        // the message is toasted.
        swipeRefreshLayout.setRefreshing(false);
        ToastUtils.showToast(msg);
    }

    @Override
    public void onloadNewData(List<WorkDynamicsListInfo> data) {

    }

    @Override
    public void onloadNewFail(String msg) {

    }

    @Override
    public void onNoticeData(List<NoticeListInfo> noticeListInfos) {

    }

    @Override
    public void onNoticeDataFail(String msg) {

    }
}
