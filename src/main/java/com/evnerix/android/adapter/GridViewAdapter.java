/*
 * BaseAdapter that draws each GameListsBean as a grid cell: a circular icon, an "appname (name)"
 * title, and a radio button that reads "加速中" when CacheBean's speed list holds the game and "加速"
 * otherwise. Cells are recycled through a ViewHolder kept in the view tag. Taps on the button go
 * to an optional OnItemClick with the row position, and the adapter only reads the speed list,
 * never changing it.
 */
package com.evnerix.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evnerix.android.R;
import com.evnerix.android.bean.CacheBean;
import com.evnerix.android.bean.GameListsBean;
import com.evnerix.android.listener.OnItemClick;
import com.evnerix.android.utils.GlideUtils;

import java.util.List;

/**
 * gridvie的适配器
 */
public class GridViewAdapter extends BaseAdapter {

    private List<GameListsBean> list;
    private Context mContext;
    private OnItemClick onItemClick;

    public void setOnClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public GridViewAdapter(Context context, List<GameListsBean> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * Only swaps the backing list; the grid redraws once the caller calls notifyDataSetChanged,
     * which this method does not call.
     */
    public void setData(List<GameListsBean> list) {
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;

        // A new cell is inflated and its views looked up once; recycled cells get their holder
        // back from the tag, so scrolling repeats no lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.fragement_game_item, null);
            viewHolder.iv_image = convertView.findViewById(R.id.iv_image);
            viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
            viewHolder.rb_check = convertView.findViewById(R.id.rb_check);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GameListsBean gamelist = list.get(position);

        GlideUtils.LoadCircleImage(mContext, gamelist.getSpeed_img(), viewHolder.iv_image);
        viewHolder.tv_title.setText(gamelist.getAppname() + " (" + gamelist.getName() + ")");
        // Both branches set checked state and label, since a recycled cell may still show the last
        // game's state; membership follows GameListsBean equality.
        if (CacheBean.getSpeedList().contains(list.get(position))) {
            viewHolder.rb_check.setChecked(true);
            viewHolder.rb_check.setText("加速中");
        } else {
            viewHolder.rb_check.setChecked(false);
            viewHolder.rb_check.setText("加速");
        }

        // A new listener on each bind keeps the captured position matched to the game now shown;
        // onItemClick is read at click time, so setOnClick may come after binding.
        viewHolder.rb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(viewHolder.rb_check, position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        public ImageView iv_image;
        public RadioButton rb_check;
        public TextView tv_title;
    }
}
