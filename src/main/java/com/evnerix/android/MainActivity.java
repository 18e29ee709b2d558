/*
 * Hosts a three-tab main screen. initView sets the layout, binds the views, starts UpdateService,
 * builds custom tab views and attaches a pager whose pages come from MyFragementManager, then asks
 * the server for the latest version. initData requests an ad and shows a dialog when the request
 * succeeds. Tab selection and pager swipes stay in step through the listener from initlistener and
 * a TabLayoutOnPageChangeListener. onResume refreshes the stored activation flag, the back key
 * needs two presses within two seconds to exit, and onDestroy stops the service started in
 * initView.
 */
package com.evnerix.android;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evnerix.android.activity.BaseActivity;
import com.evnerix.android.activity.LoginActivity;
import com.evnerix.android.bean.CacheBean;
import com.evnerix.android.dialog.PopupDialog;
import com.evnerix.android.fragement.MyFragementManager;
import com.evnerix.android.listener.HttpListener;
import com.evnerix.android.net.HttpManager;
import com.evnerix.android.net.HttpRequest;
import com.evnerix.android.service.UpdateService;
import com.evnerix.android.utils.DevicesUtils;
import com.evnerix.android.utils.PreferencesUtils;
import com.evnerix.android.utils.ToastUtil;
import com.evnerix.android.view.LazyViewsPager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    @Bind(R.id.viewpager)
    LazyViewsPager viewpager;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    /**
     * Tab labels indexed by tab position. Their count sets how many tabs initTabview builds, and
     * getPageTitle reads them by the same index.
     */
    private String[] strings = {"加速", "充值", "我的"};
    /**
     * The tab whose icon and text were last shown as selected, so that onTabSelected can reset it
     * to the normal look. initTabview starts it at tab 0.
     */
    private TabLayout.Tab LastTab;
    /**
     * Time of the back press that last showed the exit hint, which onKeyDown compares against the
     * two-second window.
     */
    private long currenttime;
    /**
     * Back-press state: 0 means no pending press, and 1 means the hint has been shown and the next
     * press within two seconds exits.
     */
    private double BACK;
    /**
     * Intent used to start UpdateService in initView and to stop that same service in onDestroy.
     */
    private Intent service;

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    private boolean isFirst = true;

    @Override
    protected void initlistener() {
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // An empty token or the literal "123" counts as not logged in, both here and in
                // getPersionInfo, so the login screen is opened on top. The selection is not
                // cancelled and the restyling below still runs.
                if (TextUtils.isEmpty(CacheBean.getToken()) || CacheBean.getToken().equals("123")) {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                // The custom view that initTabview set on the tab supplies the tv_text and iv_img
                // children looked up here.
                TextView text2 = tab.getCustomView().findViewById(R.id.tv_text);
                text2.setTextColor(getResources().getColor(R.color.color2));
                ImageView imgSelect = tab.getCustomView().findViewById(R.id.iv_img);

                // Restores the normal colour and icon on the previously selected tab. The icon is
                // picked by position, and any position past 1 falls to the third tab's icon.
                if (LastTab != null) {
                    TextView text = LastTab.getCustomView().findViewById(R.id.tv_text);
                    ImageView imgNoselct = LastTab.getCustomView().findViewById(R.id.iv_img);
                    text.setTextColor(getResources().getColor(R.color.color4));
                    if (LastTab.getPosition() == 0) {
                        imgNoselct.setImageResource(R.mipmap.ic_tab_main_home_normal);
                    } else if (LastTab.getPosition() == 1) {
                        imgNoselct.setImageResource(R.mipmap.ic_tab_main_buy_normal);
                    } else {
                        imgNoselct.setImageResource(R.mipmap.ic_tab_main_me_normal);
                    }
                }

                // Uses the same position mapping as above but with the selected icons; for
                // example, position 1 gets ic_tab_main_buy_selected.
                if (tab.getPosition() == 0) {
                    imgSelect.setImageResource(R.mipmap.ic_tab_main_home_selected);
                } else if (tab.getPosition() == 1) {
                    imgSelect.setImageResource(R.mipmap.ic_tab_main_buy_selected);
                } else {
                    imgSelect.setImageResource(R.mipmap.ic_tab_main_me_selected);
                }
                // Remembered so the next selection can undo this tab's look. Setting the pager
                // page then fires the page-change listener added in initView, which selects this
                // same tab.
                LastTab = tab;
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting only sends the position to the pager again, with no restyling,
                // because the tab already looks selected.
                viewpager.setCurrentItem(tab.getPosition());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is fetched only while the stored activate flag reads false. Once a response
        // stores true, later resumes skip the request.
        if (!PreferencesUtils.getBoolean(this, "activate")) {
            getPersionInfo();
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Kept in a field so onDestroy can stop the same service.
        service = new Intent(this, UpdateService.class);
        startService(service);
        // The adapter is built before the tabs, but it is only attached after initTabview runs and
        // the version request starts. The page-change listener then maps pager swipes onto tab
        // selection.
        PageAdapter adapter = new PageAdapter(getSupportFragmentManager());
        initTabview();
        getVersion();
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tablayout));
    }

    @Override
    protected void initData() {
        // Only the ad request runs here; the dialog appears from its success callback.
        getAD();
    }

    public void initTabview() {
        // Clears any existing tabs so that calling this again adds no duplicates. One tab is then
        // added for each label in strings.
        tablayout.removeAllTabs();

        for (int i = 0; i < strings.length; i++) {
            tablayout.addTab(tablayout.newTab().setCustomView(getTabView(i)));
        }
        // getTabView styles tab 0 as selected, so it is recorded as the last tab for the first
        // onTabSelected to reset.
        LastTab = tablayout.getTabAt(0);
        tablayout.setMinimumWidth(-1);


    }

    /**
     * Moves the pager to page 1. The page-change listener turns this into selecting tab 1, which
     * runs onTabSelected, including its login check.
     */
    public void jumptoRecharge() {
        viewpager.setCurrentItem(1);
    }

    private View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.tablayout_item, null);
        TextView tv = view.findViewById(R.id.tv_text);
        ImageView iv_img = view.findViewById(R.id.iv_img);
        // Only position 0 gets a text colour here (color1) and its selected icon. The other tabs
        // keep the layout's default colour and their normal icons, and any position above 1 is
        // treated as the third tab.
        if (position == 0) {
            tv.setTextColor(getResources().getColor(R.color.color1));
            tv.setText(strings[0]);
            iv_img.setImageResource(R.mipmap.ic_tab_main_home_selected);
        } else if (position == 1) {
            tv.setText(strings[1]);
            iv_img.setImageResource(R.mipmap.ic_tab_main_buy_normal);
        } else {
            tv.setText(strings[2]);
            iv_img.setImageResource(R.mipmap.ic_tab_main_me_normal);

        }
        return view;
    }


    public class PageAdapter extends FragmentPagerAdapter {
        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are delegated to MyFragementManager by position, and getCount uses the size of
            // its full fragment list. That list must be no longer than strings, or getPageTitle
            // indexes past the labels.
            return MyFragementManager.instance().getfragment(position);
        }

        @Override
        public int getCount() {
            return MyFragementManager.instance().getAllFragment().size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return strings[position];
        }
    }


    private void getVersion() {
        // Expects a JSON array whose first object holds check_code, content, file_url and
        // force_download. A parse error or a missing key is only printed.
        HttpRequest.getVersion(this, new HttpListener() {
            @Override
            public void OnSuccess(String response, int requestCode) {

                if (!TextUtils.isEmpty(response)) {

                    try {
                        JSONArray array = new JSONArray(response);
                        JSONObject obj = (JSONObject) array.get(0);
                        int lastVersionCode = obj.getInt("check_code");
                        // A check_code at or above this bound is ignored outright, so no dialog is
                        // shown for it whatever the installed version.
                        if (lastVersionCode>=35010392){
                            return;
                        }
                        // Only a check_code greater than the installed version code leads to a
                        // dialog. For example, server 40 against installed 39 prompts, while 39
                        // against 39 does not.
                        if (lastVersionCode > DevicesUtils.getVersionCode(MainActivity.this)) {
                            String content = obj.getString("content");
                            String file_url = obj.getString("file_url");
                            int forced=obj.getInt("force_download");
                            // A force_download of 1 shows the dialog with only a confirm button.
                            // Any other value also adds a cancel button whose click handler is
                            // empty.
                            if(forced==1) {
                                PopupDialog.create(MainActivity.this, "发现新版本", content, false, "确定",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Hands the download URL to HttpManager.down. Both
                                                // listeners capture the same file_url, which is read
                                                // once above.
                                                HttpManager.down(MainActivity.this, file_url);
                                            }
                                        }).show();
                            }
                            else {
                                    PopupDialog.create(MainActivity.this, "发现新版本", content, false, "确定",
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    HttpManager.down(MainActivity.this, file_url);
                                                }
                                            }, "取消", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            }).show();
                                }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void OnFail(String response, int requestCode) {

            }
        });

    }


    private void getPersionInfo() {
        // Skipped for the same empty or "123" token that makes tab selection open the login
        // screen.
        if (TextUtils.isEmpty(CacheBean.getToken()) || CacheBean.getToken().equals("123")) {
            return;
        }
        HttpRequest.getPersionInfo(this, new HttpListener() {
            @Override
            public void OnSuccess(String response, int requestCode) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String isactivated = jsonObject.getString("is_activate");
                    // Only the exact string "1" stores true. Any other value stores false, so the
                    // next onResume requests again.
                    if (isactivated.equals("1")) {
                        PreferencesUtils.putBoolean(MainActivity.this, "activate", true);
                    } else {
                        PreferencesUtils.putBoolean(MainActivity.this, "activate", false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void OnFail(String response, int requestCode) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // First press: record the time, move to state 1 and show the exit hint.
            if (BACK == 0) {
                currenttime = System.currentTimeMillis();
                BACK = 1;
                ToastUtil.showTextToast(this, "再次返回将退出");

            } else if (BACK == 1) {
                long nexttime = System.currentTimeMillis();
                // A second press more than 2000 ms after the recorded one restarts the window from
                // now and shows the hint again. For example, presses at 0 ms and 2500 ms show the
                // hint twice, while presses at 0 ms and 1500 ms exit.
                if (nexttime - currenttime > 2000) {
                    currenttime = nexttime;
                    //提示
                    ToastUtil.showTextToast(this, "再次返回将退出");
                    return true;
                } else {
                    // Resets the state, finishes the activity and ends the process.
                    BACK = 0;
                    finish();
                    System.exit(0);
                }
            }
            // Back is always consumed, so the default back handling never runs.
            return true;
        }
        // Other keys, such as the volume keys, keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if initView never ran, since the intent is created there.
        if (service != null) {
            stopService(service);
        }
    }

    private void getAD() {
        // The response body is not read; any success shows a new TipDialog.
        HttpRequest.getJumpAD(this, new HttpListener() {
            @Override
            public void OnSuccess(String response, int requestCode) {
                new TipDialog(MainActivity.this, R.style.CustomDialog).show();
            }

            @Override
            public void OnFail(String response, int requestCode) {

            }
        });
    }

    /**
     * Dialog with an image and a close icon; tapping either one dismisses it. The context is kept
     * for Glide.
     */
    class TipDialog extends Dialog {
        Context context;

        public TipDialog(Context context, int themeResId) {
            super(context, themeResId);
            this.context = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_acitve);
            ImageView img = findViewById(R.id.iv_img);
            // Glide ties the request to the dialog's context and scales the loaded image with
            // fitCenter.
            Glide.with(context)
                    .load("")
                    .apply(new RequestOptions().fitCenter())
                    .into(img);
            ImageView cancle = findViewById(R.id.iv_delect);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            cancle.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }
    }
}
