/*
 * Verifies an account with a code sent to it and then logs the user in. The account field starts
 * with the saved account. A get-code press checks the text as a phone number or email, asks the
 * server to send a code and runs a sixty-second countdown on the button. A submit press sends the
 * account and the typed code and stores the returned union id and user id. newlogIn then exchanges
 * those ids for a token, saves it, marks the cache as logged in and closes the screen with result
 * code 3.
 */
package com.evnerix.android.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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

public class SendCodeActivity extends BaseActivity {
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
    @Bind(R.id.tv_getcode)
    TextView tvGetcode;
    @Bind(R.id.bu_login)
    Button buLogin;
    /**
     * Built by dillTime and started only after the server confirms the code was sent. It is
     * cancelled in onDestroy.
     */
    private CountDownTimer timer;
    /**
     * The account both requests use. It holds the saved value from initView, then the trimmed
     * field text from each get-code press, whether or not that text passed the checks.
     */
    private String account;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_code);
        ButterKnife.bind(this);
        leftimageview.setVisibility(View.VISIBLE);
        titletextview.setText("账号验证");
        // The field is filled only when a saved account exists, so an empty preference leaves it
        // as the layout defines it.
        account = PreferencesUtils.getString(SendCodeActivity.this, "account");
        if (!TextUtils.isEmpty(account)) {
            etAcount.setText(account);
        }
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
        tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                account = etAcount.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.showTextToast(SendCodeActivity.this, "请输入您的账号");
                } else if (Utils.isMobileNO(account) || Utils.isEMail(account)) {
                    timeoutButton();
                } else {
                    ToastUtil.showTextToast(SendCodeActivity.this, "请输入正确的账号");
                }
            }
        });
        buLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {

                    ToastUtil.showTextToast(SendCodeActivity.this, "请输入验证码");
                } else {
                    // account is not reread from etAcount here. It is the value from the last
                    // get-code press, or the saved one if get-code was never pressed.
                    HttpRequest.getcode(SendCodeActivity.this, account, code, new HttpListener() {
                        @Override
                        public void OnSuccess(String result, int pos) {
                            try {
                                JSONObject json = new JSONObject(result);
                                // Both keys are read before anything is stored. A response missing
                                // either one throws JSONException and leaves preferences and cache
                                // unchanged, with no login attempt.
                                String unionid = json.getString("union_id");
                                int userid = json.getInt("id");

                                PreferencesUtils.putString(SendCodeActivity.this, "unionid", unionid);
                                PreferencesUtils.putString(SendCodeActivity.this, "userid", userid + "");
                                CacheBean.setUnionid(unionid);
                                CacheBean.setUserid(userid + "");
                                newlogIn(unionid, userid);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void OnFail(String result, int pos) {

                        }
                    });
                }
            }
        });
    }

    private void newlogIn(String unionid, int userid) {
        HttpRequest.newLogin(SendCodeActivity.this, unionid, userid, new HttpListener() {
            @Override
            public void OnSuccess(String result, int pos) {
                try {
                    JSONObject json = new JSONObject(result);
                    String token = json.getString("token");
                    // The toast and every write below happen only after the token key has parsed.
                    // A response without it throws before anything is saved.
                    ToastUtil.showTextToast(SendCodeActivity.this, "验证成功");

                    PreferencesUtils.putString(SendCodeActivity.this, Constant.TOKEN, token);

                    CacheBean.setToken(token);
                    CacheBean.setIslogin(true);
                    // Result code 3 is what the starting activity receives when verification
                    // completes. Leaving the screen any other way keeps the default canceled
                    // result.
                    setResult(3);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(String result, int pos) {

            }
        });
    }
    /**
     * Touches that no child view takes hide the soft keyboard. etPassword's window token works for
     * any field in this window, and returning true consumes the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etPassword.getWindowToken(), 0);
        return true;
    }

    private void timeoutButton() {
        // The button is disabled before the request so that repeated presses are ignored while it
        // runs. A failed request re-enables the button without starting the countdown.
        tvGetcode.setEnabled(false);
        // dillTime must run before the request so that timer exists when OnSuccess calls start.
        dillTime();
        HttpRequest.getCodeByType(this, account, 6, new HttpListener() {
            @Override
            public void OnSuccess(String result, int pos) {
                ToastUtil.showTextToast(SendCodeActivity.this, "验证码发送成功，请注意查收");
                timer.start();
            }

            @Override
            public void OnFail(String result, int pos) {
                tvGetcode.setEnabled(true);
            }
        });
    }

    private void dillTime() {
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds come from integer division: 45,500 ms left shows as 45.
                tvGetcode.setText(String.format(getString(R.string.left_time), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Restores the label and re-enables the button so that another code can be
                // requested.
                tvGetcode.setText("获取验证码");
                tvGetcode.setEnabled(true);
                timer.cancel();
            }
        };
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
