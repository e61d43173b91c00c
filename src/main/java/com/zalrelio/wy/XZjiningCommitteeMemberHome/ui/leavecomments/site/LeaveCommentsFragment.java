/*
 * Hosts the paged leave-comment list. The base list fragment asks for pages through refresh and
 * loadMoreData, the presenter fetches them, and the results come back through the view callbacks,
 * which replace the rows, append to them or end paging. The fragment also listens on the default
 * EventBus for a string event that forces a full reload, registering when its content view is
 * built and unregistering in onDestroyView. Tapping a row opens the detail screen.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.leavecomments.site;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.leavecomments.detail.LeaveCommentDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LeaveCommentsFragment extends BaseListFragment<LeaveCommentsInfo, LeaveCommentsPresenter> implements LeaveCommentsContract.ILeaveCommentsView {


    public static LeaveCommentsFragment getInstance() {
        return new LeaveCommentsFragment();
    }

    @Override
    protected LeaveCommentsPresenter createPresenter() {
        return new LeaveCommentsPresenter(this);
    }

    @Override
    protected BaseQuickAdapter<LeaveCommentsInfo, BaseViewHolder> createBaseQuickAdapter() {
        // Null starts the adapter with no rows; they arrive later through setNewData.
        return new LeaveCommentsAdapter(null);
    }

    /**
     * Every String posted on the default bus reaches this method on the main thread, but only the
     * exact value "LeaveCommentsFragmentRefresh" reloads; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (TextUtils.equals("LeaveCommentsFragmentRefresh", event)) {
            refresh();
        }
    }

    @Override
    protected void refresh() {
        mPresenter.loadData(false);
    }

    @Override
    protected void loadMoreData(List<LeaveCommentsInfo> data) {
        mPresenter.loadData(true);
    }

    @Override
    protected View getContentView() {
        View view = View.inflate(getContext(), R.layout.fragment_leave_comments_layout, null);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        // Registration here is matched by unregistration in onDestroyView, so a rebuilt view can
        // register again without EventBus rejecting a duplicate subscriber.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewData(List<LeaveCommentsInfo> leaveCommentsInfos) {
        mStateView.showContent();
        setNewData(leaveCommentsInfos);
    }

    @Override
    public void onMoreData(List<LeaveCommentsInfo> leaveCommentsInfos) {
        addData(leaveCommentsInfos);
    }

    @Override
    public void onDataEmpty(String msg) {
        // An empty result still shows the content state with the adapter cleared, not the retry
        // view used for a failed first load.
        mStateView.showContent();
        setNewData(null);
    }

    @Override
    public void onNewDataFail(String msg) {
        mStateView.showRetry();
    }

    @Override
    public void noMore(String msg) {
        loadDataEnd();
    }

    @Override
    public void loadMoreError(String msg) {
        loadDataFail();
    }

    @Override
    protected void onItemClick(View view, int position, LeaveCommentsInfo leaveCommentsInfo) {
        // The second argument prefers the record's user id and falls back to its studio id when
        // the user id is null or empty.
        LeaveCommentDetailActivity.start(getContext(), leaveCommentsInfo.getId(),
                TextUtils.isEmpty(leaveCommentsInfo.getUserId()) ? leaveCommentsInfo.getStudioId() : leaveCommentsInfo.getUserId());
    }
}
