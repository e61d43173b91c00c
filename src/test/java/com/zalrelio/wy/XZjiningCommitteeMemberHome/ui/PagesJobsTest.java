/*
 * Tests open each page of the main screen through the side menu and check what it loads and how it
 * reacts to taps, swipes, pulls and paging. open finds the menu row by its menuId in
 * MainMenuAdapter, taps it, checks that the ViewPager moved to the same position, and returns the
 * fragment of exactly the wanted class. Preferences written through SPUtils before a page opens
 * choose its layout and the API address it calls. drain empties the queue of started activities so
 * the next one read belongs to the tap under test, and pull plays a swipe-to-refresh gesture and
 * ends the spinner's animation.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.AppTestSupport;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.UserActions;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.committeewall.CommitteeWallFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.cppcccloud.CppccCloudFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.home.HomeFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.home.SimpleHomeFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main.MainActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main.MainMenuAdapter;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main.MenuConfigActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.news.page.NewsPageFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.notice.NoticeDetailActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.notice.list.NoticeListFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.page.StudioPageFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.web.ShowWebActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.workdynamics.WorkDynamicsListFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.worksystem.WorkSystemListFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.Constant;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zalrelio.wy.XZjiningCommitteeMemberHome.UserActions.drag;
import static com.zalrelio.wy.XZjiningCommitteeMemberHome.UserActions.list;
import static com.zalrelio.wy.XZjiningCommitteeMemberHome.UserActions.tap;
import static com.zalrelio.wy.XZjiningCommitteeMemberHome.UserActions.textView;
import static org.robolectric.Shadows.shadowOf;

/** The pages of the main screen, each opened from the side menu of a started app. */
public class PagesJobsTest extends AppTestSupport {

    /**
     * The introduction the st01 studio shows on the simple home, kept as a constant because of its
     * length.
     */
    private static final String RC_INTRO = "任城区政协委员工作站成立于2020年，入驻委员12名，围绕民生实事开展协商议事、联系群众活动。";

    @Test
    public void simpleHomeShowsTheStudioWithQrCodeAndReloadsOnPull() throws Exception {
        // Both preferences are written before startMain, so the JYJS page comes up as the simple
        // home with the QR code block shown.
        SPUtils.getInstance().put(MenuConfigActivity.SHOW_SIMPLE_HOME, true);
        SPUtils.getInstance().put(MenuConfigActivity.SHOW_QRCODE, true);
        SimpleHomeFragment home = open(startMain("st01"), "JYJS", SimpleHomeFragment.class);
        View v = home.getView();
        // The studio data loads asynchronously; once the contact name is shown, the other texts
        // checked below are expected to be there with it.
        waitFor(() -> texts(v).contains("联系人： 王敏"));
        assertTrue(texts(v).containsAll(Arrays.asList(RC_INTRO, "联系方式： 0537-2211001", "联系地址： 济宁市任城区古槐路88号", "扫码访问")));
        // Images come later than the texts, so each image view is awaited until its placeholder is
        // replaced by a BitmapDrawable.
        waitFor(() -> ((ImageView) v.findViewById(R.id.iv_qrcode)).getDrawable() instanceof BitmapDrawable);
        waitFor(() -> ((ImageView) v.findViewById(R.id.iv_studioImg)).getDrawable() instanceof BitmapDrawable);
        SwipeRefreshLayout swipe = v.findViewById(R.id.swipe_refresh_layout);
        // The spinner must be idle after the first load, so that the same check after the pull
        // shows the refresh also ended.
        assertFalse(swipe.isRefreshing());

        bindStudio("test-token", "1", "st02"); // the device was bound to another studio meanwhile
        // The pull must fetch the newly bound st02 studio, whose contact is 李强, rather than show
        // st01's cached data.
        pull(swipe);
        waitFor(() -> texts(v).contains("联系人： 李强"));
        assertTrue(texts(v).contains("联系地址： 济宁市兖州区建设东路16号"));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void fullHomeShowsTheStudioTheNoticesBannerAndWorkDynamics() {
        HomeFragment home = open(startMain("st01"), "JYJS", HomeFragment.class);
        View v = home.getView();
        // The home fills three parts separately, studio, notices banner and work dynamics, so the
        // wait lasts until one text of each is shown.
        waitFor(() -> texts(v).contains("联系人： 王敏") && texts(v).contains("工作站召开老旧小区改造协商会")
                && texts(v).contains("“委员进社区”健康义诊活动"));
        assertEquals(View.INVISIBLE, v.findViewById(R.id.ll_Qrcode).getVisibility()); // SHOW_QRCODE off
        assertTrue(texts(v.findViewById(R.id.banner_view)).containsAll(Arrays.asList("发起站点： 任城区政协委员工作站",
                "活动时长： 1天", "活动类型： 惠民服务", "报名截止时间： 2024-06-05", "活动开始时间： 2024-06-08 09:00",
                "活动地点： 古槐街道社区服务中心", "组织部门： 任城区政协提案委")));
        RecyclerView dynamics = v.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("工作站召开老旧小区改造协商会", "发布时间：2024-05-10", "委员走访辖区企业听取意见",
                "发布时间：2024-04-28"), texts(dynamics));
        // The second dynamic has no picture, so its image view is GONE rather than left empty.
        assertEquals(View.GONE, dynamics.getChildAt(1).findViewById(R.id.iv_img).getVisibility());

        // Clears the queued starts so that follow reads the banner tap's start and not an earlier
        // one.
        drain();
        // The banner's first child holds the pages; its first child is the page of the first
        // notice, which takes the click.
        click(((ViewGroup) ((ViewGroup) v.findViewById(R.id.banner_view)).getChildAt(0)).getChildAt(0));
        NoticeDetailActivity detail = follow(home.getActivity(), NoticeDetailActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("活动主题： “委员进社区”健康义诊活动"));
    }

