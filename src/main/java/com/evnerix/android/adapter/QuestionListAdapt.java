/*
 * Recycler adapter over strings using the row layout id the caller supplies; it keeps the context
 * given to the constructor.
 */
package com.evnerix.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonRecyclerAdapter;

import java.util.List;

public class QuestionListAdapt  extends CommonRecyclerAdapter<String> {

    private Context context;


    /**
     * datas becomes the adapter's data through the superclass constructor.
     */
    public QuestionListAdapt(@NonNull Context context, int layoutResId,  List<String>   datas ) {
        super(context, layoutResId, datas);
        this.context=context;
    }

    @Override
    public void onUpdate( BaseAdapterHelper helper,  String item, int position) {

    }
}
