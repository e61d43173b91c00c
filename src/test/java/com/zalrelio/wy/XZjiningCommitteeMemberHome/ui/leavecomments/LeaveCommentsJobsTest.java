/*
 * Drives the citizens' message page through the app's own screens against the in-JVM server
 * replacement, so every list, detail, reply and download comes from the tests' data. Each test
 * binds the device to a studio whose data suits it (st01 for full messages, st08 for an open
 * message to answer, st09 for paging and a missing file), opens the page from the side menu and
 * reaches a message's detail through openDetail, which chains openQzly, siteList and a row tap.
 * Answers arrive on network threads, so each check that depends on the server polls with waitFor
 * instead of reading the screen at once.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.leavecomments;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library.banner.BannerLayout;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.AppTestSupport;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.leavecomments.detail.LeaveCommentDetailActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.leavecomments.page.LeavePageFragment;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main.MainActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.showimg.ShowImgActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ActivityUtils;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.Constant;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zalrelio.wy.XZjiningCommitteeMemberHome.UserActions.drag;
import static com.zalrelio.wy.XZjiningCommitteeMemberHome.UserActions.item;
import static com.zalrelio.wy.XZjiningCommitteeMemberHome.UserActions.openMenu;
import static com.zalrelio.wy.XZjiningCommitteeMemberHome.UserActions.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Citizens' messages (QZLY) – list, detail, reply, attachments and images. */
public class LeaveCommentsJobsTest extends AppTestSupport {

    /**
     * Status labels of a list row, one character per line, so a row's text must match them
     * exactly, newlines included.
     */
    private static final String REPLIED = "已\n回\n复";
    private static final String OPEN = "未\n回\n复";

    @Test
    public void qzlyPageSwitchesTabsAndPagesThroughTheStudiosMessages() {
        MainActivity main = startMain("st09");
        LeavePageFragment page = openQzly(main);
        RecyclerView list = siteList(page);
        // The first page of st09 holds 20 rows; the 21st message only comes with the next page.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        List<String> rows = texts(list);
        assertTrue(rows.contains("留言主题： 分页留言01"));
        assertEquals(REPLIED, rows.get(0));
        // The status label is collected just before its row's title, so the entry at the title's
        // index minus one is that row's status.
        assertEquals(OPEN, rows.get(rows.indexOf("留言主题： 分页留言02") - 1));

        // The other tab shows its empty text and none of the site's rows; switching back must
        // bring them again.
        click(page.getView().findViewById(R.id.tv_iSZMessage));
        assertTrue(texts(page.getView()).contains("暂无内容"));
        assertFalse(texts(page.getView()).contains("留言主题： 分页留言01"));
        click(page.getView().findViewById(R.id.tv_SiteMessage));
        assertTrue(texts(page.getView()).contains("留言主题： 分页留言01"));

        // Scrolling to the last of the 20 rows asks for the next page, which adds one row, so the
        // count goes from 20 to 21.
        list.scrollToPosition(19);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        list.scrollToPosition(20);
        waitFor(() -> texts(list).contains("留言主题： 分页留言21"));

        main.recreate(); // turned: the page comes back with the two tabs it had, none added over them
        shadowOf(Looper.getMainLooper()).idle();
        // The old main reference belongs to the destroyed activity, so the recreated one is taken
        // from the top of the app's activity stack.
        LeavePageFragment turned = openQzly((MainActivity) ActivityUtils.getTopActivity());
        assertEquals(2, turned.getChildFragmentManager().getFragments().size());
    }

