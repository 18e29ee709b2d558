/*
 * Runs the launch screen. It first restores the saved token, network address and device id into
 * CacheBean. It then gets storage and phone-state permissions before syncing game data. A remote
 * file description is fetched: when its zone-archive md5 matches the one saved in preferences,
 * nothing is downloaded; otherwise two archives are fetched, unzipped, joined by game id and
 * written through DbManager. The sync's success and failure branches end in goToMain, which the
 * toMain flag limits to a single MainActivity start and which delays that start to keep the splash
 * on screen.
 */
package com.evnerix.android.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evnerix.android.MainActivity;
import com.evnerix.android.Myapplication;
import com.evnerix.android.R;
import com.evnerix.android.bean.CacheBean;
import com.evnerix.android.bean.GameListsBean;
import com.evnerix.android.bean.GameNameBean;
import com.evnerix.android.db.DbManager;
import com.evnerix.android.listener.HttpListener;
import com.evnerix.android.net.HttpManager;
import com.evnerix.android.net.HttpRequest;
import com.evnerix.android.utils.DevicesUtils;
import com.evnerix.android.utils.FileUtis;
import com.evnerix.android.utils.GlideUtils;
import com.evnerix.android.utils.PreferencesUtils;
import com.evnerix.android.utils.Utils;
import com.evnerix.android.view.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {

    @Bind(R.id.iv_image)
    ImageView ivImage;

    /**
     * Prefix of each denial toast; the missing permission is appended after it.
     */
    String permissionDenial = "获取权限失败"; // 权限获取失败的提示
    /**
     * Set only by checkWriteExternalStorage when storage was already granted;
     * onRequestPermissionsResult reads it to pick the toast text.
     */
    private boolean hasWritePermission;
    private boolean hasPhonestatePermission;
    private TelephonyManager telephonyManager;
    private String imei = "";
    private long starttime;
    /**
     * Milliseconds from the start of initGameData until both archives were stored. It stays 0 on
     * every other path, so goToMain then waits the full second.
     */
    private long distime = 0;
    /**
     * Zone-archive md5 from the server. It is saved under "md5" only after both archives are
     * stored, so a partial sync repeats on the next launch.
     */
    private String game_zone_md5;
    private ArrayList<GameListsBean> list = new ArrayList<>();
    private ArrayList<GameNameBean> listName = new ArrayList<>();
    /**
     * Each flag holds its own archive's unZip result. The data is parsed only when both are true,
     * whichever download finishes last.
     */
    private boolean gameUnzipped;
    private boolean gameZoneUnzipped;
    private boolean toMain;

    @Override
    protected void initView() {
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //已有的任务栈被带到前台时，直接结束启动页
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        GlideUtils.LoadImage(this, R.mipmap.lanch, ivImage);
    }

    @Override
    protected void initData() {
        // Restores the saved session token and network address into CacheBean for the rest of the
        // app; empty values leave CacheBean unset.
        if (!TextUtils.isEmpty(PreferencesUtils.getString(this, Constant.TOKEN))) {
            CacheBean.setToken(PreferencesUtils.getString(this, Constant.TOKEN));
        }
        final String netip = PreferencesUtils.getString(Myapplication.getContext(), "netIP");
        if (!TextUtils.isEmpty(netip)) {
            CacheBean.setNetIp(netip);
        }
        imei = PreferencesUtils.getString(this, Constant.IMEI);
        if (!TextUtils.isEmpty(imei)) {
            CacheBean.setImei(PreferencesUtils.getString(this, Constant.IMEI));
        }
        // With no stored id, one is made once and saved so later launches reuse it. For example,
        // on a first launch without phone-state permission (it is only requested afterwards in
        // checkWritePermission), a random id is stored and kept even after the permission is
        // granted.
        if (TextUtils.isEmpty(imei)) {
            //获取IMEI号，唯一识别号
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                imei = DevicesUtils.getRandomImei();
            } else {
                telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    // Above API 28 a UUID from Utils is used in place of the telephony device id.
                    if (Build.VERSION.SDK_INT > 28) {
                        imei = Utils.getUUID(this);
                    } else {
                        imei = telephonyManager.getDeviceId();
                    }

                } else {
                    imei = DevicesUtils.getRandomImei();
                }
            }
            PreferencesUtils.putString(this, Constant.IMEI, imei);
            CacheBean.setImei(imei);
        }
        //判断版本
        checkWritePermission();
    }

    /**
     * Below API 23 permissions come with the install, so the sync starts at once. Otherwise both
     * permissions are requested together if either one is missing, and the sync starts from
     * onRequestPermissionsResult. The && short-circuits, so checkReadPhone is not run when storage
     * is denied.
     */
    private void checkWritePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkWriteExternalStorage() && checkReadPhone()) {
                initGameData();
            } else {
                final String[] permission = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE};
                requestPermissions(permission, 0);
            }
        } else {
            initGameData();
        }
    }

    // 检查写入sdcard的权限
    private boolean checkWriteExternalStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                hasWritePermission = true;
                return true;
            }
        }
        return false;
    }

    // 检查读取手机状态的权限
    private boolean checkReadPhone() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                hasPhonestatePermission = true;
                return true;
            }
        }
        return false;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Walks each answered permission. A storage denial only shows a toast, while a phone-state
        // answer, granted or not, starts the sync. A result without READ_PHONE_STATE, such as the
        // empty arrays of a cancelled request, never calls initGameData.
        int size = permissions.length;
        for (int i = 0; i < size; i++) {
            // 授权失败
            if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(SplashActivity.this,
                            permissionDenial + "，请先获取存储权限", Toast.LENGTH_LONG).show();
                }
            }

            if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    initGameData();
                } else {
                    // hasWritePermission is true only if storage was granted before the request,
                    // so in that case the toast names just the phone-state permission.
                    if (hasWritePermission) {
                        Toast.makeText(SplashActivity.this,
                                permissionDenial + "，请先获取手机状态权限", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(SplashActivity.this,
                                permissionDenial + "，请先获取存储和手机状态权限", Toast.LENGTH_LONG).show();
                    }
                    // The device id is a random one then; the game data still loads.
                    initGameData();
                }
            }
        }
    }

    private void goToMain() {
        // A failed download and the other archive's end may both come here: Main opens once.
        if (toMain) {
            return;
        }
        toMain = true;
        // distime is how long the sync took, and the splash stays for at least one second from
        // that start. For example, a distime of 300 posts the start 700 ms later, 1500 starts at
        // once, and 0 waits the full 1000 ms.
        if (distime > 1000) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            };
            // Posted on the app-wide handler, so MainActivity opens after this method returns;
            // finish then closes the splash.
            Myapplication.appHandler.postDelayed(runnable, 1000 - distime);
        }
    }

    @Override
    protected void initlistener() {
    }

    private void initGameData() {
        // Start time for distime, which is only computed once both archives are stored.
        starttime = System.currentTimeMillis();
        HttpRequest.getFile(this, new HttpListener() {
            @Override
            public void OnSuccess(String json, int returnCode) {
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonobject = new JSONObject(json);
                        // getString throws JSONException when a key is missing. That lands in the
                        // catch and goes to Main without downloading.
                        game_zone_md5 = jsonobject.getString("game_zone_zip_md5");
                        String md5 = PreferencesUtils.getString(SplashActivity.this, "md5", "");
                        // A matching md5 means the stored game data is current, so nothing is
                        // downloaded.
                        if (game_zone_md5.equals(md5)) {
                            goToMain();
                        } else {
                            String game_zip = jsonobject.getString("game_zip");
                            // Both downloads run at the same time; their callbacks meet in
                            // download through the two unzip flags.
                            download(game_zip, "s.zip");
                            String game_zone_zip = jsonobject.getString("game_zone_zip");
                            download(game_zone_zip, "b.zip");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        goToMain();
                    }
                } else {
                    goToMain();
                }
            }

            @Override
            public void OnFail(String json, int returnCode) {
                // Without the file info the stored games stay as they are.
                goToMain();
            }
        });
    }

    private void download(String url, String name) {
        HttpManager.downFile(this, url, name, new HttpListener() {
            @Override
            public void OnSuccess(String fileName, int returnCode) {
                // fileName comes back from downFile and selects which flag records this archive's
                // unZip result.
                final File file = new File(Constant.PATH + "/" + fileName);
                if (fileName.equals("s.zip")) {
                    gameUnzipped = FileUtis.unZip(file, Constant.PATH);
                } else {
                    gameZoneUnzipped = FileUtis.unZip(file, Constant.PATH);
                }
                // Only the second successful unzip passes this test, so parsing and storing happen
                // once.
                if (gameUnzipped && gameZoneUnzipped) {
                    String games = FileUtis.readTextFile("games.json");
                    String gameZones = FileUtis.readTextFile("game_zones.json");
                    Gson gson = new Gson();
                    listName.addAll(gson.fromJson(games, new TypeToken<List<GameNameBean>>() {
                    }.getType()));
                    list.addAll(gson.fromJson(gameZones, new TypeToken<List<GameListsBean>>() {
                    }.getType()));
                    // Copies each game's name onto every zone entry with the same game id. For
                    // example, a games.json entry with id 5 named X sets appname X on all zone
                    // entries whose game_id is 5. Entries with no matching game keep their
                    // appname.
                    for (int i = 0; i < listName.size(); i++) {
                        final int game_id = listName.get(i).getGame_id();
                        final String name = listName.get(i).getName();
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).getGame_id() == game_id) {
                                list.get(j).setAppname(name);
                            }
                        }

                    }
                    // Zone entries are stored after the names have been joined onto them, and then
                    // the name list itself is stored.
                    DbManager.getInstance().insertGameDatas(list);
                    DbManager.getInstance().insertGameName(listName);
                    long endtime = System.currentTimeMillis();
                    distime = endtime - starttime;
                    // The md5 is saved last, so the next launch skips downloading only after a
                    // complete store.
                    PreferencesUtils.putString(SplashActivity.this, "md5", game_zone_md5);
                    goToMain();
                } else if (fileName.equals("s.zip") ? !gameUnzipped : !gameZoneUnzipped) {
                    // This archive did not unzip: the games can't be stored this time.
                    goToMain();
                }
            }

            @Override
            public void OnFail(String fileName, int returnCode) {
                // The md5 is not saved, so the next start downloads again.
                goToMain();
            }
        });
    }
}
