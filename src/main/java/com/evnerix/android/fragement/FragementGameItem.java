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
import com.evnerix.android.adapter.SearchAdapter;
import com.evnerix.android.bean.GameListsBean;
import com.evnerix.android.db.DbManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of SearchGameActivity: the games whose is_internal is the given type (1 国服, 2 外服,
 * 3 影音), 20 at a time, each with its add/remove button.
 */
public class FragementGameItem extends FragmentBase {
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    private int type;
    // Pages read so far; the next one read is this index.
    private int page;
    private List<GameListsBean> list;
    private SearchAdapter adapter;
    private VirtualLayoutManager layoutManager;

    public static FragementGameItem newInstance(int type) {
        FragementGameItem fragement = new FragementGameItem();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragement.setArguments(bundle);
        return fragement;
    }

    @Override
    public int getlaoutView() {
        return R.layout.fragement_game_list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initview();
        getData();
        initlistener();
    }

    /**
     * Shown again: the pages already read are read again, so a game added or removed on another
     * page shows its new state here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && adapter != null) {
            initdata();
        }
    }

    void initview() {
        type = getArguments().getInt("type");
        page = 0;
        layoutManager = new VirtualLayoutManager(getContext());
        rvList.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        rvList.setAdapter(delegateAdapter);
        list = new ArrayList<>();
        adapter = new SearchAdapter(list, getContext(), type, new LinearLayoutHelper());
        delegateAdapter.addAdapter(adapter);
    }

    void initdata() {
        list.clear();
        for (int i = 0; i < page; i++) {
            list.addAll(DbManager.getInstance().getTypeGame("" + type, i));
        }
        adapter.notifyDataSetChanged();
    }

    void initlistener() {
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolled down to the last row: the next page is read.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() == list.size() - 1) {
                    getData();
                }
            }
        });
    }

    private void getData() {
        List<GameListsBean> data = DbManager.getInstance().getTypeGame("" + type, page);
        if (data.size() > 0) {
            page++;
            list.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
