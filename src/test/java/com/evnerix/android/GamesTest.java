/*
 * Robolectric tests of the home tab and the game search screen. loadGames runs the splash screen
 * so the app fills its own game table; the tests then mark games as added through DbManager and
 * check row labels, the screens started, the local table and the server's list read through
 * HttpRequest.getMyGame. page, row and rebind reach into the pager's fragments and RecyclerView
 * holders.
 */
package com.evnerix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evnerix.android.activity.SearchGameActivity;
import com.evnerix.android.activity.SplashActivity;
import com.evnerix.android.activity.speed.SpeedActivity;
import com.evnerix.android.bean.CacheBean;
import com.evnerix.android.bean.GameListsBean;
import com.evnerix.android.db.DbManager;
import com.evnerix.android.net.HttpRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The home tab, adding games. */
public class GamesTest extends TestSupport {

    @Test
    public void homeTabShowsMyGamesAndOpensSpeedOrSearch() {
        loadGames();
        // Zones 101 and 501 become my games, and 501 is also put in the speed list so its row
        // shows the running label.
        DbManager.getInstance().addGamesData("101");
        DbManager.getInstance().addGamesData("501");
        CacheBean.getSpeedList().add(DbManager.getInstance().queryGameData("501"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rv_game);
        waitFor(() -> grid.getChildCount() == 2);
        // The speed list is shared state; emptying it once the rows are bound keeps it from
        // reaching other tests.
        CacheBean.getSpeedList().clear();
        assertEquals("星海征途 (星海征途-国服)", text(row(grid, 0), R.id.tv_title));
        assertEquals("加速", text(row(grid, 0), R.id.rb_check));
        assertEquals("加速中", text(row(grid, 1), R.id.rb_check));

        // Row 0's button starts SpeedActivity with the game's GameListsBean as the "data" extra.
        row(grid, 0).findViewById(R.id.rb_check).performClick();
        Intent speed = shadowOf(main).getNextStartedActivity();
        assertEquals(SpeedActivity.class.getName(), speed.getComponent().getClassName());
        assertEquals(101, ((GameListsBean) speed.getSerializableExtra("data")).getGame_zone_id());
        main.findViewById(R.id.tv_add).performClick();
        assertEquals(SearchGameActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addAndRemoveGamesAndSearchByKeyword() throws Exception {
        loadGames();
        // The add and remove requests below need a signed-in token.
        signIn("13800000002");
        SearchGameActivity s = Robolectric.buildActivity(SearchGameActivity.class).setup().get();
        // Both of the first two tabs list three games; their rows exist only after loading, so the
        // test waits.
        waitFor(() -> page(s, 0).getChildCount() == 3 && page(s, 1).getChildCount() == 3);
        assertEquals("星海征途 (星海征途-国服)", text(row(page(s, 0), 0), R.id.tv_title));
        assertEquals("星海征途 (星海征途-亚服)", text(row(page(s, 1), 0), R.id.tv_title));
        assertEquals("添加", text(row(page(s, 0), 0), R.id.rb_check));
        row(page(s, 0), 0).findViewById(R.id.rb_check).performClick();
        waitFor(() -> "游戏添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已添加", text(row(page(s, 0), 0), R.id.rb_check));
        assertEquals(101, DbManager.getInstance().queryMyGameDatas().get(0).getGame_zone_id());
        // The server's list now holds zone 101 as well, so the add reached it.
        assertTrue(answer(l -> HttpRequest.getMyGame(s, l)).contains("\"game_zone_id\":101"));
        // an add the server refuses is undone; rows bound again keep what each game is
        String token = CacheBean.getToken();
        // A token the server does not accept makes the next add fail.
        CacheBean.setToken("stale");
        row(page(s, 0), 1).findViewById(R.id.rb_check).performClick();
        waitFor(() -> "游戏添加失败".equals(ShadowToast.getTextOfLatestToast()));
        CacheBean.setToken(token);
        // Rebinding shows each label comes from the game's real state: the failed add on row 1 was
        // rolled back while row 0 stays added.
        rebind(page(s, 0));
        assertEquals("已添加", text(row(page(s, 0), 0), R.id.rb_check));
        assertEquals("添加", text(row(page(s, 0), 1), R.id.rb_check));
        assertEquals(1, DbManager.getInstance().queryMyGameDatas().size());

        EditText search = s.findViewById(R.id.et_search);
        RecyclerView found = s.findViewById(R.id.recyleview);
        // Typing a keyword fills the result list; here two games match, and each row shows whether
        // it is already added.
        search.setText("星海");
        waitFor(() -> found.getChildCount() == 2);
        assertEquals("已添加", text(row(found, 0), R.id.rb_check));
        assertEquals("添加", text(row(found, 1), R.id.rb_check));
        // The same button adds a game and, once added, removes it, as the table size going to 2
        // and back to 1 shows.
        row(found, 1).findViewById(R.id.rb_check).performClick();
        waitFor(() -> DbManager.getInstance().queryMyGameDatas().size() == 2);
        rebind(found);
        assertEquals("已添加", text(row(found, 1), R.id.rb_check));
        row(found, 1).findViewById(R.id.rb_check).performClick();
        waitFor(() -> DbManager.getInstance().queryMyGameDatas().size() == 1);
        // A keyword with no match shows the empty view and hides the list; clearing the box brings
        // back the default view.
        search.setText("不存在");
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_null).getVisibility());
        assertEquals(View.GONE, found.getVisibility());
        search.setText("");
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_default).getVisibility());

