/*
 * Shows one remote negotiation meeting and lets the user join it by video. The launcher passes a
 * meeting id, a status label and a flag as extras. initView applies the status to the join button,
 * initData asks the presenter for details, and onNegotiateDetailInfo stores them in
 * mNegotiateDetailInfo, which every later step reads. Tapping tv_call checks that details are
 * loaded, requests camera and microphone, then branches on getIsAccount into one of three join
 * paths: HWMSdk directly, NemoSDK after an external-account login, or YSXSdk after fetching a
 * token from the server and logging in with it.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.negotiate.detail;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ainemo.sdk.otf.ConnectNemoCallback;
import com.ainemo.sdk.otf.LoginResponseData;
import com.ainemo.sdk.otf.MakeCallResponse;
import com.ainemo.sdk.otf.NemoSDK;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chinamobile.ysx.YSXJoinMeetingOptions;
import com.chinamobile.ysx.YSXJoinMeetingParams;
import com.chinamobile.ysx.YSXMeetingService;
import com.chinamobile.ysx.YSXMessageListener;
import com.chinamobile.ysx.YSXSdk;
import com.chinamobile.ysx.auther.LoginResult;
import com.chinamobile.ysx.auther.YSXLoginResultListener;
import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.param.PasswordJoinConfParam;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.lzy.okgo.model.HttpParams;
import com.jalrovik.sdk.sample.XyCallActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.MyApplication;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseMvpActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.API;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.HttpUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.BaseResult;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.callback.MyCallBack;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.StudioInfo;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.AppUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.CommonUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.QRCodeUtil;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.view.ChangeTextViewSpace;

import java.util.List;

public class NegotiateDetailActivity extends BaseMvpActivity<NegotiateDetailPresenter> implements NegotiateDetailConract.INegotiateDetailView {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    ChangeTextViewSpace tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_endDate)
    TextView tvEndDate;
    @BindView(R.id.tv_call_number)
    TextView tvCallNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_organizer)
    TextView tvOrganizer;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.ll_Qrcode)
    LinearLayout llQrcode;
    @BindView(R.id.tv_call_pwd)
    TextView tvCallPwd;
    private boolean mIsyun;
    private String meetId;
    private String mActivity_status;
    private JoinUserAdapter mJoinUserAdapter;
    /**
     * Null until onNegotiateDetailInfo runs; onClick, onGranted and each join path read it, and
     * only the onClick guard refuses to proceed while it is null.
     */
    private NegotiateDetailInfo mNegotiateDetailInfo;
    /**
     * Fetched from MyApplication when the permissions are granted; xyLogin uses its name and id as
     * the login account.
     */
    private StudioInfo mStudioInfo;

    /**
     * Packs the three values as extras under the keys that initView reads back; isyun falls back
     * to false there when it is absent.
     */
    public static void start(Context context, String meetId, String activity_status,boolean isyun) {
        Intent intent = new Intent(context, NegotiateDetailActivity.class);
        intent.putExtra("meetId", meetId);
        intent.putExtra("activity_status", activity_status);
        intent.putExtra("isyun", isyun);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_negotiate_detail;
    }

    @Override
    protected NegotiateDetailPresenter createPresenter() {
        return new NegotiateDetailPresenter(this);
    }

    @Override
    protected void initView() {

        tvTitle.setText("远程协商会议");
        tvTitle.setSpacing(5);
        Intent intent = getIntent();
        mIsyun = intent.getBooleanExtra("isyun", false);
        meetId = intent.getStringExtra("meetId");
        // Callers must supply activity_status, because switching on a null String throws
        // NullPointerException.
        mActivity_status = intent.getStringExtra("activity_status");
        // Seven participant cells per row; the adapter starts with no data and is filled by
        // setNewData in onNegotiateDetailInfo.
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 7));
        recyclerview.setHasFixedSize(true);
        mJoinUserAdapter = new JoinUserAdapter(null);
        recyclerview.setAdapter(mJoinUserAdapter);

        // Maps the status label to the join button: not started and in progress keep it enabled
        // with different backgrounds, and ended disables it. Any other label leaves the button as
        // the layout defines it.
        switch (mActivity_status) {
            case "未开始":
                tvCall.setEnabled(true);
                tvCall.setText("进入协商");
                tvCall.setBackgroundResource(R.drawable.shape_r2_0473de);
                break;
            case "进行中":
                tvCall.setEnabled(true);
                tvCall.setText("进入协商");
                tvCall.setBackgroundResource(R.drawable.shape_r2_fca014);
                break;
            case "已结束":
                tvCall.setText("会议已结束");
                tvCall.setEnabled(false);
                tvCall.setBackgroundResource(R.drawable.shape_r2_717375);
                break;
        }
    }

    @Override
    protected void initData() {
        // Until onNegotiateDetailInfo has run, a tap on tv_call only shows the retry toast.
        mPresenter.loadData(meetId);
    }

    @OnClick({R.id.tv_back, R.id.tv_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_call:
                // The guard checks getXyId for every account type, so a meeting with a null XyId
                // is refused here even when it would take the HUA_WEI or YUN_SHI_XUN path.
                if (mNegotiateDetailInfo == null || mNegotiateDetailInfo.getXyId() == null) {
                    ToastUtils.showToast("没有获取到会议信息，请退出重试！");
                    return;
                }
                checkPermission();
                break;
        }
    }

    /**
     * Logs NemoSDK in with the studio name and id behind a progress dialog; the call is placed
     * through jointMeeting only after this login reports success.
     */
    private void xyLogin(String userName, final String userUuid) {
        showProBarDialog();
        NemoSDK.getInstance().loginExternalAccount(userName, userUuid, new ConnectNemoCallback() {
            @Override
            public void onFailed(final int errorCode) {
                // Both outcomes touch the progress dialog and toasts, so they are posted through
                // CommonUtil.runOnUIThread; on failure the SDK error code is appended to the
                // toast.
                CommonUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProBarDialog();
                        ToastUtils.showToast("初始化视频会议失败，请联系开发人员" + errorCode);
                    }
                });

            }

            @Override
            public void onSuccess(LoginResponseData resp, boolean isMotionToken) {
                CommonUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProBarDialog();
                        jointMeeting();
                    }
                });
            }

            @Override
            public void onNetworkTopologyDetectionFinished(LoginResponseData resp) {

            }
        });
    }

    /**
     * Requests CAMERA and RECORD_AUDIO at runtime through AndPermission; the rationale dialog
     * cannot be cancelled, so its button is the only way to continue the request.
     */
    private void checkPermission() {

        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> data, final RequestExecutor executor) {
                        new AlertDialog.Builder(context)
                                .setTitle("权限申请")
                                .setMessage("视频会议需要摄像头和麦克风权限,请授权!")
                                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.execute();
                                    }
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Read at grant time, so it reflects whatever MyApplication holds when the
                        // user taps join; a null value stops here before any meeting SDK is
                        // called.
                        mStudioInfo = MyApplication.getStudioInfo();
                        if (mStudioInfo == null) {
                            ToastUtils.showToast("没有获取到工作室信息，请退出重试或回到首页刷新");
                            return;
                        }
                        // The branches compare getIsAccount exactly; any other value, including
                        // null, grants the permissions and then does nothing.
                        if (TextUtils.equals("HUA_WEI", mNegotiateDetailInfo.getIsAccount())) {

                            joinHWMeeting();

                        } else if (TextUtils.equals("XIAO_YU", mNegotiateDetailInfo.getIsAccount())) {

                            xyLogin(mStudioInfo.getName(), mStudioInfo.getId());
                        } else if (TextUtils.equals("YUN_SHI_XUN", mNegotiateDetailInfo.getIsAccount())) {
                            joinYSXMeeting();
                        }
                    }
                })
                .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // On denial, the dialog's only button opens this app's system details
                        // page, addressed by a package Uri, where the permissions can be granted
                        // by hand.
                        new AlertDialog.Builder(NegotiateDetailActivity.this)
                                .setTitle("权限获取失败")
                                .setMessage("没有存储权限,系统部分功能可能受影响，请进入应用设置中进行权限中设置!")
                                .setPositiveButton("好的", (dialog, which) -> {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", AppUtils.getPackageName(mContext), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                })
                                .setCancelable(false)
                                .create()
                                .show();

                    }
                })
                .start();
    }

    private void jointMeeting() {
        // Dials getXyId with the meeting password. On success it opens XyCallActivity with the
        // number extra and tells the presenter controlLive(getId(), "start") for this record.
        NemoSDK.getInstance().makeCall(mNegotiateDetailInfo.getXyId(), mNegotiateDetailInfo.getPassword(), new MakeCallResponse() {
            @Override
            public void onCallSuccess() {
                Intent intent = new Intent(mContext, XyCallActivity.class);
                intent.putExtra("number", mNegotiateDetailInfo.getXyId());
                startActivity(intent);
                mPresenter.controlLive(mNegotiateDetailInfo.getId(), "start");
            }

            @Override
            public void onCallFail(int error, final String msg) {
                // A failed call keeps the user on this screen and shows the SDK's message.
                ToastUtils.showToast("入会失败：" + msg);
            }
        });
        String recordingUri = NemoSDK.getInstance().getRecordingUri(mNegotiateDetailInfo.getXyId());
    }


    private void joinYSXMeeting() {
        String mobile = MyApplication.getMobile();
        YSXSdk sdk = YSXSdk.getInstance();
        HttpParams params = new HttpParams();
        // The token request sends an empty parameter set, and the data field of the reply carries
        // the token.
        HttpUtil.post(API.GET_YSX_TOKEN, params).execute(new MyCallBack<BaseResult<String>>() {
            @Override
            public void success(BaseResult<String> body) {
                String data = body.getData();
                // A null or empty token stops here with a toast instead of attempting a login.
                if (data != null && !data.isEmpty()) {
                    ToastUtils.showToast("加载中...");
                    sdk.loginByToken(
                            data,
                            "YOUR_YSX_APP_KEY",
                            "YOUR_YSX_APP_SECRET",
                            new YSXLoginResultListener() {
                                @Override
                                public void onLoginResult(LoginResult loginResult) {
                                    // A null result is dropped without any toast.
                                    if (loginResult == null) {
                                        return;
                                    }
                                    // Code 0 continues to joinYSX on the UI thread; any other code
                                    // shows the message from the login result.
                                    runOnUiThread(() -> {
                                        int code = loginResult.getCode();
                                        if (code == 0) {
                                            joinYSX();
                                        } else {
                                            String message = loginResult.getMessage();
                                            ToastUtils.showToast(message);
                                        }
                                    });

                                }
                            });

                } else {
                    ToastUtils.showToast("云视讯错误，请联系后台管理员!");
                }
            }

            @Override
            public void error(String msg) {
                ToastUtils.showToast("云视讯登录错误，请联系后台管理员!");
            }
        });

    }

    /**
     * Joins with audio and video enabled, the studio name as display name and role 1; the meeting
     * is addressed by getYsxMeetId, while params carry getMeetingNo and the password.
     */
    private void joinYSX() {
        YSXSdk ysxSDK = YSXSdk.getInstance();
        YSXJoinMeetingOptions opts = new YSXJoinMeetingOptions();
        opts.no_audio = false;
        opts.no_video = false;

        YSXJoinMeetingParams params = new YSXJoinMeetingParams();
        params.meetingNo = mNegotiateDetailInfo.getMeetingNo();
        // Reads MyApplication.getStudioInfo again; onGranted has already checked that it was
        // non-null before this path started.
        params.displayName = MyApplication.getStudioInfo().getName();
        params.password = mNegotiateDetailInfo.getPassword();
        int role = 1;
        YSXMeetingService meetingService = ysxSDK.getMeetingService();
        meetingService.joinMeetingWithParams(this, mNegotiateDetailInfo.getYsxMeetId(), role, params, opts, new YSXMessageListener() {
            @Override
            public void onCallBack(int code, String msg) {
                // Only codes 603, 601 and 604 produce a toast, each posted to the UI thread; every
                // other callback code is ignored here.
                if (code == 603) {
                    runOnUiThread(() -> ToastUtils.showToast("会议错误会议将结束"));
                }
                if (code == 601) {
                    runOnUiThread(() -> ToastUtils.showToast("会议错误限制"));
                }
                if (code == 604) {
                    runOnUiThread(() -> ToastUtils.showToast("错误限制会议用户"));
                }
            }
        });

    }

    @Override
    public void onFail(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onNegotiateDetailInfo(NegotiateDetailInfo info) {
        // Stored first, because the join button and every join path read the details from this
        // field.
        mNegotiateDetailInfo = info;
        tvName.setText("协商主题：" + info.getTitle());
        tvDate.setText("开始时间：" + info.getStartTime());
        tvEndDate.setText("结束时间：" + info.getEndTime());
        String pwd;
        // A null or empty password is shown as the no-password label, while the join paths still
        // send getPassword as it is.
        if (TextUtils.isEmpty(info.getPassword())) {
            pwd = "无密码";
        } else {
            pwd = info.getPassword();
        }
        tvCallPwd.setText("入会密码：" + pwd);
        tvAddress.setText("地址: " + info.getAddress());
        tvOrganizer.setText("发起方：" + info.getStudioName());
        tvTelephone.setText("联系方式：" + info.getStudioMobile());

        // The meeting number shown depends on the account type: HUA_WEI shows getHwMeetId, XIAO_YU
        // shows getXyId and YUN_SHI_XUN shows getMeetingNo. Any other value leaves the type and
        // number text unset.
        if (TextUtils.equals("HUA_WEI", info.getIsAccount())) {
            tvType.setText("华为");
            tvCallNumber.setText("会议号：" + info.getHwMeetId());
        } else if (TextUtils.equals("XIAO_YU", info.getIsAccount())) {
            tvType.setText("小鱼");
            tvCallNumber.setText("会议号：" + info.getXyId());
        } else if (TextUtils.equals("YUN_SHI_XUN", info.getIsAccount())) {
            tvType.setText("云视讯");
            tvCallNumber.setText("会议号：" + info.getMeetingNo());
        }

        // Iterated without a null check, so the details must carry a member list; it is changed in
        // place, so info's own list ends up holding the studios too.
        List<NegotiateDetailInfo.MemberListVosBean> memberListVos = info.getMemberListVos();

        // Members get type 2 and studios get type 1, which JoinUserAdapter turns into different
        // cell backgrounds.
        for (NegotiateDetailInfo.MemberListVosBean bean : memberListVos) {
            bean.setUserType(2);
        }
        List<NegotiateDetailInfo.StudioListVosBean> studioListVos = info.getStudioListVos();
        if (studioListVos != null && studioListVos.size() > 0) {
            for (NegotiateDetailInfo.StudioListVosBean bean : studioListVos) {
                NegotiateDetailInfo.MemberListVosBean listVosBean = new NegotiateDetailInfo.MemberListVosBean();
                listVosBean.setUserName(bean.getName());
                // Concatenating with an empty string turns the id into the String that the member
                // bean stores.
                listVosBean.setUserId(bean.getId() + "");
                listVosBean.setUserType(1);
                // Each studio is inserted at index 0, so studios come first in reverse order:
                // studios [A, B] with members [m1] give [B, A, m1].
                memberListVos.add(0, listVosBean);
            }
        }
        mJoinUserAdapter.setNewData(memberListVos);
    }

    /**
     * Encodes url as a QR bitmap of size 400 and shows it in ivQrcode through Glide, caching the
     * resource on disk.
     */
    private void showQrCode(String url) {
        Bitmap qrcode = QRCodeUtil.createQRCode(url, 400);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(qrcode).apply(options).into(ivQrcode);
    }


    /**
     * Joins with the HUA_WEI meeting id, the studio name as nickname, camera and microphone on and
     * the password; no separate login step happens on this path.
     */
    private void joinHWMeeting() {
        PasswordJoinConfParam passwordJoinConfParam = new PasswordJoinConfParam()
                .setConfId(mNegotiateDetailInfo.getHwMeetId())
                .setNickname(MyApplication.getStudioInfo().getName())
                .setCameraOn(true)
                .setMicOn(true)
                .setPassword(mNegotiateDetailInfo.getPassword());
        showProBarDialog(false);

        // Success, failure and cancel each dismiss the progress dialog shown above; failure and
        // cancel also show a toast.
        HWMSdk.getOpenApi(getApplication()).joinConf(passwordJoinConfParam, new HwmCancelableCallBack<Void>() {
            @Override
            public void onSuccess(Void ret) {
                Log.i("HW", "加入会议成功");
                dismissProBarDialog();
            }

            @Override
            public void onFailed(int retCode, String desc) {
                ToastUtils.showToast("加入会议失败: " + desc);
                dismissProBarDialog();
                Log.i("HW", "加入会议失败: " + desc);
            }

            @Override
            public void onCancel() {
                dismissProBarDialog();
                ToastUtils.showToast("加入会议取消");
                Log.i("HW", "加入会议取消");
            }
        });
    }
}
