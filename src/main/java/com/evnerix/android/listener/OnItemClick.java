package com.evnerix.android.listener;

import android.view.View;

/**
 * 设置点击的监听
 */
public interface OnItemClick {
    /**
     * 点击事件
     * @param view 点击的子视图的view
     * @param position 点击的子视图的位置
     */
    void onItemClick(View view, int position);
}
