/*
 * An image that shows one of two switch drawables. It keeps no flag of its own, so callers hold
 * the on/off state and call setSwitchState whenever it changes.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;

/** An on/off switch picture. */
public class SwitchImageView extends AppCompatImageView {

    public SwitchImageView(Context context) {
        super(context);
    }

    public SwitchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwitchState(boolean on) {
        setImageResource(on ? R.drawable.icon_switch_on : R.drawable.icon_switch_off);
    }
}
