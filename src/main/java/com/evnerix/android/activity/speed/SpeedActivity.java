/*
 * Drives a single game's acceleration screen, starting and stopping a shadowsocks-based VPN and
 * showing its progress, ping, traffic and elapsed time. Starting goes from onViewClicked through
 * activation (only until it has succeeded once) to getUserline. That fetches a line, configures
 * SS_SDK and switches the VPN. SS_SDK then reports back through callback, which records the line
 * in CacheBean and starts the timer for state 2, or tears everything down for state 4. CacheBean
 * keeps the open flag, the start time and the line details shared across screens, and onResume
 * uses them to restore a running session.
 */
package com.evnerix.android.activity.speed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.shadowsocks.utils.SS_SDK;
import com.github.shadowsocks.utils.VpnCallback;
import com.github.shadowsocks.utils.VpnSocket;
import com.google.gson.Gson;
import com.evnerix.android.Myapplication;
import com.evnerix.android.R;
import com.evnerix.android.activity.BaseActivity;
import com.evnerix.android.activity.speed.presenter.SpeedPresenter;
import com.evnerix.android.bean.CacheBean;
import com.evnerix.android.bean.FinalLineBean;
import com.evnerix.android.bean.GameListsBean;
import com.evnerix.android.listener.HttpListener;
import com.evnerix.android.net.HttpRequest;
import com.evnerix.android.utils.GlideUtils;
import com.evnerix.android.utils.LogUtils;
import com.evnerix.android.utils.PreferencesUtils;
import com.evnerix.android.utils.ToastUtil;
import com.evnerix.android.utils.Utils;
import com.evnerix.android.view.CircleImageView;
import com.evnerix.android.view.Constant;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Registers itself as the SS_SDK state callback in initView, so callback and trafficinfo are
 * driven by the VPN layer rather than called directly from this class.
 */
