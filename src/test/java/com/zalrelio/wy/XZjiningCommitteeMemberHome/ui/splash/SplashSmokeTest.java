package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.splash;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.AppTestSupport;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashSmokeTest extends AppTestSupport {
    @Test
    public void splashGoesToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println(texts(splash.getWindow().getDecorView()));
        click(splash.findViewById(R.id.tv_join));
        LoginActivity login = follow(splash, LoginActivity.class);
        waitFor(() -> true);
        System.out.println(texts(login.getWindow().getDecorView()));
    }
}
