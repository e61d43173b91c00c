package com.jalrovik.sdk.sample;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ainemo.sdk.otf.NemoSDK;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;

/**
 * In-call screen of a Xiaoyu meeting: shows the dialled number; the hang-up button ends the call
 * and closes the screen. Started with the extra "number".
 */
public class XyCallActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xy_call);
        ((TextView) findViewById(R.id.tv_call_number)).setText("会议号：" + getIntent().getStringExtra("number"));
        findViewById(R.id.tv_hangup).setOnClickListener(v -> {
            NemoSDK.getInstance().hangup();
            finish();
        });
    }
}
