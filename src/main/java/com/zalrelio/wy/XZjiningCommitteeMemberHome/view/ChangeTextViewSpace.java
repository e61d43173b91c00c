package com.zalrelio.wy.XZjiningCommitteeMemberHome.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView with extra space between its letters (setSpacing). */
public class ChangeTextViewSpace extends AppCompatTextView {

    public ChangeTextViewSpace(Context context) {
        super(context);
    }

    public ChangeTextViewSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeTextViewSpace(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** spacing 0 = normal; each unit adds 1/30 of the text size between letters (5 = 1/6 em). */
    public void setSpacing(float spacing) {
        setLetterSpacing(spacing / 30f);
    }
}
