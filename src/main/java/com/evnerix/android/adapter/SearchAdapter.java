/*
 * vlayout section of search results where each game's check box shows whether it is added, judged
 * from the bean's type field. A tap first sets the label and writes the change to DbManager, then
 * calls HttpRequest to add or remove the game. The callbacks show a toast and set the box; on
 * failure they also undo the database change and the label. The list of rows is not edited here,
 * so on rebind each bean's type field decides the state.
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

public class SearchAdapter extends DelegateAdapter.Adapter<SearchAdapter.GridlayoutHolder> {
    private static final String TAG = "SearchAdapter";
    private Context context;
    private LayoutHelper layoutHelper;

    private List<GameListsBean> list;
    private GridlayoutHolder holder;

    public SearchAdapter(List<GameListsBean> list, Context context, int type, LayoutHelper layoutHelper) {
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
        final GameListsBean bean = list.get(position);
        // Only type 1 counts as added; any other value shows the add state. Both branches set
        // checked state and label because holders are reused.
        if (bean.getType() == 1) {
            holder.rb_check.setChecked(true);
            holder.rb_check.setText("已添加");
        } else {
            holder.rb_check.setChecked(false);
            holder.rb_check.setText("添加");
        }
        GlideUtils.LoadCircleImage(context, bean.getSpeed_img(), holder.iv_image);
        holder.tv_title.setText(bean.getAppname() + " (" + bean.getName() + ")");

        // Set again on every bind so bean refers to the game now in this holder.
        holder.rb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A CheckBox has already toggled itself when onClick runs, so isChecked is the
                // state the user just chose.
                if (holder.rb_check.isChecked()) {
                    //选中
                    holder.rb_check.setText("已添加");
                    // The local store is written before the server replies (the session's entity,
                    // so this bean's type too); a failure puts it back.
                    DbManager.getInstance().addGamesData("" + bean.getGame_zone_id());
                    // The box goes to the callback so it can be set again once the server answers.
                    addGame("" + bean.getGame_zone_id(), holder.rb_check);

                } else {
                    // Unchecked: label and local store change first, then the remove request;
                    // delectGame's failure path restores both.
                    holder.rb_check.setText("添加");
                    // Keyed by the zone id as a string, matching the key addGamesData writes.
                    DbManager.getInstance().delectData("" + bean.getGame_zone_id());
                    delectGame("" + bean.getGame_zone_id(), holder.rb_check);
                }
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
     * On success the box ends checked, on failure unchecked and the game taken off again,
     * regardless of any clicks made while the request was pending.
     */
    private void addGame(final String id, final CheckBox checkBox) {


        // id is the zone id string; on failure the same value is removed from DbManager to undo
        // the click handler's write.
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
                DbManager.getInstance().delectData(id);
            }
        });
    }

    /**
     * Mirror of addGame: success leaves the box unchecked, failure checks it again and puts the
     * game back.
     */
    private void delectGame(final String id, final CheckBox checkBox) {
        // On failure addGamesData restores the entry the click handler removed.
        HttpRequest.getRemoveGame(context, id, new HttpListener() {
            @Override
            public void OnSuccess(String data, int code) {
                ToastUtil.showTextToast(context, "游戏删除成功");
                checkBox.setChecked(false);
            }

            @Override
            public void OnFail(String data, int code) {
                ToastUtil.showTextToast(context, "游戏添加失败");
                checkBox.setChecked(true);
                // The label goes back to 已添加 to match the restored checked state.
                checkBox.setText("已添加");
                DbManager.getInstance().addGamesData(id);
            }
        });
    }
}
