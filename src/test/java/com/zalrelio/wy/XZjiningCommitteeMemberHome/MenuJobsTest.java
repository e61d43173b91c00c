/*
 * These Robolectric tests run on a landscape tablet configuration and reach the main screen
 * through loginAndBindFirstStudio. From there they drive the side menu, its pager, the menu
 * settings screen, the menu picker and the system switches. The side menu and the pager stay in
 * step: the eleven default items give eleven pages, in the order of ALL_MENUS. The settings grid
 * and the picker start from that same order. Choices saved on the settings screens land in
 * SPUtils, and a main screen opened afterwards rebuilds its menu and pages from them. The helpers
 * row, switchedOn and drag turn list positions into views and touch gestures.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.net.selectserver.SelectServerActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main.MainActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main.MenuConfigActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main.SelectMenuActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main.SystemActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.splash.ChooseStudioActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.SPUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main shell (side menu and pages) and its settings screens. A landscape tablet, as the app is made for. */
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MenuJobsTest extends StartSupport {

    /**
     * This is the default menu in display order. It is compared with texts() of a list, so it uses
     * the List.toString form with a comma and a space between items.
     */
    private static final String ALL_MENUS = "[站点简介, 工作制度, 入驻委员, 活动发布, 工作动态, 群众留言, 视频会议, 工作白板, 全部站点, 新闻资讯, 学而书房]";

    /** The row at position, scrolled into view first. */
    private static View row(RecyclerView list, int position) {
        // scrollToPosition only requests a layout. The 100 ms idle lets that layout run, so
        // findViewHolderForAdapterPosition finds a holder even for a row that was off screen.
        list.scrollToPosition(position);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void mainShowsOnePagePerMenuItemAndAnswersTapsAndBack() {
        MainActivity main = loginAndBindFirstStudio();
        assertEquals("任城区政协委员工作站", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView menu = main.findViewById(R.id.menu_recyclerview);
        ViewPager pager = main.findViewById(R.id.viewpager);
        assertEquals(ALL_MENUS, texts(menu).toString());
        // The menu is also saved under the MENU key. This checks that one of its codes, SXZX, is
        // in it.
        assertTrue(SPUtils.getInstance().getString("MENU").contains("SXZX"));
        // There is one page per menu item, so 11.
        assertEquals(11, pager.getAdapter().getCount());

        // Tapping item 5 moves the pager to page 5. Only the selected row gets a background; the
        // others have none.
        click(row(menu, 5));
        assertEquals(5, pager.getCurrentItem());
        assertTrue(row(menu, 5).getBackground() != null);
        assertNull(row(menu, 0).getBackground());

        // A long press on item 0 only shows a toast naming the current studio.
        row(menu, 0).performLongClick();
        assertEquals("当前工作室：任城区政协委员工作站", toast());
        // A long press on the title reopens studio choice.
        main.findViewById(R.id.tv_title).performLongClick();
        follow(main, ChooseStudioActivity.class);

        // Back needs two presses. The first shows a toast and keeps main open; the second, with no
        // time passing in between, finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void whiteboardItemStartsTheBoardAppOrTheFallbackPage() {
        MainActivity main = loginAndBindFirstStudio();
        RecyclerView menu = main.findViewById(R.id.menu_recyclerview);
        // Item 7 is the whiteboard. No installed app answers the board package's launcher intent
        // yet, so the tap starts a VIEW intent for a web page instead.
        click(row(menu, 7));
        assertEquals(7, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        Intent fallback = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, fallback.getAction());
        assertEquals("https://www.baidu.com", fallback.getDataString());

        // An activity with a MAIN/LAUNCHER filter is registered under the board package. The
        // package manager can then resolve a launch intent for it, and the same tap now starts
        // that component.
        ComponentName board = new ComponentName("com.dss.teamboard", "com.dss.teamboard.BoardActivity");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(board);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(board, launcher);
        click(row(menu, 7));
        assertEquals(board, shadowOf(main).getNextStartedActivity().getComponent());
    }

    @Test
    public void menuSettingsChooseDragAndSaveTheMenus() {
        MainActivity main = loginAndBindFirstStudio();
        click(main.findViewById(R.id.iv_setting));
        MenuConfigActivity config = follow(main, MenuConfigActivity.class);
        assertEquals("Version 1.1.2.2", ((TextView) config.findViewById(R.id.tv_version)).getText().toString());
        // The settings screen shows the API address in use, which here is the tests' server URL.
        assertEquals(server.url(), ((TextView) config.findViewById(R.id.tv_condition)).getText().toString());
        // The default whiteboard package name is prefilled.
        assertEquals("com.dss.teamboard", ((EditText) config.findViewById(R.id.et_Packagenames)).getText().toString());
        RecyclerView grid = config.findViewById(R.id.recycler_menu);
        assertEquals(ALL_MENUS, texts(grid).toString());

        click(config.findViewById(R.id.tv_addMenu));
        SelectMenuActivity select = follow(config, SelectMenuActivity.class);
        RecyclerView all = select.findViewById(R.id.recyclerview);
        // The picker lists all 11 menus in the same order, so row 10 is the last.
        assertEquals("学而书房", ((TextView) row(all, 10).findViewById(R.id.tv_name)).getText().toString());
        // keep holds positions 5 and 9. A row is tapped only when its switch differs from the
        // wanted state, so the loop works whatever the picker starts with. Each row is checked
        // after its tap.
        List<Integer> keep = Arrays.asList(5, 9);
        for (int i = 0; i < 11; i++) {
            if (switchedOn(row(all, i)) != keep.contains(i)) {
                click(row(all, i));
            }
            assertEquals(keep.contains(i), switchedOn(row(all, i)));
        }
        // Saving finishes the picker. Idling the main looper lets the settings screen take the
        // result and refill the grid with items 5 and 9, in that order.
        click(select.findViewById(R.id.tv_save));
        assertTrue(select.isFinishing());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("[群众留言, 新闻资讯]", texts(grid).toString());
        click(config.findViewById(R.id.tv_addMenu)); // a menu checked and then cancelled stays out
        SelectMenuActivity cancelled = follow(config, SelectMenuActivity.class);
        // Row 0 is switched on, but the cancel below means it must not be saved.
        click(row(cancelled.findViewById(R.id.recyclerview), 0));
        click(cancelled.findViewById(R.id.tv_cancel));
        click(config.findViewById(R.id.tv_addMenu));
        RecyclerView shown = follow(config, SelectMenuActivity.class).findViewById(R.id.recyclerview);
        // Reopening the picker shows the saved choice: row 0 off and row 5 still on.
        assertFalse(switchedOn(row(shown, 0)));
        assertTrue(switchedOn(row(shown, 5)));

        // Dragging cell 1 onto cell 0 swaps the two menus.
        drag(grid, 1, 0);
        assertEquals("[新闻资讯, 群众留言]", texts(grid).toString());

        // After these two switches, the MoreMembers style and the package name are saved, the
        // assertions below read them back. SHOW_SIMPLE_HOME and SHOW_QRCODE are true, SHOW_DYNAMIC
        // is false and SHOW_STYLE is 1.
        click(config.findViewById(R.id.switch_activty));
        click(config.findViewById(R.id.switch_showQRcode));
        click(config.findViewById(R.id.rb_MoreMembers));
        ((EditText) config.findViewById(R.id.et_Packagenames)).setText("com.example.board");
        click(config.findViewById(R.id.tv_save));
        assertEquals("保存成功", toast());
        SPUtils sp = SPUtils.getInstance();
        assertTrue(sp.getBoolean("SHOW_SIMPLE_HOME") && sp.getBoolean("SHOW_QRCODE") && !sp.getBoolean("SHOW_DYNAMIC"));
        assertEquals(1, sp.getInt("SHOW_STYLE", 0));
        assertEquals("com.example.board", sp.getString("PACKAGE_NAMES"));

        // Saving also opens main again, rebuilt from the saved menu: two items in the dragged
        // order, and two pages.
        MainActivity again = follow(config, MainActivity.class);
        assertEquals("[新闻资讯, 群众留言]", texts(again.findViewById(R.id.menu_recyclerview)).toString());
        assertEquals(2, ((ViewPager) again.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    private static boolean switchedOn(View row) {
        // A switch counts as on only when its drawable was created from icon_switch_on.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_switch)).getDrawable()).getCreatedFromResId() == R.drawable.icon_switch_on;
    }

    /** A finger holds the cell at from (long press), moves it onto the cell at to, and lets go. */
    private static void drag(RecyclerView grid, int from, int to) {
        View source = row(grid, from);
        View target = row(grid, to);
        // The gesture starts at the source cell's centre.
        float x = source.getLeft() + source.getWidth() / 2f, y = source.getTop() + source.getHeight() / 2f;
        // a little past the target's centre, as a finger pushes a cell over its neighbour
        float tx = target.getLeft() + target.getWidth() / 2f + (target.getLeft() - source.getLeft()) * 0.3f;
        // For example, with a target 200 px to the left of the source, the end point lies 60 px
        // (200 × 0.3) beyond the target's centre, further to the left.
        float ty = target.getTop() + target.getHeight() / 2f + (target.getTop() - source.getTop()) * 0.3f;
        // All events share the down time t. Their event times run from t to t + 1300, in step with
        // the idle calls.
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        idleFor(1000); // held: the long press starts the drag
        // There are ten moves, each covering a tenth of the path 20 ms apart. Move 5, for example,
        // sits halfway.
        for (int i = 1; i <= 10; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000 + i * 20, MotionEvent.ACTION_MOVE,
                    x + (tx - x) * i / 10, y + (ty - y) * i / 10, 0));
            idleFor(20);
        }
        // The finger is released at the end point 1300 ms after the down. The last idle lets the
        // grid finish reordering before the test reads it.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, tx, ty, 0));
        idleFor(1000);
    }

    @Test
    public void menuSettingsRefuseEmptyChoicesAndRunTheirTools() {
        MainActivity main = loginAndBindFirstStudio();
        click(main.findViewById(R.id.iv_setting));
        MenuConfigActivity config = follow(main, MenuConfigActivity.class);

        ((EditText) config.findViewById(R.id.et_Packagenames)).setText(" ");
        click(config.findViewById(R.id.tv_save));
        assertEquals("会议白板包名不能为空", toast());
        assertEquals("", SPUtils.getInstance().getString("PACKAGE_NAMES"));

        click(config.findViewById(R.id.tv_clearKb));
        assertEquals("清除完成", toast());

        // The number of shown dialogs is taken first, so the wait ends only on the new dialog from
        // the version check.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(config.findViewById(R.id.tv_checkVersion));
        waitFor(() -> ShadowDialog.getShownDialogs().size() > dialogs);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("发现新版本 1.0.3"));
        // The version dialog is dismissed so that later dialogTexts calls do not see it.
        ShadowDialog.getLatestDialog().dismiss();

        click(config.findViewById(R.id.tv_SwitchCondition));
        follow(config, SelectServerActivity.class);

        click(config.findViewById(R.id.tv_addMenu));
        SelectMenuActivity select = follow(config, SelectMenuActivity.class);
        RecyclerView all = select.findViewById(R.id.recyclerview);
        // Every row that is switched on is turned off. Saving with nothing chosen is then refused
        // with a toast, and the picker stays open.
        for (int i = 0; i < 11; i++) {
            if (switchedOn(row(all, i))) {
                click(row(all, i));
            }
        }
        click(select.findViewById(R.id.tv_save));
        assertEquals("您还没选择任何菜单", toast());
        assertFalse(select.isFinishing());
    }

    @Test
    public void systemSwitchesAreSavedFromTheMenuLongPress() {
        MainActivity main = loginAndBindFirstStudio();
        // A long press on menu item 1 opens the system switches screen.
        row(main.findViewById(R.id.menu_recyclerview), 1).performLongClick();
        SystemActivity system = follow(main, SystemActivity.class);
        Switch zxy = system.findViewById(R.id.switch_zhengxieyun);
        Switch bdxs = system.findViewById(R.id.switch_bendixieshang);
        assertFalse(zxy.isChecked());
        assertTrue(bdxs.isChecked() && ((Switch) system.findViewById(R.id.switch_shuyuan)).isChecked());
        // Toggling these two and saving turns ZXY on and BDXS off, while ZXSY stays on. BDXS is
        // read with a default of true, so false proves it was stored.
        click(zxy);
        click(bdxs);
        click(system.findViewById(R.id.tv_save));
        assertEquals("保存成功", toast());
        SPUtils sp = SPUtils.getInstance();
        assertTrue(sp.getBoolean("ZXY") && !sp.getBoolean("BDXS", true) && sp.getBoolean("ZXSY"));
        // Saving returns to the main screen.
        follow(system, MainActivity.class);
    }
}
