/*
 * Screen that shows one common question, titled with the Chinese text for "common questions", with
 * a back arrow that closes it. initView sets the layout and binds the views, then sets the title
 * and shows the left arrow. initlistener makes that arrow call finish. initData is empty, so the
 * body text views are not filled here.
 */
package com.evnerix.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnerix.android.R;

/**
 * 常见问题
 */

public class QuestionDetials  extends BaseActivity {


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
	@Bind(R.id.tv_top)
	TextView tvTop;
	@Bind(R.id.tv_time)
	TextView tvTime;
	@Bind(R.id.tv_content)
	TextView tvContent;
	@Bind(R.id.rb_ok)
	RadioButton rbOk;
	@Bind(R.id.rb_no)
	RadioButton rbNo;



	@Override
	protected void initlistener() {
		// The left arrow is the only control given a handler; a tap simply closes the screen.
		leftimageview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	protected void initView() {
		// The layout must be set before binding, because bind looks the ids up in the current
		// content view.
		setContentView(R.layout.activity_questiondetials);
		ButterKnife.bind(this);
		titletextview.setText("常见问题");
		leftimageview.setVisibility(View.VISIBLE);

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding again looks up the same ids once more, so a content view holding them must
		// already be set, or the required lookups fail.
		ButterKnife.bind(this);
	}



}
