/*
 * Shows an account page: account name, remaining time, bound phone and local cache size, with
 * entries that open other screens or act on the account. The generated binder fills the view
 * fields before onActivityCreated sets up the title bar. On every resume, initdata reads the
 * stored account, adds up the cache folder sizes and starts two HTTP requests; their callbacks
 * fill tvTime and tvPhone only while the views are still bound. All bound clicks go to
 * onViewClicked, which dispatches on the view id. mcacheSize and mcacheSizeString are shared
 * between initdata and the cache-clearing dialog.
 */
package com.evnerix.android.fragement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.shadowsocks.utils.SS_SDK;
import com.evnerix.android.MainActivity;
import com.evnerix.android.R;
import com.evnerix.android.activity.LoginActivity;
import com.evnerix.android.activity.QuestionActivity;
import com.evnerix.android.activity.ResetPassWordActivity;
import com.evnerix.android.activity.SettingActivity;
import com.evnerix.android.activity.WebViewActivity;
import com.evnerix.android.bean.CacheBean;
import com.evnerix.android.dialog.PopupDialog;
import com.evnerix.android.listener.HttpListener;
import com.evnerix.android.net.HttpRequest;
import com.evnerix.android.utils.LogUtils;
import com.evnerix.android.utils.PreferencesUtils;
import com.evnerix.android.utils.ToastUtil;
import com.evnerix.android.utils.Utils;
import com.evnerix.android.view.Constant;

import org.json.JSONException;
import org.json.JSONObject;

