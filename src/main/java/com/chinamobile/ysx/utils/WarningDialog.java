/*
 * A message dialog whose window is half the screen width plus 100 pixels, built with either a
 * single OK button that closes it or no button row at all. The three-argument constructor picks
 * the layout by type, setMsg fills the text, and showDelayDismiss shows the dialog and closes it
 * after two seconds, optionally finishing an activity.
 */
package com.chinamobile.ysx.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chinamobile.ysx.R;

public class WarningDialog extends Dialog {
	private Button btn1;
	private Button btn2;
	private Button btn3;
	private LinearLayout mBtnPanel;
	private TextView  mMsgView;
	private ImageView mTitleDivider;
	public static final int TYPE_SHOW_OK_BUTTON = 1;
	public static final int TYPE_SHOW_NO_BUTTON = 2;

	/**
	 * Inflates no layout, so the view fields stay null and setMsg needs the three-argument
	 * constructor.
	 */
	public WarningDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public WarningDialog(Context context, int theme,int type) {
		super(context, theme);
		Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		int width = getScreenWidth(context);
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// Integer math: on a 1080-pixel-wide screen, 1080*1/2 is 540, plus 100 gives 640.
		params.width = width * 1/2 +100 ;
		window.setAttributes(params);

		setContentView(R.layout.m_warning_layout);
		btn1 = (Button) findViewById(R.id.button1);
		btn2 = (Button) findViewById(R.id.button2);
		btn3 = (Button) findViewById(R.id.button3);
		mTitleDivider = (ImageView) findViewById(R.id.titleDivider);
		mBtnPanel = (LinearLayout)findViewById(R.id.buttonPanel);
		mMsgView = (TextView)findViewById(R.id.alertTitle);
		// A type matching neither constant keeps the layout's own button visibility and attaches
		// no listener.
		if(type == TYPE_SHOW_OK_BUTTON) {
			// INVISIBLE rather than GONE keeps both buttons' space, so the OK button stays in its
			// layout position.
			btn1.setVisibility(View.INVISIBLE);
			btn2.setVisibility(View.INVISIBLE);
			btn3.setVisibility(View.VISIBLE);
			btn3.setText(context.getString(R.string.ok));
			btn3.setOnClickListener(clickListener);
		}else if(type == TYPE_SHOW_NO_BUTTON) {
			mTitleDivider.setVisibility(View.GONE);
			mBtnPanel.setVisibility(View.GONE);
		}
	}
	
	public void setMsg(String msg) {
		mMsgView.setText(msg);
	}
	
	public void showDelayDismiss() {
		this.show();
		// The Handler binds to the calling thread's Looper, so this must run on a thread that has
		// one, such as the UI thread.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				WarningDialog.this.dismiss();
			}
		}, 2000);
	}
	
	public void showDelayDismiss(final  Activity activity,final  boolean isfinish) {
		this.show();
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				WarningDialog.this.dismiss();
				// The activity finishes only after the dialog is dismissed.
				if(isfinish) {
					activity.finish();
				}
			}
		}, 2000);
	}
	private  int getScreenWidth(Context context) {
		Resources resources = context.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		return dm.widthPixels ;
	}
	
	private View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			WarningDialog.this.dismiss();
		}
	};
}
