/*
 * Runs a combined sign-in and sign-up screen whose mode is kept in type and switched by the
 * rgChange radio group. Submit checks that the account is a phone number or e-mail and that a
 * password is present. In registration mode it then sends a registration request with the codes.
 * In login mode it chains two requests: login returns a union id and user id, those feed newLogin,
 * and the token that comes back marks the session logged in before the screen closes. The get-code
 * text requests a verification code and then counts down for 60 seconds while it stays disabled.
 */
package com.evnerix.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerix.android.R;
import com.evnerix.android.bean.CacheBean;
import com.evnerix.android.listener.HttpListener;
import com.evnerix.android.net.HttpRequest;
import com.evnerix.android.utils.PreferencesUtils;
import com.evnerix.android.utils.ToastUtil;
import com.evnerix.android.utils.Utils;
import com.evnerix.android.view.Constant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Set-up is split across the BaseActivity hooks. initlistener needs the views that initView binds.
 */
public class LoginActivity extends BaseActivity {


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
    @Bind(R.id.rb_login)
    RadioButton rbLogin;
    @Bind(R.id.rb_regist)
    RadioButton rbRegist;
    @Bind(R.id.et_acount)
    EditText etAcount;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tv_forget)
    TextView tvForget;
    @Bind(R.id.bu_login)
    Button buLogin;
    @Bind(R.id.iv_delect)
    ImageView ivDelect;
    @Bind(R.id.iv_show)
    CheckBox ivShow;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_getcode)
    TextView tvGetcode;
    @Bind(R.id.tv_invite_code)
    TextView tvInviteCode;
    @Bind(R.id.et_invite_code)
    EditText etInviteCode;
    @Bind(R.id.rg_change)
    RadioGroup rgChange;
    @Bind(R.id.rl_code)
    RelativeLayout rlCode;
    @Bind(R.id.rl_invite_code)
    RelativeLayout rlInviteCode;

    /**
     * These hold the trimmed inputs captured on the latest submit or get-code tap. UserlogIn and
     * timeoutButton read these fields rather than the views, so they must be filled first.
     */
    private String account;
    private String code;
    /**
     * 0 means login and 1 means registration. It starts at 0, and only the rgChange listener
     * changes it.
     */
    private int type;
    private String invitecode;
    private String password;
    /**
     * dillTime creates a new timer on each get-code request, and it is started only after the code
     * request succeeds.
     */
    private CountDownTimer timer;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // ButterKnife.bind must follow setContentView, because its lookups search the layout that
        // was just set.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The back arrow is shown here; its click goes through onViewClicked, which finishes the
        // activity.
        leftimageview.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initlistener() {
        // Forgot-password uses its own listener rather than onViewClicked. It only opens
        // ForgetPassWordActivity and passes no account along.
        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgetPassWordActivity.class));
            }
        });
        ivShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                    // Both branches put the cursor back after the last character once the
                    // transformation method has been swapped.
                    etPassword.setSelection(etPassword.getText().toString().length());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                    etPassword.setSelection(etPassword.getText().toString().length());
                }

            }
        });
        // Only registration mode shows the code and invite rows and hides "forgot password". The
        // type field follows the checked button.
        rgChange.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is -1 when the group is cleared. No case matches then, so both type
                // and the visible rows stay as they were.
                switch (checkedId) {
                    case R.id.rb_login:
                        type = 0;
                        buLogin.setText("登录");
                        tvCode.setVisibility(View.GONE);
                        rlCode.setVisibility(View.GONE);
                        rlInviteCode.setVisibility(View.GONE);
                        tvForget.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_regist:
                        type = 1;
                        buLogin.setText("注册");
                        tvCode.setVisibility(View.VISIBLE);
                        rlCode.setVisibility(View.VISIBLE);
                        rlInviteCode.setVisibility(View.VISIBLE);
                        tvForget.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etPassword.getWindowToken(), 0);
        return true;
    }

    /**
     * The binder also attaches listeners that call this method, so one method serves four ids and
     * switches on the clicked view's id.
     */
    @OnClick({R.id.bu_login, R.id.iv_delect, R.id.tv_getcode,R.id.leftimageview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bu_login:
                // All four inputs are read on every submit, including those hidden in the current
                // mode.
                account = etAcount.getText().toString().trim();
                invitecode = etInviteCode.getText().toString().trim();
                code = etCode.getText().toString().trim();
                password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.showTextToast(this, "请输入您的账号");
                    return;
                }
                // The account passes if either Utils.isMobileNO or Utils.isEMail accepts it. The
                // checks stop at the first failure and show a single toast.
                if (!Utils.isMobileNO(account) && !Utils.isEMail(account)) {
                    ToastUtil.showTextToast(this, "请输入正确的账号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showTextToast(this, "请输入您的密码");
                    return;
                }
                // Only registration requires the verification code. The invite code is sent even
                // when it is empty.
                if (type == 1) {
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.showTextToast(this, "请输入您的验证码");
                        return;
                    }
                    // Success only shows a toast, and the screen stays open in registration mode.
                    // A failure does nothing here.
                    HttpRequest.getRegisiter(this, account, code, invitecode, password, new HttpListener() {
                        @Override
                        public void OnSuccess(String result, int statue) {
                            ToastUtil.showTextToast(LoginActivity.this, "恭喜您，注册成功");
                        }

                        @Override
                        public void OnFail(String error, int statue) {

                        }
                    });
                } else {
                    // The account is saved before the login request is sent, so it stays saved
                    // even if login fails.
                    PreferencesUtils.putString(this, "account", account);
                    UserlogIn();
                }

                break;
            case R.id.iv_delect:
                etAcount.setText("");
                break;
            case R.id.tv_getcode:
                // These are the same account checks as on submit, so a code is requested only for
                // a well-formed phone or e-mail account. No password is needed for this step.
                account = etAcount.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.showTextToast(this, "请输入您的账号");
                    return;
                }
                if (!Utils.isMobileNO(account) && !Utils.isEMail(account)) {
                    ToastUtil.showTextToast(this, "请输入正确的账号");
                    return;
                }
                timeoutButton();
                break;
            case R.id.leftimageview:
                finish();
                break;
        }
    }

    private void timeoutButton() {
        // Disabled while the request is pending and, after it succeeds, until the countdown ends,
        // so repeated taps do not send several requests.
        tvGetcode.setEnabled(false);
        // The timer must exist before the request is sent, because the success callback starts it
        // without a null check.
        dillTime();
        HttpRequest.getLogInCode(this, account, new HttpListener() {
            @Override
            public void OnSuccess(String result, int statue) {
                ToastUtil.showTextToast(LoginActivity.this, "验证码发送成功，请注意查收");
                timer.start();
            }

            @Override
            public void OnFail(String error, int statue) {
                tvGetcode.setEnabled(true);
            }
        });
    }

    private void UserlogIn() {

        // This sends the values captured on the last submit, including whatever etCode held, even
        // though that row is hidden in login mode.
        HttpRequest.login(this, account, code, password, new HttpListener() {
            @Override
            public void OnSuccess(String result, int statue) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString and getInt throw JSONException if a key is missing or has the
                    // wrong type. That skips every later step: nothing is stored and the screen
                    // stays open. For example, an id of 42 is stored as the string "42".
                    String unionId = jsonObject.getString("union_id");
                    int userID = jsonObject.getInt("id");
                    PreferencesUtils.putString(LoginActivity.this, "unionid", unionId);
                    PreferencesUtils.putString(LoginActivity.this, "userid", userID + "");
                    CacheBean.setUnionid(unionId);
                    CacheBean.setUserid(userID + "");
                    // The second request takes the ids just stored. Only its token completes the
                    // login.
                    newlogIn(unionId, userID);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(String error, int statue) {
                // Status 25 is the only failure that leads anywhere. It opens SendCodeActivity
                // with request code 1, and onActivityResult does not check that code when the
                // result comes back.
                if (statue == 25) {
                    Intent intent = new Intent(LoginActivity.this, SendCodeActivity.class);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    private void newlogIn(String unionid, int Userid) {
        HttpRequest.newLogin(this, unionid, Userid, new HttpListener() {
            @Override
            public void OnSuccess(String result, int statue) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String token = jsonObject.getString("token");
                    // The token is stored in preferences under Constant.TOKEN and in CacheBean.
                    // islogin is set only after that, right before the screen closes.
                    PreferencesUtils.putString(LoginActivity.this, Constant.TOKEN, token);
                    CacheBean.setToken(token);
                    CacheBean.setIslogin(true);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(String error, int statue) {

            }
        });
    }

    private void dillTime() {
        // The timer runs 60,000 ms in 1,000 ms steps. onTick shows whole seconds left through
        // R.string.left_time; for example, 42,300 ms left shows 42.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetcode.setText(String.format(getString(R.string.left_time), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                tvGetcode.setText("获取验证码");
                tvGetcode.setEnabled(true);
                timer.cancel();
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 closes this screen. Any other result, including a cancelled
        // SendCodeActivity, leaves it open, whatever the request code.
        if (resultCode == 3) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would keep updating this closed screen.
        if (timer != null) {
            timer.cancel();
        }
    }
}
