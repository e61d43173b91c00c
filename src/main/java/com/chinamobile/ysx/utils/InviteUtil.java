/*
 * Builds Android intents for sharing text: one opens an SMS composer with the message filled in,
 * the other wraps an e-mail intent in an app chooser. Neither method starts anything; the returned
 * Intent still has to be started.
 */
package com.chinamobile.ysx.utils;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class InviteUtil {


    /**
     * 发短信
     * @param msg
     * @return
     */
    public static Intent sendSMS(String msg){
        // An smsto: URI with no number leaves the recipient for the user to enter; the text
        // travels in the sms_body extra.
        Uri smsToUri = Uri.parse("smsto:");
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
        sendIntent.putExtra("sms_body",msg);
        return sendIntent;
    }

    /**
     * 发邮件
     * @param title 邮箱标题
     * @param content 邮箱内容
     * @param file 附件
     * @param emailUrl 邮箱地址
     * @return
     */
    public static Intent sendEmail(String title, String content, File file, String emailUrl){
        Intent email = new Intent(Intent.ACTION_SENDTO);
        email.setType("plain/text");
        email.setData(Uri.parse("mailto:"));
        // EXTRA_EMAIL takes an array, so the single address is wrapped in a one-element one.
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{emailUrl});
        email.putExtra(Intent.EXTRA_SUBJECT, title);
        email.putExtra(Intent.EXTRA_TEXT, content);
        // With a null file no attachment extra is added.
        if (file != null){
            email.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }

// 调用系统的邮件系统
        return Intent.createChooser(email, title);
    }
}
