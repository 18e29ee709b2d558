/*
 * Checks the rules the screens depend on: request signatures built with Constant.SALT and SALT2,
 * how HttpManager's PostData, GetData, PostPlantData and downFile handle answers and errors,
 * DbManager's paging, search and "my games" queries, and the free-speed flag in the config.
 * Requests go through the app's own HttpRequest and HttpManager, either to ApiServer or to a small
 * HttpServer on a free port. answer() turns the listener callback into a string, "fail:" plus the
 * id on failure. Static values a test changes, the salts and the net IP, are put back in finally
 * blocks so that later tests see the original values.
 */
package com.evnerix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.evnerix.android.bean.CacheBean;
import com.evnerix.android.bean.GameListsBean;
import com.evnerix.android.db.DbManager;
import com.evnerix.android.net.HttpManager;
import com.evnerix.android.net.HttpRequest;
import com.evnerix.android.view.Constant;
import com.evnerix.standin.ApiServer;
import com.evnerix.standin.ServerControl;
import com.lzy.okgo.model.HttpParams;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The rules the jobs rest on: request signs, HttpManager's envelope, DbManager's queries, the config. */
public class RulesTest extends TestSupport {

    @Test
    public void signsOfEncodedValuesPassAndWrongOnesAreRefusedWithTheServersMessage() {
        Context c = app();
        // The account mixes a space, a plus, non-ASCII letters and a non-ASCII domain, so the sign
        // only matches when both sides sign the same encoded values; a success with a null body
        // reads as "".
        assertEquals("", answer(l -> HttpRequest.getLogInCode(c, "张 三+1@例子.cn", l)));
        // Code type 0 is the one this login-code request asks for; signIn reads type 6 for
        // verification.
        assertNotNull(ApiServer.lastCode("张 三+1@例子.cn", 0));
        String salt = Constant.SALT, salt2 = Constant.SALT2;
        try {
            // A wrong SALT breaks the sign, the failure reaches the listener with id 0, and the
            // server's message is shown as a toast.
            Constant.SALT = "wrong";
            assertEquals("fail:0", answer(l -> HttpRequest.getLogInCode(c, "a@example.com", l)));
            assertEquals("签名错误", ShadowToast.getTextOfLatestToast());
            Constant.SALT = salt;
            // SALT is put back first, so only SALT2, which the config request depends on, is wrong
            // here.
            Constant.SALT2 = "wrong";
            ShadowToast.reset();
            assertEquals("fail:0", answer(l -> HttpRequest.getConfig(c, l)));
            assertEquals("签名错误", ShadowToast.getTextOfLatestToast());
        } finally {
            Constant.SALT = salt;
            Constant.SALT2 = salt2;
        }
    }

    @Test
    public void envelopeBranchesOfPostGetAndPlantRequests() throws Exception {
        Context c = app();
        // A token the server doesn't know gives the not-logged-in answer, and the token is reset
        // to "123", the same default that resetState sets.
        CacheBean.setToken("stale");
        assertEquals("fail:0", answer(l -> HttpRequest.getPersionInfo(c, l)));
        assertEquals("123", CacheBean.getToken());
        assertEquals("您尚未登录，请先登录", ShadowToast.getTextOfLatestToast());

        // a server answering code 25 under /25 and a body that is no envelope elsewhere
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Path /25 gets a well-formed answer with code "25"; any other path gets "<html>",
            // which is not valid JSON.
            byte[] b = (ex.getRequestURI().getPath().equals("/25") ? "{\"code\":\"25\",\"data\":\"\",\"message\":\"请先验证\"}"
                    : "<html>").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        String netIp = CacheBean.getNetIp();
        try {
            ShadowToast.reset();
            // The same code-25 answer splits by method: PostData hands 25 to the listener with no
            // toast, while GetData reports id 0 and shows the server's message.
            assertEquals("fail:25", answer(l -> HttpManager.PostData(false, c, new HttpParams(), url + "/25", l)));
            assertNull(ShadowToast.getTextOfLatestToast());
            assertEquals("fail:0", answer(l -> HttpManager.GetData(false, c, new HttpParams(), url + "/25", l)));
            assertEquals("请先验证", ShadowToast.getTextOfLatestToast());

            // a body that is no envelope ends as a failure, and the loading dialog closes
            assertEquals("fail:0", answer(l -> HttpManager.PostData(false, c, new HttpParams(), url + "/bad", l)));
            // With the first argument true a loading dialog opens, and a failed request must still
            // close it.
            assertEquals("fail:0", answer(l -> HttpManager.GetData(true, c, new HttpParams(), url + "/bad", l)));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // PostPlantData is given only the "/bad" path, so the net IP set here decides which
            // server it reaches; the original value is restored in finally.
            CacheBean.setNetIp(url);
            assertEquals("fail:0", answer(l -> HttpManager.PostPlantData(true, c, new HttpParams(), "", "/bad", l)));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            // so do network errors, downloads included
            server.stop(0);
            ShadowToast.reset();
            assertEquals("fail:0", answer(l -> HttpManager.GetData(false, c, new HttpParams(), url + "/bad", l)));
            assertEquals("请检查网络连接", ShadowToast.getTextOfLatestToast());
            assertEquals("fail:0", answer(l -> HttpManager.PostPlantData(false, c, new HttpParams(), "", "/bad", l)));
            assertEquals("fail:0", answer(l -> HttpManager.downFile(c, url + "/s.zip", "s.zip", l)));
        } finally {
            CacheBean.setNetIp(netIp);
            server.stop(0);
        }
    }

    @Test
    public void gamesArePagedByRegionSearchedByNameAndFlaggedAsMine() {
        ArrayList<GameListsBean> games = new ArrayList<>();
        // Thirty games with zone ids 0 to 29, the first 25 marked internal (1) and the last 5 not
        // (0).
        for (int i = 0; i < 30; i++) {
            GameListsBean g = new GameListsBean();
            g.setGame_zone_id(i);
            g.setIs_internal(i < 25 ? 1 : 0);
            g.setAppname("游戏" + i);
            games.add(g);
        }
        DbManager db = DbManager.getInstance();
        db.insertGameDatas(games);
        // getTypeGame filters on is_internal and pages 20 rows at a time: "1" gives 25 rows split
        // 20 + 5, so page 1 starts at id 20, and "0" gives the 5 others.
        assertEquals(20, db.getTypeGame("1", 0).size());
        List<GameListsBean> second = db.getTypeGame("1", 1);
        assertEquals(5, second.size());
        assertEquals(20, second.get(0).getGame_zone_id());
        assertEquals(5, db.getTypeGame("0", 0).size());
        // Names containing "游戏1" are 游戏1 and 游戏10 to 游戏19, which makes 11.
        assertEquals(11, db.queryGamesData("游戏1").size());

        db.addGamesData("3");
        db.addGamesData("27");
        // Of the two added games, deleting 3 leaves only 27 flagged as mine.
        db.delectData("3");
        List<GameListsBean> mine = db.queryMyGameDatas();
        assertEquals(1, mine.size());
        assertEquals(27, mine.get(0).getGame_zone_id());
    }

    @Test
    public void aFreeSpeedOtherThanOneMakesTheLinesFree() throws Exception {
        ServerControl.setFreeSpeed("0");
        // getConfig is private, so it is reached by reflection; its answer comes back on another
        // thread, hence the wait for isFree.
        Method getConfig = Myapplication.class.getDeclaredMethod("getConfig");
        getConfig.setAccessible(true);
        getConfig.invoke(app());
        waitFor(CacheBean::isIsFree);
    }
}
