package com.zalrelio.wy.XZjiningCommitteeMemberHome.view.stateview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A layer over a layout's content: hidden while the content shows (showContent), covering it with a
 * "tap to retry" message after a failure (showRetry).
 */
public class StateView extends FrameLayout {

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    private OnRetryClickListener mListener;

    private StateView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        TextView retry = new TextView(context);
        retry.setText("加载失败，点击重试");
        retry.setTextSize(20);
        retry.setGravity(Gravity.CENTER);
        addView(retry, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRetryClick();
            }
        });
        setVisibility(GONE);
    }

    /** Puts a StateView on top of root (a ViewGroup), or returns the one already there. */
    public static StateView inject(View root) {
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof StateView) {
                return (StateView) group.getChildAt(i);
            }
        }
        StateView stateView = new StateView(root.getContext());
        group.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public void showRetry() {
        setVisibility(VISIBLE);
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        mListener = listener;
    }
}
