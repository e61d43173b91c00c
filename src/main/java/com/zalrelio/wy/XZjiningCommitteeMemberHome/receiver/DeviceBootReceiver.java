/*
 * Handles two broadcasts. The system boot-completed action opens the splash screen in a new task,
 * and the app's own restart action hands off to AppUtils.reStarApp. Any other action is ignored.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.splash.SplashActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.AppUtils;

/**
 * 监听开机启动和重启广播
 */
public class DeviceBootReceiver extends BroadcastReceiver {

    public static final String ACTION_BOOT = "android.intent.action.BOOT_COMPLETED";
    public static final String RESTART = "com.example.restart.RECEIVER";
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(RESTART)){
            AppUtils.reStarApp(context);
        }else if(action.equals(ACTION_BOOT)){
            MainPageGo(context);
        }


    }
    //打开启动页
    private void MainPageGo(Context context) {
        Intent main = new Intent(context, SplashActivity.class);
        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//开机启动需要加这个标识
        context.startActivity(main);
    }
}
