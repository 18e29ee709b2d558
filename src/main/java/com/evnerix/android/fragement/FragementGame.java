/*
 * Shows the games from DbManager.queryMyGameDatas in a two-column grid. initview puts one
 * GridlayoutdAdapter over the list field into a vlayout DelegateAdapter. initdata refills that
 * same list on every onResume. Tapping a game opens SpeedActivity, the right title icon opens
 * InviteActivity, and the add label opens SearchGameActivity.
 */
package com.evnerix.android.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.evnerix.android.R;
import com.evnerix.android.activity.InviteActivity;
import com.evnerix.android.activity.SearchGameActivity;
import com.evnerix.android.activity.speed.SpeedActivity;
import com.evnerix.android.adapter.GridlayoutdAdapter;
import com.evnerix.android.bean.GameListsBean;
import com.evnerix.android.db.DbManager;
import com.evnerix.android.listener.OnItemClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the user's games in a grid; a game's button opens SpeedActivity for that game.
 */
public class FragementGame extends FragmentBase {
    @Bind(R.id.titletextview)
    TextView titletextview;
    @Bind(R.id.rightimageview)
    ImageView rightimageview;
    @Bind(R.id.rv_game)
    RecyclerView rvGame;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    /**
     * The adapter holds this same list, so initdata clears and refills it in place and never
     * replaces it.
     */
    private List<GameListsBean> list;
    private GridlayoutdAdapter adapter;

    @Override
    public int getlaoutView() {
        return R.layout.fragement_game;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initview();
        initlistener();
    }

    /**
     * Read again each time the tab is shown, so games added or removed elsewhere and the running
     * one show.
     */
    @Override
    public void onResume() {
        super.onResume();
        // onActivityCreated comes before onResume in the fragment lifecycle, so list and adapter
        // already exist here.
        initdata();
    }

    void initview() {
        titletextview.setText("加速");
        rightimageview.setImageResource(R.mipmap.invite);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        rvGame.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        rvGame.setAdapter(delegateAdapter);
        list = new ArrayList<>();
        // GridLayoutHelper(2) places two items per row, e.g. five games fill three rows, the last
        // holding one.
        adapter = new GridlayoutdAdapter(list, getContext(), new GridLayoutHelper(2));
        delegateAdapter.addAdapter(adapter);
    }

    void initdata() {
        list.clear();
        list.addAll(DbManager.getInstance().queryMyGameDatas());
        adapter.notifyDataSetChanged();
    }

    void initlistener() {
        adapter.setOnClick(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), SpeedActivity.class);
                // position indexes the same list the adapter draws, so it matches the tapped cell.
                // The bean travels under the "data" key.
                intent.putExtra("data", list.get(position));
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.rightimageview, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rightimageview:
                startActivity(new Intent(getContext(), InviteActivity.class));
                break;
            case R.id.tv_add:
                startActivity(new Intent(getContext(), SearchGameActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so titletextview, rvGame and the rest must not be
        // used again until the view is recreated.
        ButterKnife.unbind(this);
    }
}