    @Test
    public void detailShowsMessageWithImagesAndRepliesWithImagesAndFiles() {
        LeaveCommentDetailActivity detail = openDetail(startMain("st01"), "关于古槐路老旧小区加装电梯的建议");
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("关于古槐路老旧小区加装电梯的建议", "留言人：张先生",
                "留言时间：2024-05-08 09:30:00", "联系方式：13905371234",
                "古槐路多个老旧小区住户以老年人为主，上下楼困难，建议推进加装电梯并给予补贴。",
                "留言人：张先生", "补充：3号楼已有住户自发征集意见。", "附件：", "意见征集表.pdf")));
        // The message has two images and the first reply has one, each in its own list.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recycl_msg_img)).getAdapter().getItemCount());
        RecyclerView replies = detail.findViewById(R.id.recycl_Reply);
        RecyclerView replyImages = replies.getChildAt(0).findViewById(R.id.recyclerview);
        assertEquals(1, replyImages.getAdapter().getItemCount());
    }

    @Test
    public void replyIsRefusedWhenEmptyThenStoredShownAndMarkedInTheList() {
        MainActivity main = startMain("st08");
        RecyclerView list = siteList(openQzly(main));
        waitFor(() -> texts(list).contains(OPEN));
        drag(list, 0, -600); // past the list's end, twice: its rows still take taps
        drag(list, 0, -600);
        // openDetail taps through tap, which first scrolls the row into sight, so the row can sit
        // outside the visible area after the drags.
        LeaveCommentDetailActivity detail = openDetail(main, "测试回复留言");
        EditText box = detail.findViewById(R.id.et_comment);

        // Text of spaces only is refused like empty text, with the same toast.
        box.setText("   ");
        click(detail.findViewById(R.id.tv_confirm));
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());

        box.setText("已联系市政部门修复");
        click(detail.findViewById(R.id.tv_confirm));
        waitFor(() -> texts(detail.findViewById(R.id.recycl_Reply)).contains("已联系市政部门修复"));
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(detail.findViewById(R.id.recycl_Reply)).contains("回复人：测试留言站"));
        // After a stored reply the input box is emptied.
        assertEquals("", box.getText().toString());
        // The list behind the detail screen must turn this row's label to the replied one.
        waitFor(() -> texts(list).contains(REPLIED));
    }

    @Test
    public void replyFileDownloadsFromTheServerAndOpens() throws Exception {
        LeaveCommentDetailActivity detail = openDetail(startMain("st01"), "希望增加社区夜间照明");
        click(item(detail.findViewById(R.id.recycl_Reply), "答复函.txt"));
        waitFor(() -> "答复函.txt下载成功，请查看".equals(ShadowToast.getTextOfLatestToast()));
        // AppTestSupport links this test's download folder to FILE_ROOT, so the file the app wrote
        // is found under FILE_ROOT, in the subfolder f201.
        File file = new File(Constant.FILE_ROOT, "f201/答复函.txt");
        assertEquals("关于增加社区夜间照明的答复：已与住建部门沟通，预计6月底前完成补装。",
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // A finished download opens the file with a view intent whose data ends in the file name.
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("答复函.txt", view.getData().getLastPathSegment());
    }

    @Test
    public void imageTapOpensTheViewerAtThatImageWithAllImages() {
        LeaveCommentDetailActivity detail = openDetail(startMain("st01"), "关于古槐路老旧小区加装电梯的建议");
        RecyclerView images = detail.findViewById(R.id.recycl_msg_img);
        // Child 1 is the second of the two images, so the viewer must open at position 1 of 2.
        click(images.getChildAt(1));
        ShowImgActivity viewer = follow(detail, ShowImgActivity.class);
        RecyclerView pages = ((BannerLayout) viewer.findViewById(R.id.banner)).getRecyclerView();
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals(1, ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());
        assertTrue(texts(viewer.getWindow().getDecorView()).contains("图片"));
        // A leftward swipe from position 1 has no third image to move to.
        drag(pages, -300, 0); // a swipe past the last image keeps it shown
        assertEquals(1, ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());

        // a reply's image opens the viewer with that reply's images
        RecyclerView replyImages = ((RecyclerView) detail.findViewById(R.id.recycl_Reply)).getChildAt(0)
                .findViewById(R.id.recyclerview);
        click(replyImages.getChildAt(0));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShowImgActivity.class.getName(), next.getComponent().getClassName());
        // Only the tapped reply's image is passed, not the message's two.
        assertEquals(1, next.getStringArrayListExtra("imgs").size());
        assertTrue(next.getStringArrayListExtra("imgs").get(0).endsWith("/file/msg01-3.png"));
    }

    @Test
    public void answeredMessageShowsReplierDateAndPlainTextOfTheHtmlReply() {
        LeaveCommentDetailActivity detail = openDetail(startMain("st01"), "希望增加社区夜间照明");
        List<String> thread = new ArrayList<>();
        // Each text is trimmed so the comparison ignores whitespace around the text shown for the
        // HTML reply.
        for (String t : texts(detail.findViewById(R.id.recycl_Reply))) {
            thread.add(t.trim());
        }
        // The exact list also proves the thread shows nothing else: replier, time, body,
        // attachment label and file name, in that order.
        assertEquals(Arrays.asList("回复人：刘建国委员", "回复时间：2024-04-22 10:00:00",
                "已与住建部门沟通，预计6月底前完成补装。", "附件：", "答复函.txt"), thread);
    }

    @Test
    public void failedDownloadShowsFileNameWithTheErrorAndOpensNothing() {
        LeaveCommentDetailActivity detail = openDetail(startMain("st09"), "分页留言01");
        click(item(detail.findViewById(R.id.recycl_Reply), "缺失文件.doc"));
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // failing before the first toast appears.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("缺失文件.doc"));
        // The toast must carry more than the file name, so the error text follows it.
        assertTrue(ShadowToast.getTextOfLatestToast().length() > "缺失文件.doc".length());
        // A failed download starts no viewer.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- navigation as a user

    private static LeavePageFragment openQzly(MainActivity main) {
        return openMenu(main, "群众留言", LeavePageFragment.class);
    }

    private static RecyclerView siteList(LeavePageFragment page) {
        // The child fragment tagged "0" is the site tab's page, the one the page shows first and
        // tv_SiteMessage returns to.
        return page.getChildFragmentManager().findFragmentByTag("0").getView().findViewById(R.id.recyclerview);
    }

    /** Opens the QZLY page and taps the row of the message with this title. */
    private static LeaveCommentDetailActivity openDetail(MainActivity main, String title) {
        RecyclerView list = siteList(openQzly(main));
        // Rows show the title after this prefix, so the wait and the tap both look for the
        // prefixed text.
        waitFor(() -> texts(list).contains("留言主题： " + title));
        tap(item(list, "留言主题： " + title));
        LeaveCommentDetailActivity detail = follow(main, LeaveCommentDetailActivity.class);
        // The detail screen fills its title from its own server call; waiting for it means the
        // message is loaded before any check.
        waitFor(() -> title.equals(((TextView) detail.findViewById(R.id.tv_msg_title)).getText().toString()));
        return detail;
    }
}
