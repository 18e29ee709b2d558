/*
 * Stand-in for CommonAdapter's BaseAdapterHelper: a small replacement written from this app's
 * callers; the row's ViewHolder, finding its views by id.
 */
package com.classic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class BaseAdapterHelper extends RecyclerView.ViewHolder {
    public BaseAdapterHelper(View itemView) {
        super(itemView);
    }

    public <V extends View> V getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    public BaseAdapterHelper setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