    @Test
    public void homeOfAStudioTheServerDoesNotKnowShowsItsMessage() {
        SPUtils.getInstance().put(MenuConfigActivity.SHOW_SIMPLE_HOME, true);
        // The server knows no studio st07, so the simple home only gets the 记录不存在 message, stops
        // its spinner and leaves the st01 texts out.
        SimpleHomeFragment home = open(startMain("st07"), "JYJS", SimpleHomeFragment.class);
        waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(((SwipeRefreshLayout) home.getView().findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        assertFalse(texts(home.getView()).contains("联系人： 王敏"));
    }

    @Test
    public void noticesPageThroughAndATapShowsTheNoticeWhoseFileDownloadsAndOpens() throws Exception {
        MainActivity main = startMain("st07");
        RecyclerView list = listOf(open(main, "HDYG", NoticeListFragment.class));
        // The first page holds 20 notices; scrolling to index 19, the last row, asks for the next
        // page, which holds one more, giving 21.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(19);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        list.scrollToPosition(20);
        waitFor(() -> texts(list).contains("分页活动21"));
        // Scrolls back to the top so the first notice's row is laid out again for openNotice to
        // tap.
        list.scrollToPosition(0);
        waitFor(() -> texts(list).contains("分页活动01"));
        assertTrue(texts(list).containsAll(Arrays.asList("发起站点： t7测试站", "活动类型： 调研视察")));

        NoticeDetailActivity detail = openNotice(main, list);
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("活动预告详情", "活动主题： 分页活动01", "发起站点： t7测试站",
                "组织单位： t7组织单位", "活动时长： 3天", "活动类型： 调研视察", "报名截止时间： 2024-07-01",
                "活动开始时间： 2024-07-05 09:00", "活动地点： t7活动地点", "报名表.txt", "活动须知.doc")));
        WebView web = detail.findViewById(R.id.webview);
        // The notice body goes to the WebView as HTML data rather than a URL, so the shadow's last
        // loaded data is compared.
        assertEquals("<p>t7活动正文</p>", shadowOf(web).getLastLoadData().data);

        // The first file row is 报名表.txt. The download is awaited through its toast, read back from
        // the t7nf1 folder under FILE_ROOT, and opened with an ACTION_VIEW intent naming the same
        // file.
        click(((RecyclerView) detail.findViewById(R.id.recycler_files)).getChildAt(0));
        waitFor(() -> "报名表.txt下载成功，请查看".equals(ShadowToast.getTextOfLatestToast()));
        File file = new File(Constant.FILE_ROOT, "t7nf1/报名表.txt");
        assertEquals("报名表\n姓名：\n联系电话：\n所在社区：\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("报名表.txt", view.getData().getLastPathSegment());
    }

    @Test
    public void noticeFileMissingOnTheServerShowsItsNameWithTheErrorAndOpensNothing() {
        MainActivity main = startMain("st07");
        RecyclerView list = listOf(open(main, "HDYG", NoticeListFragment.class));
        waitFor(() -> texts(list).contains("分页活动01"));
        NoticeDetailActivity detail = openNotice(main, list);
        // The second file row is 活动须知.doc, which the server does not have. The toast starts with
        // the file name and is longer than it because the error follows, and no viewer is started.
        click(((RecyclerView) detail.findViewById(R.id.recycler_files)).getChildAt(1));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("活动须知.doc"));
        assertTrue(ShadowToast.getTextOfLatestToast().length() > "活动须知.doc".length());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void workDynamicsPageThroughInTheHomeRows() {
        RecyclerView list = listOf(open(startMain("st07"), "HDDT", WorkDynamicsListFragment.class));
        // Work dynamics page through like the notices: 20 rows at first, then one more after
        // scrolling to index 19.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals(Arrays.asList("分页动态01", "发布时间：2024-06-01", "分页动态02", "发布时间：2024-06-02"),
                texts(list).subList(0, 4));
        // Only the first dynamic has a picture, so only its row shows the image view.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_img).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.iv_img).getVisibility());
        list.scrollToPosition(19);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        list.scrollToPosition(20);
        waitFor(() -> texts(list).contains("分页动态21"));
    }