        ((ViewGroup) ((ViewGroup) s.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(3).performClick();
        waitFor(() -> page(s, 3).getChildCount() == 1);
        assertEquals("删除", text(row(page(s, 3), 0), R.id.rb_check));
        // a removal the server refuses puts the game back
        CacheBean.setToken("stale");
        row(page(s, 3), 0).findViewById(R.id.rb_check).performClick();
        // A refused removal still shows the add-failure toast; the game reappears on the page and
        // stays in the table.
        waitFor(() -> "游戏添加失败".equals(ShadowToast.getTextOfLatestToast()));
        CacheBean.setToken(token);
        waitFor(() -> page(s, 3).getChildCount() == 1);
        assertEquals(1, DbManager.getInstance().queryMyGameDatas().size());
        row(page(s, 3), 0).findViewById(R.id.rb_check).performClick();
        waitFor(() -> "游戏删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a real removal the page, the table and the server's list are all empty.
        assertEquals(0, page(s, 3).getAdapter().getItemCount());
        assertTrue(DbManager.getInstance().queryMyGameDatas().isEmpty());
        assertEquals("[]", answer(l -> HttpRequest.getMyGame(s, l)));
    }

    @Test
    public void aTabShowsTwentyGamesAndReadsTheNextPageAtTheEnd() {
        ArrayList<GameListsBean> games = new ArrayList<>();
        // Twenty-five internal games with zone ids 1000 to 1024 land on the first tab.
        for (int i = 0; i < 25; i++) {
            GameListsBean g = new GameListsBean();
            g.setGame_zone_id(1000 + i);
            g.setIs_internal(1);
            games.add(g);
        }
        DbManager.getInstance().insertGameDatas(games);
        SearchGameActivity s = Robolectric.buildActivity(SearchGameActivity.class).setup().get();
        waitFor(() -> page(s, 0).getChildCount() > 0);
        // Only the first 20 are loaded at first; scrolling far past the end loads the remaining 5.
        assertEquals(20, page(s, 0).getAdapter().getItemCount());
        page(s, 0).scrollBy(0, 100000);
        assertEquals(25, page(s, 0).getAdapter().getItemCount());
    }

    /** Fills the game table the app's own way: the splash downloads and stores the stand-in's games. */
    static void loadGames() {
        // Granting both permissions up front lets the splash run to its end without a prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
    }

    private static RecyclerView page(AppCompatActivity s, int i) {
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>"; each
        // page's root view is its RecyclerView.
        return (RecyclerView) s.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i).getView();
    }

    /** Binds each row again, as scrolling off and back does. */
    @SuppressWarnings("unchecked")
    private static void rebind(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Child i is taken to be adapter position i, which holds while the list is scrolled to
            // the top.
            list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(i), i);
        }
    }

    private static View row(RecyclerView list, int i) {
        // Only rows that are laid out have a holder, so an absent row fails here with a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
