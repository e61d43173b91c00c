package com.zalrelio.wy.XZjiningCommitteeMemberHome;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main.MainActivity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What a user's finger does on the main screen and in lists (used by the QZLY and SXZX job tests). */
public final class UserActions {
    private UserActions() {
    }

    /** Taps the side menu item with this name and returns the page it shows. */
    public static <T extends Fragment> T openMenu(MainActivity main, String name, Class<T> page) {
        // the splash's storage permission request is still queued; it is not part of these jobs
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        RecyclerView menu = main.findViewById(R.id.menu_recyclerview);
        View row = null;
        for (int i = 0; row == null && i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            TextView label = findText(menu, name);
            row = label == null ? null : item(label);
        }
        assertNotNull("no menu item " + name, row);
        AppTestSupport.click(row);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getUserVisibleHint()) {
                return page.cast(f);
            }
        }
        throw new AssertionError(name + " does not show " + page.getSimpleName());
    }

    /** The visible TextView under root that shows exactly this text. */
    public static TextView textView(View root, String text) {
        TextView found = findText(root, text);
        assertNotNull("no text " + text, found);
        return found;
    }

    /** The list row (a RecyclerView's child) that holds this text. */
    public static View item(View root, String text) {
        return item(textView(root, text));
    }

    private static View item(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first list under root. */
    public static RecyclerView list(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger drag from the middle of the view by (dx, dy) pixels in ten moves, dispatched from its window. */
    public static void drag(View v, float dx, float dy) {
        touch(v, dx, dy, 10);
    }

    /** A finger tap at the middle of the view, dispatched from its window (list rows take touches). */
    public static void tap(View v) {
        // scrolled into sight first, as a user would
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        touch(v, 0, 0, 0);
    }

    /** Down at the middle of the view, moves by (dx, dy) in steps 20 ms apart, up 50 ms after the last. */
    private static void touch(View v, float dx, float dy, int moves) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= moves; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i / moves, y + dy * i / moves, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * moves + 50, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
