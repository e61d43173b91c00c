package com.zalrelio.wy.XZjiningCommitteeMemberHome.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/** A spinning progress circle over the screen while something loads. */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        this(context, true);
    }

    /** isCanDismiss: whether Back closes it. */
    public CustomDialog(Context context, boolean isCanDismiss) {
        super(context);
        setContentView(new ProgressBar(context));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(isCanDismiss);
        setCanceledOnTouchOutside(false);
    }
}