public class FragemenMy extends FragmentBase {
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
    @Bind(R.id.tv_acount)
    TextView tvAcount;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_mima)
    TextView tvMima;
    @Bind(R.id.tv_call)
    TextView tvCall;
    @Bind(R.id.tv_suggestion)
    TextView tvSuggestion;
    @Bind(R.id.tv_guanfang)
    TextView tvGuanfang;
    @Bind(R.id.tv_recharge)
    TextView tvRecharge;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.ll_phone)
    LinearLayout llPhone;
    @Bind(R.id.tv_cache)
    TextView tvCache;
    @Bind(R.id.ll_cache)
    LinearLayout llCache;
    /**
     * Sum of the internal cache folder size and, when storage is mounted, the external one, as
     * returned by Utils.getFolderSize. A value of zero makes the cache entry show a toast instead
     * of the confirm dialog.
     */
    private long mcacheSize;
    /**
     * Formatted form of mcacheSize, shown in tvCache and quoted in the clear prompt. It is only
     * refreshed by initdata.
     */
    private String mcacheSizeString;
    @Bind(R.id.tv_logout)
    TextView tv_logout;

    /**
     * Views are bound before this runs, so the setup calls below can write to them. Labels are set
     * first, then listeners; data is read in onResume, each time the tab is shown.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtils.d("hello", "onActivityCreated");
        initview();
        initlistener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running initdata here rather than once at creation means the account, time, phone and
        // cache size are read again each time the fragment returns to the foreground.
        initdata();
    }

    /**
     * Runs on the main thread. It measures both cache folders synchronously, so a large cache
     * delays the resume. The two requests then complete later, in callbacks.
     */
    void initdata()
    {
        String account=PreferencesUtils.getString(getContext(), "account");
        // getActivity() is non-null here because initdata is only called from onResume, while the
        // fragment is attached.
        mcacheSize = Utils.getFolderSize(getActivity().getCacheDir());
        // The external cache is only counted when storage is mounted, since getExternalCacheDir
        // can return null otherwise.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            mcacheSize += Utils.getFolderSize(getActivity().getExternalCacheDir());
        }
        mcacheSizeString = Utils.getCacheSize(mcacheSize);
        tvCache.setText(mcacheSizeString);
        // A missing or empty stored account leaves tvAcount with its current text, for example the
        // empty string the logout handler sets.
        if(!TextUtils.isEmpty(account)) {
            tvAcount.setText(account);
        }
        getTime();
        getPersionInfo();
    }

    void initview()
    {
        titletextview.setText("我的");
        // This icon is routed by the binder to onViewClicked, which opens SettingActivity for it.
        rightimageview.setImageResource(R.mipmap.setting);
    }


    /**
     * The returned layout must contain every id the binder requires, or bind throws when the view
     * is created.
     */
    @Override
    public int getlaoutView() {
        return R.layout.fragement_my;
    }

    void initlistener()
    {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is what the HTTP callbacks test to avoid writing
        // to views that no longer exist.
        ButterKnife.unbind(this);
    }

    /**
     * Only a successful reply changes the screen; OnFail is empty, so a failed request leaves
     * tvTime as it was.
     */
    private void getTime()
    {
           HttpRequest.getVipTime(getContext(), new HttpListener() {
               @Override
               public void OnSuccess(String json, int act) {
                   try {
                       JSONObject jsonObject=new JSONObject(json);
                       // getString coerces non-string values, so a reply of {"lefttime":30} shows
                       // 可用时长：30. A reply without the key throws JSONException, which is printed
                       // and leaves tvTime unchanged.
                       String timeleft=jsonObject.getString("lefttime");
                       // The page was left before the reply: its views are unbound.
                       if (tvTime == null) {
                           return;
                       }
                       tvTime.setText("可用时长："+timeleft);
                   } catch (JSONException e) {
                       e.printStackTrace();
                   }

               }

               @Override
               public void OnFail(String json, int act) {

               }
           });
    }
    private void getPersionInfo()
    {
        HttpRequest.getPersionInfo(getContext(), new HttpListener() {
            // phone is held on the listener instance and is only read inside OnSuccess.
            private String phone;

            @Override
            public void OnSuccess(String json, int act) {
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    phone=jsonObject.getString("phone");
                    // The page was left before the reply: its views are unbound.
                    if (tvPhone == null) {
                        return;
                    }
                    // A present but empty phone, as in {"phone":""}, shows the fallback label 未绑定
                    // instead of a blank field.
                    if(!TextUtils.isEmpty(phone)){
                        tvPhone.setText(phone);
                    } else {
                        tvPhone.setText("未绑定");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void OnFail(String json, int act) {

            }
        });
    }



    @OnClick({R.id.leftimageview, R.id.rightimageview, R.id.tv_acount, R.id.tv_time, R.id.tv_call, R.id.tv_suggestion, R.id.tv_guanfang,
            R.id.tv_mima, R.id.tv_recharge,R.id.ll_phone,R.id.ll_cache,R.id.tv_logout})
    public void onViewClicked(View view) {
        // The switch is keyed on the clicked view's id. Ids registered by the binder with no case
        // here, such as tv_acount, tv_time and ll_phone, end without any action.
        switch (view.getId()) {
            case R.id.leftimageview:
                // This finishes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.tv_call:
                Intent intent=new Intent(getContext(), WebViewActivity.class);
                String url="https://www.sobot.com/chat/h5/index.html?sysNum=YOUR_SOBOT_SYS_NUM&source=2&aid=YOUR_SOBOT_APP_ID&moduleType=4&partnerId=YOUR_PARTNER_ID";
                // The target page's address is passed to WebViewActivity under the extra key url.
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.tv_suggestion:
                startActivity(new Intent(getContext(), QuestionActivity.class));
                break;
            case R.id.tv_guanfang:
                break;
            case R.id.tv_mima:
                startActivity(new Intent(getContext(), ResetPassWordActivity.class));
                break;
            case R.id.rightimageview:
                // This reuses the intent variable declared in the tv_call case. Java scopes it to
                // the whole switch, but it must be assigned again here before use.
                intent=new Intent(getContext(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_recharge:
                ((MainActivity)getActivity()).jumptoRecharge();
                break;
            case R.id.ll_cache:
                // The size checked is the one measured at the last initdata, not a fresh
                // measurement.
                if (mcacheSize == 0) {
                    ToastUtil.showTextToast(getContext(), "您的应用暂无缓存数据");
                    break;
                }
                // For example, with a stored string of 2.5M the prompt reads 是否要清除2.5M缓存数据.
                String content = "是否要清除" + mcacheSizeString + "缓存数据";
                PopupDialog.create(getContext(), "缓存清理", content, false, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.deleteFile(getContext().getCacheDir());
                        // the external cache dir is null when external storage is unavailable
                        if (getActivity().getExternalCacheDir() != null && getActivity().getExternalCacheDir().exists()) {
                            Utils.deleteFile(getActivity().getExternalCacheDir());
                        }
                        // The display and mcacheSize are reset without measuring again.
                        // mcacheSizeString keeps its old value, but it is not shown again because
                        // a zero size now skips the dialog until initdata runs.
                        tvCache.setText("0 kb");
                        mcacheSize = 0;
                        Toast.makeText(getContext(), "缓存清理成功", Toast.LENGTH_SHORT).show();
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                break;
            case R.id.tv_logout:
                PopupDialog.create(getContext(), "", "是否退出账号，重新登录", false, "退出登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // switchVpn is called only when the SDK reports state 2; any other state
                        // leaves the VPN untouched.
                        if(SS_SDK.getInstance().getVPNstate() == 2) {
                            SS_SDK.getInstance().switchVpn(getContext());
                        }
                        // The activate flag is cleared before LoginActivity is started.
                        PreferencesUtils.putBoolean(getContext(), "activate", false);
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        // The token is written both to preferences and to CacheBean, so the stored
                        // copy and the in-memory copy hold the same value after logout.
                        PreferencesUtils.putString(getContext(), Constant.TOKEN, "123");
                        CacheBean.setToken("123");
                        // startActivity does not finish this fragment's host, so these views are
                        // cleared in case this page is shown again before onResume reloads it.
                        tvTime.setText("可用时长：");
                        tvAcount.setText("");
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
        }
    }
}
