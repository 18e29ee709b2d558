/*
 * Lists the games DbManager.queryMyGameDatas returns in a single-column vlayout list driven by
 * MyGameAdapter. The list is filled in onActivityCreated and filled again whenever the page
 * becomes visible. Both paths clear and refill the same list the adapter holds.
 */
package com.evnerix.android.fragement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.evnerix.android.R;
import com.evnerix.android.adapter.MyGameAdapter;
import com.evnerix.android.bean.GameListsBean;
import com.evnerix.android.db.DbManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The 已添加 page of SearchGameActivity: the user's games, each with its delete button.
 */
public class FragementMyItem extends FragmentBase {
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    /**
     * The adapter keeps this list object, so it is refilled in place and never replaced.
     */
    private List<GameListsBean> list;
    private MyGameAdapter adapter;

    public static FragementMyItem newInstance() {
        return new FragementMyItem();
    }

    @Override
    public int getlaoutView() {
        return R.layout.fragement_game_list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initview();
        initdata();
    }

    /**
     * Read again when the page is shown, so games added on the other pages appear.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before onActivityCreated, while adapter is still null. The
        // check skips that early call, and onActivityCreated loads the data instead.
        if (isVisibleToUser && adapter != null) {
            initdata();
        }
    }

    void initview() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        rvList.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        rvList.setAdapter(delegateAdapter);
        list = new ArrayList<>();
        adapter = new MyGameAdapter(list, getContext(), new LinearLayoutHelper());
        delegateAdapter.addAdapter(adapter);
    }

    void initdata() {
        list.clear();
        // The whole list is read each time, with no paging, so one call shows every add and remove
        // made since.
        list.addAll(DbManager.getInstance().queryMyGameDatas());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
