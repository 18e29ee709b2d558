/*
 * Screen for the forgotten-password form. It binds the account, password and invite-code inputs,
 * closes on the back arrow, and lets a checkbox switch the password between masked and plain text.
 */
package com.evnerix.android.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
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

public class ForgetPassWordActivity extends BaseActivity {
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
    @Bind(R.id.et_invite_code)
    EditText etInviteCode;
    @Bind(R.id.bu_code)
    Button buCode;
    @Bind(R.id.bu_login)
    Button buLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields against whatever content view is in place once super.onCreate
        // returns.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initlistener() {

        leftimageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {
                    //如果选中，显示密码
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation method moves the cursor, so both branches put it
                    // back at the end of the text.
                    etPassword.setSelection(etPassword.getText().toString().length());
                } else {
                    //否则隐藏密码
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().toString().length());
                }
            }
        });
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, since the fields are looked up in this
        // content view.
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        titletextview.setText("忘记密码");
        leftimageview.setVisibility(View.VISIBLE);
    }
}
