/*
 * Invite screen showing a back arrow and a title; its only actions are the two clicks handled in
 * onViewClicked.
 */
package com.evnerix.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerix.android.R;
import com.evnerix.android.utils.ToastUtil;

public class InviteActivity extends BaseActivity {
    @Bind(R.id.background)
    ImageView background;
    @Bind(R.id.leftimageview)
    ImageView leftimageview;
    @Bind(R.id.titletextview)
    TextView titletextview;
    @Bind(R.id.rightimageview)
    ImageView rightimageview;
    @Bind(R.id.title_right_text)
    TextView titleRightText;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.split)
    View split;
    @Bind(R.id.split1)
    View split1;
    @Bind(R.id.button)
    Button button;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
        leftimageview.setVisibility(View.VISIBLE);
        titletextview.setText("邀请送时间");

    }

    @Override
    protected void initlistener() {

    }

    @Override
    protected void initData() {

    }



    @OnClick({R.id.leftimageview, R.id.button})
    public void onViewClicked(View v) {
        // Dispatches on the view id. The back arrow closes the screen, and the button only shows a
        // toast saying the feature is not open yet. Any other id does nothing.
        switch (v.getId()) {
            case R.id.leftimageview:
                finish();
                break;
            case R.id.button:
                ToastUtil.showTextToast(this, "功能暂未开放，敬请期待");
                break;
        }
    }
}