    @Test
    public void workRulesListTheStudiosAndTheCommonRules() {
        RecyclerView list = listOf(open(startMain("st01"), "GZZD", WorkSystemListFragment.class));
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // trimmed drops the trailing line breaks of the HTML bodies. Each rule gives three texts
        // (title, date, body), so subList(0, 6) covers the first two rules.
        assertEquals(Arrays.asList("政协委员工作站工作规则", "发布时间：2023-01-10", "第一条 为规范委员工作站运行，制定本规则……",
                "委员轮值接待制度", "发布时间：2023-03-01", "委员每月轮值接待群众不少于一次……"), trimmed(list).subList(0, 6));
    }

    @Test
    public void listPageThatCannotReachTheServerOffersARetry() {
        MainActivity main = startMain("st02");
        // The unreachable address is written after startMain but before the page opens, so only
        // the page's first load fails.
        SPUtils.getInstance("API").put("INPUTAPIADDRESS", "http://127.0.0.1:1");
        WorkSystemListFragment page = open(main, "GZZD", WorkSystemListFragment.class);
        waitFor(() -> texts(page.getView()).contains("加载失败，点击重试"));
        assertNotNull(ShadowToast.getTextOfLatestToast());

        // The real address is restored before the retry, so the second load succeeds. The retry
        // text's parent is clicked because that view takes the tap.
        SPUtils.getInstance("API").put("INPUTAPIADDRESS", server.url());
        click((View) textView(page.getView(), "加载失败，点击重试").getParent());
        RecyclerView list = listOf(page);
        waitFor(() -> texts(page.getView()).contains("政协委员工作站工作规则"));
        assertFalse(texts(page.getView()).contains("加载失败，点击重试"));
        // st02 has a single rule, unlike the three of st01 in the test above.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void committeeWallShowsTheMembersOfTheStudio() {
        RecyclerView list = listOf(open(startMain("st01"), "WYQ", CommitteeWallFragment.class));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Each member row gives three texts: name, sector with title, and workplace.
        assertEquals(Arrays.asList("刘建国", "经济界 市政协委员", "济宁某建设集团", "陈晓燕", "医药卫生界 区政协常委", "任城区人民医院"),
                texts(list));
    }

