/*
 * Shows a purchase screen with two horizontal lists and opens a recharge dialog when an item in
 * the first list is tapped. Once the activity is created, initview sets the title, layout managers
 * and adapters, initdata runs the data load, and initlistener attaches the click handler. The
 * order matters because the handler is set on movieAdapt, which only initview creates. ButterKnife
 * fills the view fields through @Bind and clears them again in onDestroyView, which also dismisses
 * any dialog still on screen.
 */
package com.evnerix.android.fragement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.classic.adapter.CommonRecyclerAdapter;
import com.evnerix.android.R;
import com.evnerix.android.adapter.RechageAdapt;
import com.evnerix.android.dialog.RechargeDialog;

import java.util.ArrayList;

public class FragementRecharge extends FragmentBase {


    @Bind(R.id.background)
    ImageView background;
    @Bind(R.id.split)
    View split;
    @Bind(R.id.titletextview)
    TextView titletextview;
    @Bind(R.id.leftimageview)
    ImageView leftimageview;
    @Bind(R.id.rightimageview)
    ImageView rightimageview;
    @Bind(R.id.title_right_text)
    TextView titleRightText;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.split1)
    View split1;
    @Bind(R.id.rv_movice)
    RecyclerView rvMovice;
    @Bind(R.id.rv_game)
    RecyclerView rvGame;
    private RechageAdapt movieAdapt;
    private ArrayList<String> list;
    private RechageAdapt gameAdapt;
    private RechargeDialog dialog;

    @Override
    public int getlaoutView() {
        return R.layout.fragement_recharge;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initview();
        initdata();
        initlistener();
    }

    void initdata() {
        getData();
    }

    /**
     * Each RecyclerView gets its own LinearLayoutManager set to HORIZONTAL, because one layout
     * manager cannot be attached to two lists at once.
     */
    void initview() {
        titletextview.setText("购买");
        LinearLayoutManager movieLayoutManager = new LinearLayoutManager(getContext());
        movieLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMovice.setLayoutManager(movieLayoutManager);
        rvMovice.setItemAnimator(new DefaultItemAnimator());
        // The movie list gets nine identical "1" entries, so its row shows nine items built from
        // the item_recharge layout.
        list = new ArrayList<>();
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        movieAdapt = new RechageAdapt(getContext(), R.layout.item_recharge, list);
        rvMovice.setAdapter(movieAdapt);
        LinearLayoutManager gameLayoutManager = new LinearLayoutManager(getContext());
        gameLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGame.setLayoutManager(gameLayoutManager);
        rvGame.setItemAnimator(new DefaultItemAnimator());
        // The field is reassigned here, so after this line list refers to the rvGame list, not the
        // one handed to movieAdapt.
        list = new ArrayList<>();
        // gameAdapt starts with an empty list, so the game row shows no items unless entries are
        // later added to this list.
        gameAdapt = new RechageAdapt(getContext(), R.layout.item_recharge, list);
        rvGame.setAdapter(gameAdapt);
    }

    void initlistener() {
        movieAdapt.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder v, View view, int p) {
                // Any earlier dialog is dismissed and dropped before a new one is built, so
                // repeated taps leave at most one dialog on screen.
                if (dialog!=null){
                    if (dialog.isShowing()){
                        dialog.dismiss();
                    }
                    dialog=null;
                }
                dialog=new RechargeDialog(getContext());
                dialog.show();
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The null check covers a fragment whose list was never tapped, and isShowing avoids
        // dismissing a dialog that is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void getData() {

    }
}
