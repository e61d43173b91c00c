/*
 * Runs the app once from its launcher, as on a first start, and leaves a console trace and a PNG
 * for each screen it passes. The single test walks from splash to login, studio choice and the
 * main screen. At each step follow() starts the activity that the previous one requested, and
 * waitFor polls until network answers have filled the views. show() gathers the texts of the views
 * that lie on screen, using onScreen, and draws the decor view into a bitmap. Failure to draw or
 * save the PNG is printed, not thrown, so the walk still passes without native graphics.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.login.LoginActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main.MainActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.splash.ChooseStudioActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The README's start: the app from its launcher through MyApplication against the server replacement
 * (-Dbackend.data=FILE picks the data), driven as a first start: splash, login as the data's admin, the
 * first studio, the main screen. Prints each screen's texts and saves it as PNG under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AppStartTest extends StartSupport {

    @Test
    public void startsFromTheLauncherToTheMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        System.out.println("server: " + server.url());
        grantStorage();
        SplashActivity splash = launch();
        show("1-splash", splash);

        // The splash has to run for its full wait before it asks for the login activity, so
        // follow() would find no started activity any earlier.
        idleFor(8000);
        LoginActivity login = follow(splash, LoginActivity.class);
        assertTrue(texts(login.getWindow().getDecorView()).contains("用户登录"));
        show("2-login", login);

        login(login, "admin", "Admin@2024");
        ChooseStudioActivity choose = follow(login, ChooseStudioActivity.class);
        RecyclerView studios = choose.findViewById(R.id.recyclerview);
        waitFor(() -> studios.getAdapter().getItemCount() > 0);
        show("3-choose-studio", choose);

        // The first studio row is selected and its name is read, so the main screen's title can
        // later be checked against it.
        tapRow(studios, 0);
        String studio = ((TextView) studios.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
        click(choose.findViewById(R.id.tv_confirm));
        // Confirming opens a dialog, and the app moves on only after its positive button is
        // pressed.
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        MainActivity main = follow(choose, MainActivity.class);
        assertEquals(studio, ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        // The introduction is filled from a network answer, so the test polls until it has text
        // before taking the screenshot.
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_Introduction)).length() > 0);
        idleFor(500); // images
        show("4-main", main);
    }

    /** Texts of the views that lie on the screen (pages the pager keeps off screen are left out). */
    private static List<String> onScreen(View view, List<String> out) {
        // Views that are not shown, or that have no visible rectangle, are skipped together with
        // their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                onScreen(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Prints the texts of the screen and saves it as target/screens/NAME.png. */
    private static void show(String name, Activity screen) {
        View root = screen.getWindow().getDecorView();
        List<String> shown = new ArrayList<>();
        for (String t : onScreen(root, new ArrayList<>())) {
            shown.add(t.replace('\n', ' ').trim());
        }
        System.out.println("== " + name + " (" + screen.getClass().getSimpleName() + "): " + shown);
        try {
            // The bitmap takes the decor view's size in pixels, so the configured landscape
            // qualifiers decide the size of the PNG.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The folder is taken from the build.dir property, with target as the default, and is
            // created if missing.
            File dir = new File(System.getProperty("build.dir", "target"), "screens");
            dir.mkdirs();
            File png = new File(dir, name + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   saved " + png.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("   no PNG (native graphics not available here: " + e + ")");
        }
    }
}
