/*
 * Shows studios in a selectable list, lets the user filter them by keyword and binds the device to
 * the chosen studio. Refresh, load-more and search all call the presenter with mKeyword, so paging
 * keeps the current filter. Results come back through onNewData, onMoreData and the failure
 * callbacks. Tapping a row makes it the only selected one. Confirming opens a dialog whose
 * positive button stores the studio in MyApplication and moves to MainActivity.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.splash;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.MyApplication;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main.MainActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.StudioInfo;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ToastUtils;

import java.util.List;

public class ChooseStudioFragment extends BaseListFragment<StudioInfo, ChooseStudioPresenter> implements ChooseStudioContract.IChooseStudioView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    public static ChooseStudioFragment getInstance() {
        return new ChooseStudioFragment();
    }

    @Override
    protected View getContentView() {
        View view = View.inflate(getContext(), R.layout.fragment_choosestudio_layout, null);
        // mRecyclerView is inherited, so assigning it here gives the base list fragment this
        // layout's list.
        mRecyclerView = view.findViewById(R.id.recyclerview);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected ChooseStudioPresenter createPresenter() {
        return new ChooseStudioPresenter(this);
    }

    @Override
    protected BaseQuickAdapter<StudioInfo, BaseViewHolder> createBaseQuickAdapter() {
        return new ChooseStudioAdapter(null);
    }

    @Override
    protected void refresh() {
        // A refresh drops any search: the keyword and the text box are both cleared, so the reload
        // is unfiltered.
        mKeyword = "";
        etSearch.setText("");
        mPresenter.loadStudioData(false,mKeyword);
    }

    @Override
    protected void loadMoreData(List<StudioInfo> data) {
        // The next page uses the same keyword as the first page, so appended rows match the
        // current search.
        mPresenter.loadStudioData(true,mKeyword);
    }

    @Override
    public void onNewData(List<StudioInfo> list) {
        mStateView.showContent();
        setNewData(list);
    }

    @Override
    public void onMoreData(List<StudioInfo> list) {
        addData(list);
    }

    @Override
    public void onDataEmpty(String msg) {
        mStateView.showContent();
        // An empty result clears the list but still shows the content view, not the retry view.
        setNewData(null);
    }

    @Override
    public void onNewDataFail(String msg) {
        // Only a failed first load switches to the retry view.
        mStateView.showRetry();
        ToastUtils.showToast(msg);
    }

    @Override
    public void noMore(String msg) {
        loadDataEnd();
        ToastUtils.showToast(msg);
    }

    @Override
    public void loadMoreError(String msg) {
        loadDataFail();
        ToastUtils.showToast(msg);
    }

    @Override
    protected void onItemClick(View view, int position, StudioInfo entity) {
        List<StudioInfo> data = mBaseQuickAdapter.getData();
        // Keeps single selection: for example, tapping position 1 of three rows leaves the flags
        // false, true, false, and the full notify redraws every switch icon.
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                data.get(i).setSelect(true);
            } else {
                data.get(i).setSelect(false);
            }
        }
        mBaseQuickAdapter.notifyDataSetChanged();
    }

    private String mKeyword = "";

    @OnClick({R.id.tv_confirm, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                List<StudioInfo> data = mBaseQuickAdapter.getData();
                StudioInfo studio = null;
                // The loop does not stop at the first match, so if several items are marked the
                // last one wins; after any tap in onItemClick at most one is marked.
                for (StudioInfo datum : data) {
                    if (datum.isSelect()) {
                        studio = datum;
                    }
                }
                // With nothing selected, including an empty list, the method shows a toast and
                // opens no dialog.
                if (studio == null) {
                    ToastUtils.showToast("请选择要绑定的工作室");
                    return;
                }
                showchooseStudioDialog(studio);
                break;
            case R.id.tv_search:
                String keyword = etSearch.getText().toString().trim();
                // A blank or whitespace-only entry is rejected, and mKeyword keeps its previous
                // value.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showToast("请输入工作室名称进行搜索");
                    return;
                }
                mKeyword = keyword;
                // A search loads a first page, so onNewData replaces the current rows instead of
                // appending to them.
                mPresenter.loadStudioData(false,mKeyword);
                break;
        }
    }

    private void showchooseStudioDialog(final StudioInfo studio) {
        new AlertDialog.Builder(getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle("提示")
                .setMessage("确定将本设备绑定 “" + studio.getName() + "” ?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both the id and the full StudioInfo are saved; SplashActivity's toHome
                        // checks the studio id when choosing between login and main.
                        MyApplication.setStudioId(studio.getId());
                        MyApplication.setStudioInfo(studio);
                        ToastUtils.showToast("已绑定" + studio.getName());
                        dialog.dismiss();
                        tomain();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    private void tomain() {
        MainActivity.start(getContext());
        // Finishing the host activity keeps Back from returning to studio selection after binding.
        getActivity().finish();
    }
}
