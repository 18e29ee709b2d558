/*
 * Screen for changing a password, titled with the Chinese text for "change password". It has a
 * back arrow, a show or hide toggle for the password field, and a keyboard that closes on taps
 * outside the inputs. initView sets the layout and binds the views before anything else touches
 * them. initlistener then attaches the handlers, which expect those bound fields to be non-null.
 * initData is empty, so the account, invite code and button fields get no behavior here.
 */
package com.evnerix.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnerix.android.R;

public class ResetPassWordActivity  extends BaseActivity {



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
	@Bind(R.id.et_acount)
	EditText etAcount;
	@Bind(R.id.iv_delect)
	ImageView ivDelect;
	@Bind(R.id.et_password)
	EditText etPassword;
	@Bind(R.id.iv_show)
	CheckBox ivShow;
	@Bind(R.id.tv_invite_code)
	TextView tvInviteCode;
	@Bind(R.id.et_invite_code)
	EditText etInviteCode;
	@Bind(R.id.rl_invite_code)
	RelativeLayout rlInviteCode;
	@Bind(R.id.bu_login)
	Button buLogin;



	@Override
	protected void initlistener() {
		leftimageview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The checkbox state drives how etPassword renders. Checked shows the characters, and
		// unchecked masks them.
		ivShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Each branch swaps the transformation method and leaves the text itself
				// unchanged.
				if (isChecked) {
					//设置EditText的显示方式为可见，即选择的是明文方式
					etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					//获取密码框中的内容
					String pwd = etPassword.getText().toString();
					// Moves the cursor past the last character. For example, with "abc123" it goes
					// to index 6, so further typing appends.
					etPassword.setSelection(pwd.length());
				} else {
					//设置EditText的显示方式为不可见，即选择的是暗文方式
					etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
					//获取密码框中的内容
					String pwd = etPassword.getText().toString();
					// Same cursor placement as the checked branch, done again after masking.
					etPassword.setSelection(pwd.length());
				}
			}
		});

	}

	@Override
	protected void initView() {
		// Layout first, then bind, because the bound fields are read on the next lines.
		setContentView(R.layout.activity_password);
		ButterKnife.bind(this);
		leftimageview.setVisibility(View.VISIBLE);
		titletextview.setText("修改密码");
	}

	//输入框以外区域点击
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity onTouchEvent receives touches that no child view consumed, so taps on empty
		// areas close the keyboard.
		InputMethodManager manager = ((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE));
		// Uses etPassword's window token, which is shared by every view in the window. The
		// keyboard closes whichever field has focus.
		manager.hideSoftInputFromWindow(etPassword.getWindowToken(), 0);
		// Returning true marks the touch as handled.
		return true;

	}
	@Override
	protected void initData() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Repeats the lookup of the same ids, which only succeeds if a content view holding them
		// is already set.
		ButterKnife.bind(this);
	}

}
