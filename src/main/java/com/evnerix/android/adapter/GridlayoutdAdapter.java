/*
 * vlayout DelegateAdapter section showing games in the same cell layout as the grid adapter:
 * circular icon, "appname (name)" title, and a radio button marked "加速中" when CacheBean's speed
 * list contains the game, "加速" otherwise. The LayoutHelper given at construction decides how the
 * section is arranged. Button taps go to an optional OnItemClick with the bound position.
 */
package com.evnerix.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.evnerix.android.R;
import com.evnerix.android.bean.CacheBean;
import com.evnerix.android.bean.GameListsBean;
import com.evnerix.android.listener.OnItemClick;
import com.evnerix.android.utils.GlideUtils;
import com.evnerix.android.utils.LogUtils;

import java.util.List;

public class GridlayoutdAdapter extends DelegateAdapter.Adapter<GridlayoutdAdapter.GridlayoutHolder> {
    private static final String TAG = "GridlayoutdAdapter";
    private Context context;
    private LayoutHelper layoutHelper;
    private RecyclerView.LayoutParams layoutParams;
    private OnItemClick onItemClick;

    private List<GameListsBean> list;
    private GridlayoutHolder holder;

    public void setOnClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public GridlayoutdAdapter(List<GameListsBean> list, Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.list = list;
        this.layoutHelper = layoutHelper;
        layoutParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Handed to the DelegateAdapter, which uses it to lay out this section's items.
        return layoutHelper;
    }

    @Override
    public GridlayoutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the root's layout params resolve against
        // the RecyclerView while leaving attachment to it.
        holder = new GridlayoutHolder(
                LayoutInflater.from(context).inflate(R.layout.fragement_game_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final GridlayoutHolder holder, final int position) {

        // Logs on every bind, which happens whenever an item scrolls in or is notified as changed.
        LogUtils.d("hello", "刷新");
        GameListsBean gamelist = list.get(position);

        GlideUtils.LoadCircleImage(context,gamelist.getSpeed_img(), holder.iv_image);
        holder.tv_title.setText(gamelist.getAppname() + " (" + gamelist.getName() + ")");
        // Both branches reset checked state and label so a reused holder doesn't keep the last
        // game's state; the check relies on GameListsBean equality.
        if (CacheBean.getSpeedList().contains(list.get(position))) {
            holder.rb_check.setChecked(true);
            holder.rb_check.setText("加速中");
        } else {
            holder.rb_check.setChecked(false);
            holder.rb_check.setText("加速");
        }

        // The click reports the position captured when this holder was last bound; onItemClick is
        // read at click time, so a listener set after binding is still reached.
        holder.rb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(holder.rb_check, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed in, so a caller changing that list must notify the
        // adapter.
        return list.size();
    }

    static class GridlayoutHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_content;
        public ImageView iv_image;
        public TextView tv_title;
        public RadioButton rb_check;

        public GridlayoutHolder(View view) {
            super(view);
            ll_content = view.findViewById(R.id.ll_content);
            iv_image = view.findViewById(R.id.iv_image);
            tv_title = view.findViewById(R.id.tv_title);
            rb_check = view.findViewById(R.id.rb_check);

        }
    }
}