    @Test
    public void allStudiosPageListsTheStudios() {
        RecyclerView list = listOf(open(startMain("st01"), "GZZ", StudioPageFragment.class));
        waitFor(() -> texts(list).contains("任城区政协委员工作站"));
        assertTrue(texts(list).containsAll(Arrays.asList("任城区政协委员工作站", "联系人： 王敏", "联系方式： 0537-2211001",
                "联系地址： 济宁市任城区古槐路88号", "兖州区政协委员工作站")));
    }

    @Test
    public void whiteboardPageButtonStartsTheInstalledApp() throws Exception {
        MainActivity main = startMain("st01");
        // Drained before the menu tap, so the single read at the next step removes exactly the
        // tap's own start.
        drain();
        CppccCloudFragment page = open(main, "BDXS", CppccCloudFragment.class);
        shadowOf(main).getNextStartedActivity(); // the menu tap's own start (MenuJobsTest covers it)

        // A launchable activity of the whiteboard package is registered with the shadow package
        // manager, so the page finds the app installed; the started intent must name that same
        // component.
        ComponentName board = new ComponentName("com.dss.teamboard", "com.dss.teamboard.MainActivity");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(board);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(board, launcher);
        click(page.getView().findViewById(R.id.tv_open));
        assertEquals(board, shadowOf(main).getNextStartedActivity().getComponent());
    }

    @Test
    public void newsPageHasAllTabAndTheStudiosColumnsEachListingItsNews() {
        NewsPageFragment page = open(startMain("st07"), "XWZX", NewsPageFragment.class);
        TabLayout tabs = page.getView().findViewById(R.id.tabLayout);
        // Tabs arrive with the columns from the server, so the wait is for all four: 所有 plus three
        // columns.
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("所有", tabs.getTabAt(0).getText().toString());
        assertEquals("政协要闻", tabs.getTabAt(1).getText().toString());
        assertEquals("委员风采", tabs.getTabAt(2).getText().toString());
        assertEquals("分页栏目", tabs.getTabAt(3).getText().toString()); // st01's own column is not shown

        ViewPager pager = page.getView().findViewById(R.id.viewpager);
        RecyclerView all = newsList(page, 0);
        waitFor(() -> texts(all).contains("市政协召开主席会议"));
        assertEquals(20, all.getAdapter().getItemCount()); // the first page of all columns' news
        // Each news row gives three texts (title, source with date, summary), so the fourth text
        // is the second row's title.
        assertEquals(Arrays.asList("市政协召开主席会议", "济宁政协    发布时间：2024-05-12", "会议研究部署近期重点工作。",
                "刘建国委员：做群众身边的“连心桥”"), trimmed(all).subList(0, 4));
        assertEquals(View.VISIBLE, all.getChildAt(0).findViewById(R.id.iv_img).getVisibility());
        assertEquals(View.GONE, all.getChildAt(1).findViewById(R.id.iv_img).getVisibility());

        tap(all.getChildAt(0)); // a row takes a finger (it opens nothing)
        drag(pager, -pager.getWidth() * 0.8f, 0); // a swipe shows the next column
        assertEquals(1, pager.getCurrentItem());
        RecyclerView column = newsList(page, 1);
        waitFor(() -> column.getAdapter().getItemCount() == 2);
        // The column holds two rows, so texts 0 and 3 are their titles.
        assertEquals(Arrays.asList("市政协召开主席会议", "全市政协系统委员工作站建设推进会举行"),
                Arrays.asList(texts(column).get(0), texts(column).get(3)));

        // Selecting the tab moves the pager to column 3, which pages through like the notices: 20
        // rows, then 21.
        tabs.getTabAt(3).select();
        RecyclerView paged = newsList(page, 3);
        waitFor(() -> paged.getAdapter().getItemCount() == 20);
        paged.scrollToPosition(19);
        waitFor(() -> paged.getAdapter().getItemCount() == 21);
        paged.scrollToPosition(20);
        waitFor(() -> texts(paged).contains("分页新闻21"));
    }