public class SpeedActivity extends BaseActivity implements SpeedImpl, VpnCallback {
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
    @Bind(R.id.circleimage)
    CircleImageView circleimage;
        @Bind(R.id.tv_progress)
    TextView tvProgress;
    @Bind(R.id.tv_text)
    TextView tvText;
    @Bind(R.id.rl_image)
    RelativeLayout rlImage;
    @Bind(R.id.tv_time)
    Chronometer tvTime;
    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.text2)
    TextView text2;
    @Bind(R.id.text3)
    TextView text3;
    @Bind(R.id.ll_state)
    LinearLayout llState;
    @Bind(R.id.button)
    Button button;
    @Bind(R.id.iv_circle)
    ImageView ivCircle;
    @Bind(R.id.tv_line)
    TextView tv_line;
    private GameListsBean data;
    private ValueAnimator valueAnimator;
    private SpeedPresenter presenter;
    private ObjectAnimator animatiom;
    private ObjectAnimator rotation;
    private ObjectAnimator iconAnimatiom;
    /**
     * First line returned by the last successful getUserline; callback only copies line details
     * into CacheBean when this is non-null.
     */
    private FinalLineBean.LineListBean lineListBean;
    /**
     * Last VPN state read from SS_SDK, where 2 means connected; it is refreshed in initData and
     * onResume.
     */
    private int vpnState;
    private VpnSocket vpnSocket;
    private List<GameListsBean> list;
    /**
     * Shared list from CacheBean; it is reused when present, created when missing, and cleared on
     * stop.
     */
    private List<GameListsBean> speedList;
    private SimpleDateFormat sdf;


    @Override
    protected void initlistener() {
        // Shows elapsed time as HH:mm:ss. The date is formatted in UTC, so a duration is shown as
        // a time since the epoch, for example 3,725,000 ms becomes 01:02:05. Durations of a day or
        // more wrap back to 00.
        tvTime.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                long time = SystemClock.elapsedRealtime() - tvTime.getBase();
                Date date = new Date(time);

                // Lazily rebuilds the formatter in case a tick runs before initView has created
                // it.
                if (null == sdf) {
                    sdf = new SimpleDateFormat("HH:mm:ss");
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                }
                tvTime.setText(sdf.format(date));
            }
        });

        // 2 = VPN connected
        if (vpnState != 2) {
            // Starts acceleration automatically when the screen opens unless already connected;
            // performClick goes through the binder's listener into onViewClicked.
            button.performClick();
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_speed);
        ButterKnife.bind(this);
         // The formatter is set to UTC here as well, because the tick listener relies on it.
         sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        SS_SDK.getInstance().setStateCallback(this);

        vpnSocket = VpnSocket.instance(this);

        // The game to accelerate arrives as a serialized extra; the code reads it without a null
        // check, so it must be present.
        data = (GameListsBean) getIntent().getSerializableExtra("data");
        leftimageview.setVisibility(View.VISIBLE);
        titletextview.setText(data.getAppname());
        presenter = new SpeedPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the UI of a session that is still connected, using the values CacheBean saved
        // in callback state 2. It uses animatiom and iconAnimatiom, so it depends on initData
        // having built them.
        vpnState = SS_SDK.getInstance().getVPNstate();
        if (vpnState == 2) {
            button.setText("停止加速");
            GlideUtils.LoadCircleImage(SpeedActivity.this, data.getSpeed_img(), circleimage);
            tv_line.setText(CacheBean.getIpName());
            String string = "<font color=\"#0076ff\">" + CacheBean.getPing() + "  ms</font>";
            text1.setText(Html.fromHtml(string));

            text3.setText(Html.fromHtml("<font color=\"#0076ff\">0 %</font>"));
            animatiom.start();
            iconAnimatiom.start();
            tvText.setText("");
            tvProgress.setVisibility(View.GONE);
            // Resets the chronometer to the stored start time, so the shown duration continues
            // from when the VPN connected rather than from when this screen opened.
            tvTime.setBase(CacheBean.getStartTime());
            tvTime.start();
        }
    }

    /**
     * Handles any activity result, whatever its request code: on RESULT_OK vpnSocket continues
     * loading the service, otherwise the start is cancelled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK) {
            vpnSocket.serviceLoad();
        } else {
            vpnSocket.cancelStart();
        }
    }


    @Override
    protected void initData() {
        // Both animators are built here; cancleSpeed checks only animatiom for null but cancels
        // both, which works because they are created together.
        iconAnimatiom = Utils.animatiom2(circleimage);
        animatiom = Utils.animatiom(ivCircle);
        vpnState = SS_SDK.getInstance().getVPNstate();
    }


    @OnClick({R.id.button, R.id.leftimageview, R.id.rightimageview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftimageview:
                finish();
                break;
            case R.id.rightimageview:
                break;
            case R.id.button:
                // While CacheBean reports an open session, the button hands control to switchVpn.
                // Otherwise it starts the flow: it shows progress and animations, then activates
                // once or goes straight to fetching a line.
                if (CacheBean.isIsOpen()) {
                    SS_SDK.getInstance().switchVpn(SpeedActivity.this, vpnSocket);
                } else {
                    tvText.setText("正在启动加速");
                    button.setText("正在开启加速");
                    valueAnimator = Utils.startAnima(tvProgress);
                    animatiom.start();
                    iconAnimatiom.start();
                    // The "activate" preference is only set after activation succeeds, so a failed
                    // activation is retried on the next press.
                    boolean activate = PreferencesUtils.getBoolean(SpeedActivity.this, "activate");
                    if (!activate) {
                        activation();
                    } else {
                        getUserline();
                    }
                }
                break;

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (tvTime != null) {
            tvTime.stop();
        }

    }

    /**
     * Reacts to VPN state changes from SS_SDK: state 1 updates the button label, state 2 completes
     * a start, and state 4 completes a stop; other values are ignored.
     */
    @Override
    public void callback(int state) {
        switch (state) {
            case 1:
                button.setText("正在开启加速专用通道...");
                break;
            case 2:
                speedList = CacheBean.getSpeedList();
                if (speedList == null) {
                    speedList = new ArrayList<>();
                    CacheBean.setSpeedList(speedList);
                }
                // Adds a new bean carrying only the zone id, not data itself, to the shared list.
                if (!speedList.contains(data)) {
                    GameListsBean gameListsBean = new GameListsBean();
                    gameListsBean.setGame_zone_id(data.getGame_zone_id());
                    speedList.add(gameListsBean);
                }

                // The start time is stored immediately, but the chronometer base is set 500 ms
                // later inside the runnable, so the two can differ slightly.
                CacheBean.setStartTime(SystemClock.elapsedRealtime());
                Myapplication.appHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvTime.setBase(SystemClock.elapsedRealtime());
                        tvTime.start();
                    }
                }, 500);
                CacheBean.setIsOpen(true);
                GlideUtils.LoadCircleImage(this, data.getSpeed_img(), circleimage);

                // Freezes the indeterminate progress animation and continues it from its current
                // value via startAnimaOK. This requires the animator to produce Integer values.
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                    int currentPlayTime = (Integer) valueAnimator.getAnimatedValue();
                    Utils.startAnimaOK(tvProgress, currentPlayTime, SpeedActivity.this);
                }
                // The line details are copied into CacheBean so that onResume and other screens
                // can show the running session without this activity.
                if (lineListBean != null) {
                    CacheBean.setIpName(lineListBean.getName());
                    CacheBean.setPing(lineListBean.getPing());
                    CacheBean.setLineid(lineListBean.getLine_id());
                    CacheBean.setPort(lineListBean.getPort() + "");
                    CacheBean.setAccount(lineListBean.getUsername() + "");
                    CacheBean.setGameId(data.getGame_zone_id() + "");
                    CacheBean.setEntrance_id(lineListBean.getEntrance_id());
                    CacheBean.setExport_id(lineListBean.getExport_id());
                    HttpRequest.onlineHeart(SpeedActivity.this,null);
                    presenter.openSpeed(this, lineListBean, data.getGame_zone_id() + "");
                    button.setText("停止加速");
                    tvText.setText("");
                    tv_line.setText(lineListBean.getName());
                }
                // When the "switchOpen" preference is true, the game's package is launched as soon
                // as the connection is up, if it is installed.
                if (PreferencesUtils.getBoolean(SpeedActivity.this, "switchOpen", false)) {
                    Intent launch = getPackageManager().getLaunchIntentForPackage(data.getProcess());
                    if (launch != null) {
                        startActivity(launch);
                    }
                }
                break;

            // Stop path: stops the timer, resets progress to 0%, reports the stop with the current
            // line and zone, empties the shared speed list and then resets the UI through
            // cancleSpeed.
            case 4:
                if (tvTime != null) {
                    tvTime.stop();
                }
                tvProgress.setVisibility(View.VISIBLE);
                tvProgress.setText("0%");
                HttpRequest.stopSuccess(this, lineListBean, data.getGame_zone_id() + "",null);
                speedList = CacheBean.getSpeedList();
                if (speedList == null) {
                    speedList = new ArrayList<>();
                }
                speedList.clear();
                CacheBean.setSpeedList(speedList);
                cancleSpeed();

                break;
        }
    }

    @Override
    public void trafficinfo(String info) {
        if (CacheBean.isIsOpen()) {
            String string = "<font color=\"#0076ff\">" + info + "</font>";
            text2.setText(Html.fromHtml(string));
        }
    }

    /**
     * Common reset used for stops and for every failed start step: it clears the open flag,
     * cancels the animations, shows a stopped toast and restores the start label.
     */
    private void cancleSpeed() {
        CacheBean.setIsOpen(false);
        tvProgress.setText("0%");
        if (null != animatiom) {

            iconAnimatiom.cancel();
            animatiom.cancel();
        }
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        ToastUtil.showTextToast(SpeedActivity.this, "已停止加速");
        button.setText("启动加速");
    }

    /**
     * Needs a configured IP in CacheBean; without one it aborts and resets the UI before making
     * any request.
     */
    private void getUserline() {
        if (TextUtils.isEmpty(CacheBean.getConfigIp())) {
            cancleSpeed();
            ToastUtil.showTextToast(SpeedActivity.this, "暂未获取到相关线路，请退出重试");
            return;
        }
        HttpRequest.getUserLine(this,
                data.getGame_zone_id() + "", data.getServer_id() + "", new HttpListener() {
                    @Override
                    public void OnSuccess(String message, int resultCode) {

                        FinalLineBean bean = new Gson().fromJson(message, FinalLineBean.class);
                        List<FinalLineBean.LineListBean> line_list = bean.getLine_list();
                        // Always picks the first returned line. Its ping is shown, traffic and
                        // loss start at placeholders, and SS_SDK is configured with its entrance
                        // ip and port before the VPN is switched on.
                        if (line_list.size() > 0) {
                            lineListBean = line_list.get(0);
                            String string = "<font color=\"#0076ff\">" + lineListBean.getPing() + "  ms</font>";
                            text1.setText(Html.fromHtml(string));
                            text2.setText(Html.fromHtml("<font color=\"#0076ff\">-- kb</font>"));
                            text3.setText(Html.fromHtml("<font color=\"#0076ff\">0 %</font>"));

                            SS_SDK.getInstance().setProfile(lineListBean.getEntrance_ip(), lineListBean.getPort(),
                                    Constant.PASSWORD, "origin",data.getProcess());

                            SS_SDK.getInstance().switchVpn(SpeedActivity.this, vpnSocket);
                            presenter.openSpeed(SpeedActivity.this, lineListBean, data.getGame_zone_id() + "");
                        } else {
                            // An empty line list is treated like a failure and resets the UI.
                            cancleSpeed();
                        }

                    }

                    @Override
                    public void OnFail(String exception, int resultCode) {
                        LogUtils.d("hello", "线路获取失败，请稍后重试");
                        cancleSpeed();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the VPN socket helper obtained in initView when the activity is destroyed.
        vpnSocket.stop();
    }

    /**
     * 激活，成功后获取线路
     */
    private void activation() {
        // On success, remembers activation so later starts skip this request, then continues to
        // getUserline; on failure it resets and informs the user.
        HttpRequest.activate(SpeedActivity.this, new HttpListener() {
            @Override
            public void OnSuccess(String message, int resultCode) {
                PreferencesUtils.putBoolean(SpeedActivity.this, "activate", true);
                getUserline();
            }

            @Override
            public void OnFail(String exception, int resultCode) {
                cancleSpeed();
                ToastUtil.showTextToast(SpeedActivity.this, "当前时间暂不可用，无法加速。");
            }
        });
    }
}
