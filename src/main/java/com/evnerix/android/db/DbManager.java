/*
 * Wraps the greenDAO session from GreenDaoManager to store and query GameListsBean and
 * GameNameBean rows. Bulk inserts replace a whole table. Other methods search by name, page by
 * is_internal, or look up one row by game_zone_id. Adding or removing a "my game" only flips the
 * row's type column between 1 and 0. queryMyGameDatas then selects the rows where type is 1. Each
 * call fetches the session afresh, and the class keeps no data between calls.
 */
package com.evnerix.android.db;

import com.evnerix.android.bean.GameListsBean;
import com.evnerix.android.bean.GameNameBean;
import com.evnerix.android.gen.GameListsBeanDao;
import com.evnerix.android.gen.GameNameBeanDao;
import com.evnerix.android.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class DbManager {
    /**
     * Created on the first getInstance call and returned unchanged by every later call.
     */
    public static DbManager instance;

    private GameListsBean bean;

    private DbManager() {

    }

    public final static DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager();
        }
        return instance;
    }

    /**
     * 插入gameName
     */
    public void insertGameName(ArrayList<GameNameBean> listBean) {
        // Clears the table before the batch insert. If the insert fails, the table stays empty,
        // because deleteAll is not part of the insert's transaction.
        GameNameBeanDao dao = GreenDaoManager.getInstance().getSession().getGameNameBeanDao();
        dao.deleteAll();
        dao.insertInTx(listBean);
    }

    /**
     * 插入gameData
     */
    public void insertGameDatas(ArrayList<GameListsBean> listBean) {
        // Replacing every row also drops any type 1 marks set by addGamesData, unless the incoming
        // beans carry type 1 themselves.
        GameListsBeanDao dao = GreenDaoManager.getInstance().getSession().getGameListsBeanDao();
        dao.deleteAll();
        dao.insertInTx(listBean);
    }
    /**
     * 游戏搜索
     */
    public List<GameListsBean> queryGamesData(String content) {
        // Matches appname anywhere in the text. An empty content becomes "%%" and matches every
        // non-null appname, and a % or _ inside content acts as a wildcard.
        return  GreenDaoManager.getInstance().getSession().getGameListsBeanDao().queryBuilder().where(GameListsBeanDao
                .Properties.Appname.like("%"+ content+"%")).list();

    }

    /**
     * 按is_internal分页查询游戏，每页20条
     */
    public List<GameListsBean> getTypeGame(String type,int page){
        // page is zero-based with 20 rows per page: page 0 skips 0 rows and page 2 skips 40. No
        // ordering is set, so pages follow the database's row order.
        return  GreenDaoManager.getInstance().getSession().getGameListsBeanDao().queryBuilder().where(GameListsBeanDao.Properties.Is_internal.eq(type)).offset(page*20).limit(20).list();


    }

    /**
     * 添加我的游戏
     */

    public void addGamesData(String game_zone_id) {
        // Integer.parseInt throws NumberFormatException on null or non-numeric text.
        int id = Integer.parseInt(game_zone_id);
        GameListsBeanDao dao = GreenDaoManager.getInstance().getSession().getGameListsBeanDao();
        List<GameListsBean> gameDataBeen = dao.queryBuilder().where(GameListsBeanDao.Properties.Game_zone_id.eq(id)).list();
        // game_zone_id has a unique index, so at most one row matches. An unknown id leaves the
        // table unchanged.
        if (gameDataBeen.size() > 0) {
            GameListsBean gameDataBean = gameDataBeen.get(0);
            // type 1 is the value queryMyGameDatas selects on.
            gameDataBean.setType(1);
            dao.update(gameDataBean);
        }

    }

    /**
     * 删除我的游戏
     */
    public void delectData(String game_zone_id) {
        int id = Integer.parseInt(game_zone_id);
        GameListsBeanDao dao = GreenDaoManager.getInstance().getSession().getGameListsBeanDao();
        List<GameListsBean> gameDataBeen = dao.queryBuilder().where(GameListsBeanDao.Properties.Game_zone_id.eq(id)).list();
        if (gameDataBeen.size() > 0) {
            GameListsBean gameDataBean = gameDataBeen.get(0);
            // Resetting type to 0 keeps the row in the table; it only drops out of
            // queryMyGameDatas.
            gameDataBean.setType(0);
            dao.update(gameDataBean);
        }
    }

    /**
     * Same as delectData, but takes the id as an int, so no parsing or parse failure.
     */
    public void delectDatas(int game_zone_id) {
        GameListsBeanDao dao = GreenDaoManager.getInstance().getSession().getGameListsBeanDao();
        List<GameListsBean> gameDataBeen = dao.queryBuilder().where(GameListsBeanDao.Properties.Game_zone_id.eq
                (game_zone_id)).list();
        if (gameDataBeen.size() > 0) {
            GameListsBean gameDataBean = gameDataBeen.get(0);
            gameDataBean.setType(0);
            dao.update(gameDataBean);
        }
    }
    /**
     * 查询我的游戏
     */
    public List<GameListsBean> queryMyGameDatas() {
        GameListsBeanDao dao = GreenDaoManager.getInstance().getSession().getGameListsBeanDao();
        List<GameListsBean> gameDataBeen = dao.queryBuilder().where(GameListsBeanDao.Properties.Type.eq(1)).list();
        LogUtils.d("hello", "游戏" + gameDataBeen.size());
        return gameDataBeen;
    }

    public GameListsBean queryGameData(String game_zone_id) {
        GameListsBeanDao dao = GreenDaoManager.getInstance().getSession().getGameListsBeanDao();
        // The string is passed to the query as is, without the parseInt step used in addGamesData.
        List<GameListsBean> gameDataBeen = dao.queryBuilder().where(GameListsBeanDao.Properties.Game_zone_id.eq
                (game_zone_id)).list();
        if (gameDataBeen.size() > 0) {
            return gameDataBeen.get(0);
        } else {
            // Returns null, not an exception, when no row has this game_zone_id, so callers must
            // check.
            return null;
        }
    }

    public ArrayList<GameNameBean> queryGameNames() {
        GameNameBeanDao dao = GreenDaoManager.getInstance().getSession().getGameNameBeanDao();
        List<GameNameBean> list = dao.queryBuilder().list();
        // The cast succeeds only while the query returns an ArrayList; otherwise it throws
        // ClassCastException.
        return (ArrayList<GameNameBean>) list;
    }
}
