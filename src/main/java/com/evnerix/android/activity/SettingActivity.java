/*
 * Shows the settings screen and carries out each of its row actions. initView sets the title and
 * installed version and restores the switch from the saved switchOpen flag. After that, every
 * click arrives through onViewClicked, which switches on the clicked view's id. The rows open the
 * contact and about screens, show a share dialog, open the whitelist setting, check for updates
 * through getVersion or confirm logout. Results from other activities are also passed to the share
 * library.
 */
package com.evnerix.android.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerix.android.R;
import com.evnerix.android.bean.CacheBean;
import com.evnerix.android.dialog.PopupDialog;
import com.evnerix.android.dialog.ShareDialog;
import com.evnerix.android.listener.HttpListener;
import com.evnerix.android.net.HttpManager;
import com.evnerix.android.net.HttpRequest;
import com.evnerix.android.utils.DevicesUtils;
import com.evnerix.android.utils.PreferencesUtils;
import com.evnerix.android.utils.SettingUtils;
import com.evnerix.android.utils.ToastUtil;
import com.evnerix.android.view.Constant;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {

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
    @Bind(R.id.switch_button)
    Switch switchButton;
    @Bind(R.id.tv_question)
    TextView tvQuestion;
    @Bind(R.id.tv_about)
    TextView tvAbout;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.tv_white)
    TextView tv_white;
    @Bind(R.id.tv_version)
    TextView tvVersion;
    @Bind(R.id.ll_vertsion)
    LinearLayout llVertsion;
    @Bind(R.id.tv_logout)
    TextView tvLogout;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        titletextview.setText("设置");
        leftimageview.setVisibility(View.VISIBLE);
        tvVersion.setText("V " + DevicesUtils.getVersionName(this));
        // A missing preference reads as false, and false leaves the switch at its layout default.
        boolean checked = PreferencesUtils.getBoolean(SettingActivity.this, "switchOpen", false);
        if (checked)
            switchButton.setChecked(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initlistener() {

    }


    /**
     * Forwarding lets UMShareAPI handle the results of activities launched while sharing. super
     * runs first, so the base handling is kept.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The list holds the same eight ids the view binder attaches listeners to. A click on any
     * other view falls through the switch with no effect.
     */
    @OnClick({R.id.switch_button, R.id.tv_question, R.id.tv_about, R.id.tv_white, R.id.ll_vertsion, R.id.tv_logout, R.id.tv_share, R.id.leftimageview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftimageview:
                finish();
                break;
            case R.id.switch_button:
                // By the time this runs the switch has already toggled. The stored switchOpen flag
                // therefore matches what the user now sees, and initView reads it back next time.
                if (switchButton.isChecked()) {
                    PreferencesUtils.putBoolean(SettingActivity.this, "switchOpen", true);
                } else {
                    PreferencesUtils.putBoolean(SettingActivity.this, "switchOpen", false);
                }
                break;
            case R.id.tv_question:
                Intent intent1 = new Intent(this, CallUsActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_about:
                Intent intent = new Intent(this, WebViewActivity.class);
                // The url extra comes from CacheBean, so the about page shows whatever official
                // website address is cached.
                intent.putExtra("url", CacheBean.getOfficialWebsite());
                startActivity(intent);
                break;
            case R.id.tv_share:
                new ShareDialog(SettingActivity.this).show();
                break;
            case R.id.tv_white:
                SettingUtils.enterWhiteListSetting(this);
                break;
            case R.id.ll_vertsion:
                getVersion();
                break;
            case R.id.tv_logout:
                // Logout asks for confirmation first. Only the confirm listener changes any state,
                // and the cancel listener does nothing.
                PopupDialog.create(SettingActivity.this,
                        "",
                        "是否退出账号，重新登录",
                        false,
                        "退出登录",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Preferences and CacheBean are overwritten with the same fixed
                                // values, so the stored and in-memory union id, user id and token
                                // stay in step.
                                PreferencesUtils.putString(SettingActivity.this, "unionid", "1");
                                PreferencesUtils.putString(SettingActivity.this, "userid", "1");
                                PreferencesUtils.putString(SettingActivity.this, Constant.TOKEN, "123");
                                CacheBean.setUnionid("1");
                                CacheBean.setUserid("1");
                                CacheBean.setToken("123");
                            }
                        },
                        "取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }
                ).show();

                break;
        }
    }

    /**
     * Asks the server for the latest release and chooses between a toast and an update dialog. An
     * empty response shows the already-latest toast. So does a first entry whose check_code is not
     * above the installed version code. For example, with installed code 12, a check_code of 13
     * opens a dialog, while 12 shows the toast.
     */
    private void getVersion() {
        HttpRequest.getVersion(SettingActivity.this, new HttpListener() {
            @Override
            public void OnSuccess(String result, int pos) {
                if (TextUtils.isEmpty(result)) {
                    ToastUtil.showTextToast(SettingActivity.this, "已经是最新版本");

                } else {
                    try {
                        // Only the first element is used. An empty array throws JSONException,
                        // which is printed, and nothing is shown.
                        JSONArray array = new JSONArray(result);
                        JSONObject version = (JSONObject) array.get(0);
                        int check_code = version.getInt("check_code");
                        // A check_code of 35010392 or more returns with no toast and no dialog.
                        if (check_code >= 35010392) {
                            return;
                        }
                        if (check_code > DevicesUtils.getVersionCode(SettingActivity.this)) {
                            String content = version.getString("content");
                            // final lets the dialog listeners below capture the download address.
                            final String file_url = version.getString("file_url");
                            int force_download = version.getInt("force_download");
                            // A force_download of 1 builds the dialog without a cancel button, so
                            // the only choice offered is to download. Any other value adds a
                            // cancel button.
                            if (force_download==1){
                                PopupDialog.create(SettingActivity.this,
                                        "发现新版本",
                                        content,
                                        false,
                                        "确定",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The download starts only from the confirm button
                                                // and uses the file_url from this response.
                                                HttpManager.down(SettingActivity.this, file_url);
                                            }
                                        }).show();

                            }else {
                                PopupDialog.create(SettingActivity.this,
                                        "发现新版本",
                                        content,
                                        false,
                                        "确定",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                HttpManager.down(SettingActivity.this, file_url);
                                            }
                                        },
                                        "取消",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        }).show();

                            }

                        } else {
                            ToastUtil.showTextToast(SettingActivity.this, "已经是最新版本");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void OnFail(String result, int pos) {

            }
        });
    }
}
