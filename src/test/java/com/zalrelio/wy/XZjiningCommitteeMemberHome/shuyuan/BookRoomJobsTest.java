/*
 * Tests drive the book room as a user would, each starting from startMain("st01") and reaching the
 * book types through openBooks, which uses UserActions.openMenu to tap 学而书房 in the side menu. They
 * then tap a row, a type's 更多 link or the search button, and check the texts, the latest toast and
 * the next started activity. Lists fill after the page shows, so every read of a list first waits
 * until its adapter has items. openSearch builds on openBooks, tapping 搜索书籍 on the book page and
 * following to BookSearchActivity.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.AppTestSupport;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan.bookdetail.BookDetailActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan.bookpage.BookPageActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.shuyuan.search.BookSearchActivity;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.zalrelio.wy.XZjiningCommitteeMemberHome.UserActions.item;
import static com.zalrelio.wy.XZjiningCommitteeMemberHome.UserActions.list;
import static com.zalrelio.wy.XZjiningCommitteeMemberHome.UserActions.openMenu;
import static com.zalrelio.wy.XZjiningCommitteeMemberHome.UserActions.tap;
import static com.zalrelio.wy.XZjiningCommitteeMemberHome.UserActions.textView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The book room (SXZX) – types with their books, more of a type, search and a book's detail. */
public class BookRoomJobsTest extends AppTestSupport {

    @Test
    public void sxzxShowsEachTypeWithItsBooksAndRefusesATakenDownBook() {
        MainActivity main = startMain("st01");
        RecyclerView types = openBooks(main);
        // Each type shows as its title and a "更多 >" row followed by its books, so the flat text
        // list repeats that pattern. Here 政治理论 lists four books, while its more page in the next
        // test lists five.
        assertEquals(Arrays.asList("政治理论", "更多 >", "人民政协理论研究", "协商民主读本", "政协委员履职手册",
                "基层协商案例选编", "传统文化", "更多 >", "论语译注", "孔子家语"), texts(types));

        // The row is found through its title text, and its ig_takeDown marker is then read inside
        // that row alone.
        View takenDown = item(types, "政协委员履职手册");
        assertEquals(View.VISIBLE, takenDown.findViewById(R.id.ig_takeDown).getVisibility());
        assertEquals(View.GONE, item(types, "协商民主读本").findViewById(R.id.ig_takeDown).getVisibility());
        // Tapping the taken-down book only raises the toast; the null next activity shows no
        // detail screen was started.
        click(takenDown);
        assertEquals("该书籍已下架！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void moreOfATypeOpensAllBooksOfThatType() {
        MainActivity main = startMain("st01");
        RecyclerView types = openBooks(main);
        // Both types show an identical "更多 >" text, so tv_more is looked up inside the 政治理论 row to
        // tap that type's link and not the first match.
        tap(item(types, "政治理论").findViewById(R.id.tv_more));
        BookPageActivity more = follow(main, BookPageActivity.class);
        RecyclerView books = list(more.findViewById(R.id.fl_content));
        waitFor(() -> books.getAdapter().getItemCount() > 0);
        // The type's name sits outside the book list, so the whole window's texts are searched for
        // it.
        assertTrue(texts(more.getWindow().getDecorView()).contains("政治理论"));
        assertEquals(Arrays.asList("人民政协理论研究", "协商民主读本", "政协委员履职手册", "基层协商案例选编",
                "新时代政协工作研究"), texts(books));
    }

    @Test
    public void searchFindsBooksByAWordAndRefusesAnEmptyWord() {
        BookSearchActivity search = openSearch();
        EditText word = search.findViewById(R.id.et_search);
        // The search is tapped while the field is still empty, which gives only the prompt toast.
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入书籍名称进行搜索", ShadowToast.getTextOfLatestToast());

        word.setText("协商");
        // "协商" matches two of the five 政治理论 books, 协商民主读本 and 基层协商案例选编, in list order.
        click(search.findViewById(R.id.tv_search));
        RecyclerView books = list(search.findViewById(R.id.fl_content));
        waitFor(() -> books.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("协商民主读本", "基层协商案例选编"), texts(books));
    }

    @Test
    public void bookTapShowsTheBooksDetail() {
        MainActivity main = startMain("st01");
        click(item(openBooks(main), "人民政协理论研究"));
        BookDetailActivity detail = follow(main, BookDetailActivity.class);
        // The detail texts arrive after the activity starts, so the snapshot below is taken only
        // once the title is shown.
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("人民政协理论研究"));
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("书籍详情", "作者：政协理论研究会", "出版社：中国文史出版社",
                "系统阐述人民政协的性质、职能与作用。")));
    }

    @Test
    public void searchWithoutMatchesSaysSoAndShowsNoBooks() {
        BookSearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.et_search)).setText("红楼梦");
        click(search.findViewById(R.id.tv_search));
        // With no match, the toast arrives asynchronously, so the wait is on the toast itself and
        // the empty list is checked after it.
        waitFor(() -> "没有相关数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list(search.findViewById(R.id.fl_content)).getAdapter().getItemCount());
    }

    /** Taps 学而书房 in the side menu; returns the list of book types once it has loaded. */
    private static RecyclerView openBooks(MainActivity main) {
        ShuYuanListFragment page = openMenu(main, "学而书房", ShuYuanListFragment.class);
        RecyclerView types = page.getView().findViewById(R.id.recyclerview);
        // Waiting here lets every caller read the types list right away.
        waitFor(() -> types.getAdapter().getItemCount() > 0);
        return types;
    }

    private static BookSearchActivity openSearch() {
        MainActivity main = startMain("st01");
        openBooks(main);
        // The search entry is looked up inside the viewpager, where the book page is shown.
        click(textView(main.findViewById(R.id.viewpager), "搜索书籍"));
        return follow(main, BookSearchActivity.class);
    }
}
