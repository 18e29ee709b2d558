/*
 * Shows a vertical list of questions with a back arrow in the title bar. initData sets up the
 * RecyclerView with a divider and fills a QuestionListAdapt with five identical "1" entries using
 * the item_question layout. initlistener then makes the back arrow finish the activity and makes
 * every row tap open QuestionDetials. The intent carries no extras, so the opened screen does not
 * learn which row was tapped.
 */
package com.evnerix.android.activity;

import android.content.Intent;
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
import com.evnerix.android.adapter.QuestionListAdapt;
import com.evnerix.android.utils.Utils;
import com.evnerix.android.view.RecyclerViewDivider;
import com.evnerix.android.view.SearchView;

import java.util.ArrayList;

public class QuestionActivity extends BaseActivity {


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
    @Bind(R.id.et_search)
    SearchView etSearch;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.recyleview)
    RecyclerView recyleview;

    private ArrayList<String> list;
    private QuestionListAdapt adapt;


    @Override
    protected void initlistener() {
        leftimageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapt.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                Intent intent = new Intent(QuestionActivity.this, QuestionDetials.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_question);
        // The views exist only after setContentView, and bind fills the fields that initData and
        // initlistener use.
        ButterKnife.bind(this);
        titletextview.setText("常见问题");
        leftimageview.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyleview.setLayoutManager(manager);
        recyleview.setItemAnimator(new DefaultItemAnimator());
        // The divider is given 1 dip converted to pixels by Utils.dip2px, and the color color1.
        recyleview.addItemDecoration(new RecyclerViewDivider(this, 0, Utils.dip2px(this, 1.0F), getResources().getColor(R.color.color1)));
        // The adapter receives this list, and all five entries are the same string, so every row
        // is filled from identical data.
        list = new ArrayList<>();
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        adapt = new QuestionListAdapt(this,R.layout.item_question,list);
        recyleview.setAdapter(adapt);
    }

}
