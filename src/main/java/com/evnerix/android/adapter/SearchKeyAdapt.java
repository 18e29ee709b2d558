/*
 * Recycler adapter for keyword search results, drawing each game with a circular icon, an "appname
 * (name)" title and an add check box. A tap changes the shared game list and DbManager at once,
 * then sends the add or remove request through HttpRequest. Each failure callback reverses the
 * list, database and box changes. The list edits are made on the caller's own list object, so its
 * owner sees every change.
 */
package com.evnerix.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;
import com.evnerix.android.R;
import com.evnerix.android.bean.GameListsBean;
import com.evnerix.android.db.DbManager;
import com.evnerix.android.listener.HttpListener;
import com.evnerix.android.net.HttpRequest;
import com.evnerix.android.utils.GlideUtils;
import com.evnerix.android.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword search results; a row shows as added when gamelist, set through setMyGame, contains the
 * item.
 */
public class SearchKeyAdapt extends CommonRecyclerAdapter<GameListsBean> {
    private Context context;
    /**
     * Must be set through setMyGame before the first bind, since onUpdate calls contains on it.
     */
    private List<GameListsBean> gamelist;

    public SearchKeyAdapt(@NonNull Context context, int layoutResId, ArrayList<GameListsBean> datas) {
        super(context, layoutResId, datas);
        this.context = context;
    }

    /**
     * Keeps the reference, not a copy, so adds and removes made here show up in the caller's list.
     */
    public void setMyGame(List<GameListsBean> list) {
        this.gamelist = list;
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, final GameListsBean item, int position) {
        // Looked up on each bind; the same CheckBox may serve different items as rows are reused,
        // which is why both branches below set both state and label.
        final CheckBox checkBox = helper.getView(R.id.rb_check);
        if (gamelist.contains(item)) {
            checkBox.setChecked(true);
            checkBox.setText("已添加");
        } else {
            checkBox.setChecked(false);
            checkBox.setText("添加");
        }

        helper.setText(R.id.tv_title, item.getAppname()+" ("+item.getName()+")");
        ImageView view = helper.getView(R.id.iv_image);
        GlideUtils.LoadCircleImage(context, item.getSpeed_img(), view);

        // The CheckBox has already toggled when onClick runs, so isChecked gives the new state.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkBox.isChecked()) {
                    //选中
                    checkBox.setText("已添加");
                    // Added before the request, so a rebind during the wait still shows the row as
                    // added.
                    gamelist.add(item);
                    DbManager.getInstance().addGamesData("" + item.getGame_zone_id());
                    addGame("" + item.getGame_zone_id(), checkBox, item);
                } else {
                    checkBox.setText("添加");
                    gamelist.remove(item);
                    // delectDatas takes the zone id as is, while addGamesData gets it as a string.
                    DbManager.getInstance().delectDatas(item.getGame_zone_id());
                    delectGame("" + item.getGame_zone_id(), checkBox, item);
                }
            }
        });

    }

    /**
     * A failure takes the game off the user's games again, here and in the local store.
     */
    private void addGame(String id, final CheckBox checkBox, final GameListsBean item) {


        HttpRequest.getADDGame(context, id, new HttpListener() {
            @Override
            public void OnSuccess(String data, int code) {
                ToastUtil.showTextToast(context, "游戏添加成功");
                checkBox.setChecked(true);
            }

            @Override
            public void OnFail(String data, int code) {
                ToastUtil.showTextToast(context, "游戏添加失败");
                checkBox.setChecked(false);
                // The label is reset too, since the click handler had already set it to 已添加.
                checkBox.setText("添加");
                gamelist.remove(item);
                DbManager.getInstance().delectDatas(item.getGame_zone_id());
            }
        });
    }

    /**
     * Unlike the other delete callbacks, success here also resets the label to "添加". A failure
     * puts the game back.
     */
    private void delectGame(final String id, final CheckBox checkBox, final GameListsBean item) {
        HttpRequest.getRemoveGame(context, id, new HttpListener() {
            @Override
            public void OnSuccess(String data, int code) {
                ToastUtil.showTextToast(context, "游戏删除成功");
                checkBox.setChecked(false);
                checkBox.setText("添加");
            }

            @Override
            public void OnFail(String data, int code) {
                ToastUtil.showTextToast(context, "游戏添加失败");
                checkBox.setChecked(true);
                checkBox.setText("已添加");
                // Appended at the end, so a restored game may sit elsewhere in the caller's list
                // than before.
                gamelist.add(item);
                // id is the zone id string, the same form addGamesData gets in the click handler.
                DbManager.getInstance().addGamesData(id);
            }
        });
    }
}
