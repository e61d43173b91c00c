/*
 * Centered dialog, styled by R.style.MyDialog, that offers leaving or ending a meeting and
 * forwards each tap to the OnLeaveListener given to the constructor.
 */
package com.chinamobile.ysx.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chinamobile.ysx.R;

public class MyDialog extends Dialog {
    private OnLeaveListener onLeaveListener;
    TextView tv_leave;
    TextView tv_end;

    /**
     * The listener is called directly on each tap, so it must not be null; the dialog does not
     * dismiss itself, so the listener decides.
     */
    public MyDialog(Context context, OnLeaveListener onLeaveListener) {
        super(context, R.style.MyDialog);
        this.onLeaveListener = onLeaveListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_center);
        tv_leave = findViewById(R.id.tv_leave);
        tv_end = findViewById(R.id.tv_end);
        //点击离开会议
        tv_leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLeaveListener.onLeave();
            }
        });
        //点击结束会议
        tv_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLeaveListener.onEnd();
            }
        });
    }

    public interface OnLeaveListener {
        //点击离开
        void onLeave();

        //点击结束会议
        void onEnd();
    }

    /**
     * tv_end is assigned only in onCreate, which runs on the first show or create, so calling this
     * earlier throws NullPointerException.
     */
    public void hideEndbutton() {
        tv_end.setVisibility(View.GONE);
    }

}