    @Test
    public void boardButtonOfTheSettingsOpensTheBoardPage() {
        MainActivity main = startMain("st01");
        drain();
        click(main.findViewById(R.id.iv_setting));
        MenuConfigActivity config = follow(main, MenuConfigActivity.class);
        // The board button in the settings page opens the web page titled 运行动态 at the board URL,
        // and its back button finishes that activity.
        click(config.findViewById(R.id.tv_joinKb));
        ShowWebActivity web = follow(config, ShowWebActivity.class);
        assertEquals("运行动态", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://203.0.113.15:8090/zyzx-zht-board/#/workstationStatistics",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        click(web.findViewById(R.id.tv_back));
        assertTrue(web.isFinishing());
    }

    // ---------------------------------------------------------------- navigation as a user

    /** Taps the side menu's row of menuId and returns the page the main screen then shows. */
    private static <T extends Fragment> T open(MainActivity main, String menuId, Class<T> type) {
        RecyclerView menu = main.findViewById(R.id.menu_recyclerview);
        MainMenuAdapter adapter = (MainMenuAdapter) menu.getAdapter();
        int position = 0;
        // The row is matched by menuId rather than by its label, so renamed menu texts do not
        // affect the lookup.
        while (!menuId.equals(adapter.getItem(position).getMenuId())) {
            position++;
        }
        // Scrolls first and idles, so the row is laid out and findViewHolderForAdapterPosition
        // returns its holder.
        menu.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        click(menu.findViewHolderForAdapterPosition(position).itemView);
        // Menu positions and pager pages share indexes, so the tapped row's position must become
        // the pager's current item.
        assertEquals(position, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Exact class comparison: a subclass of type is not returned, unlike
            // UserActions.openMenu, which uses isInstance.
            if (f.getClass() == type) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The texts shown, without the line breaks that end HTML paragraphs. */
    private static List<String> trimmed(View v) {
        List<String> out = texts(v);
        // Trims in place the list texts returned, so only the copy given to the caller changes.
        out.replaceAll(String::trim);
        return out;
    }

    private static RecyclerView listOf(Fragment page) {
        return list(page.getView());
    }

    private static RecyclerView newsList(NewsPageFragment page, int tab) {
        ViewPager pager = page.getView().findViewById(R.id.viewpager);
        // Idles first so the pager's pending page for this tab is created and has a view to
        // search.
        shadowOf(Looper.getMainLooper()).idle();
        return list(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab).getView());
    }

    private static NoticeDetailActivity openNotice(MainActivity main, RecyclerView list) {
        drain();
        tap(textView(list, "分页活动01"));
        NoticeDetailActivity detail = follow(main, NoticeDetailActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("活动主题： 分页活动01"));
        return detail;
    }

    /** Forgets the activities asked for so far (the splash's permission request is still queued). */
    private static void drain() {
        // Each call removes one queued start; the loop stops at the first null, when the queue is
        // empty.
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /**
     * A finger pulling the refresh layout down from its top. The spinner's settle animation ends in a
     * drawn frame, which Robolectric does not draw: its end is delivered to the spinner as drawing would.
     */
    private static void pull(ViewGroup v) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        // Goes down 5 px below the top in the middle of the width, then makes ten moves of 40 px
        // each 20 ms apart, ending at y 405. The up follows at 220 ms, 400 px below the start.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, 5 + i * 40, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, 405, 0));
        // One second of idle lets the refresh start and the settle animation run to its last
        // frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // onAnimationEnd is a protected View method, so it is called through reflection on each
        // child whose class is named CircleImageView, the spinner.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < v.getChildCount(); i++) {
            if (v.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
                end.invoke(v.getChildAt(i));
            }
        }
        // Idles again so the work queued by the animation's end runs before the test checks the
        // spinner.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
