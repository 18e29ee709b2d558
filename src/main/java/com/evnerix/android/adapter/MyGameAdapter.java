/*
 * vlayout section listing the user's games, each with a circular icon, an "appname (name)" title
 * and a check box labelled "删除". A tap sends a remove request through HttpRequest, then drops the
 * game from the shown list and from DbManager and refreshes; the failure callback re-adds the bean
 * and the database entry. The list passed to the constructor is changed in place, so the caller
 * shares that state with the adapter.
 */
package com.evnerix.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.evnerix.android.R;
import com.evnerix.android.bean.GameListsBean;
import com.evnerix.android.db.DbManager;
import com.evnerix.android.listener.HttpListener;
import com.evnerix.android.net.HttpRequest;
import com.evnerix.android.utils.GlideUtils;
import com.evnerix.android.utils.ToastUtil;

import java.util.List;

public class MyGameAdapter extends DelegateAdapter.Adapter<MyGameAdapter.GridlayoutHolder> {
    private static final String TAG = "MyGameAdapter";
    private Context context;
    private LayoutHelper layoutHelper;

    private List<GameListsBean> list;
    private GridlayoutHolder holder;

    public MyGameAdapter(List<GameListsBean> list, Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.list = list;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public GridlayoutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holder = new GridlayoutHolder(
                LayoutInflater.from(context).inflate(R.layout.fragement_search_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final GridlayoutHolder holder, final int position) {
        // Every row gets the same label, since each row here only offers removal.
        holder.rb_check.setText("删除");
        GlideUtils.LoadCircleImage(context, list.get(position).getSpeed_img(), holder.iv_image);
        holder.tv_title.setText(list.get(position).getAppname() + " (" + list.get(position).getName() + ")");
        holder.rb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed locally right away, without waiting for the server; a failed
                // request puts it back.
                GameListsBean gameListsBean = list.get(position);
                    // Started with the id and bean captured now, before the local removal, because
                    // once the list shrinks this position no longer points at this game.
                    delectGame("" + gameListsBean.getGame_zone_id(), holder.rb_check, gameListsBean);

                // Removes by object, not index, so the first bean equal to this one is dropped.
                list.remove(gameListsBean);
                // Keyed by the zone id as a string, the same key the failure path adds back.
                DbManager.getInstance().delectData("" + gameListsBean.getGame_zone_id());
                // A full refresh rebinds every row, so each click listener captures its row's new
                // position.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class GridlayoutHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_content;
        public ImageView iv_image;
        public TextView tv_title;
        public CheckBox rb_check;

        public GridlayoutHolder(View view) {
            super(view);
            ll_content = view.findViewById(R.id.ll_content);
            iv_image = view.findViewById(R.id.iv_image);
            tv_title = view.findViewById(R.id.tv_title);
            rb_check = view.findViewById(R.id.rb_check);
        }
    }

    /**
     * id is the zone id string used both for the request and as the DbManager key; bean is the
     * object put back into the list on failure.
     */
    private void delectGame(final String id, final CheckBox checkBox, final GameListsBean bean) {
        // On failure the row and its database entry come back; the holder may show another game
        // by then, so its checkbox is left alone.
        HttpRequest.getRemoveGame(context, id, new HttpListener() {
            @Override
            public void OnSuccess(String data, int code) {
                ToastUtil.showTextToast(context, "游戏删除成功");
                // Success only clears the box the click came from; the row is already gone from
                // the list.
                checkBox.setChecked(false);
            }

            @Override
            public void OnFail(String data, int code) {
                ToastUtil.showTextToast(context, "游戏添加失败");
                // Appended at the end, so a restored game can come back in a different place than
                // before.
                list.add(bean);
                DbManager.getInstance().addGamesData(id);
                notifyDataSetChanged();
            }
        });
    }
}
