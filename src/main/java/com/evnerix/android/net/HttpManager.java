/*
 * Wraps OkGo requests for the app. The three string requests parse a JSON envelope, RSA-decrypt
 * its data field and hand the plaintext to an HttpListener. The file requests download an update
 * APK or a named file. The string requests share one static loading dialog: show() replaces any
 * current dialog and each request's onFinish calls cancle(), so the dialog closes when the first
 * of several overlapping requests ends. Network, JSON and decryption failures all reach the
 * listener as OnFail, usually with an empty result and code 0, and the update download checks the
 * APK's signers against the running app before it starts the installer.
 */
package com.evnerix.android.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.evnerix.android.bean.CacheBean;
import com.evnerix.android.dialog.CustomProgressDialog;
import com.evnerix.android.listener.HttpListener;
import com.evnerix.android.utils.DevicesUtils;
import com.evnerix.android.utils.LogUtils;
import com.evnerix.android.utils.RSAUtils;
import com.evnerix.android.utils.ToastUtil;
import com.evnerix.android.view.Constant;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：网络请求工具类
 */
public class HttpManager {
    /**
     * One dialog shared by every string request; only show() assigns it and cancle() clears it, so
     * it is not tied to any particular request.
     */
    private static CustomProgressDialog mProgressDialog;
    private static final String TAG = "HttpManager";

    /**
     * Post请求
     *
     * @param isShow       是否显示加载对话框
     * @param context      上下文
     * @param httpParams   参数
     * @param path         请求路径
     * @param httpListener 回调
     */
    public static void PostData(boolean isShow, final Context context, HttpParams httpParams,
                                final String path, final HttpListener httpListener) {
        // The dialog is shown before the request is queued, and onFinish closes it whether the
        // call succeeded or failed.
        if (isShow) {
            show(context);
        }
        // Requests are tagged with the caller's simple class name, the key OkGo matches for
        // tag-based cancellation; both headers are sent as fixed strings.
        OkGo.<String>post(path)
                .tag(context.getClass().getSimpleName())
                .headers("IS-BAR", "0")
                .headers("VERSION", "30510390")
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // With a null listener the body is received but ignored, and no parsing or
                        // toast happens.
                        String body = response.body();
                        if (httpListener != null) {
                            try {
                                // The body must be a JSON object with code and data fields; if
                                // either is missing, getString throws and the listener gets OnFail
                                // without a toast, even when the code is not 200.
                                JSONObject jsonObject = new JSONObject(body);
                                String code = jsonObject.getString("code");
                                String data = jsonObject.getString("data");
                                if (code.equals("200")) {
                                    // An empty data field on success is reported as
                                    // OnSuccess(null, 0), so listeners must accept a null result.
                                    if (TextUtils.isEmpty(data)) {
                                        httpListener.OnSuccess(null, 0);
                                    } else {
                                        // If decryption (or OnSuccess) throws, the exception is
                                        // printed and OnFail is called.
                                        try {
                                            // The data field is treated as ciphertext that
                                            // RSAUtils decrypts with Constant.PRIVATEKEY; the
                                            // plaintext becomes the listener's result.
                                            String s = RSAUtils.decryptByPrivateKey(data, Constant.PRIVATEKEY);
                                            httpListener.OnSuccess(s, 0);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            httpListener.OnFail("", 0);
                                        }
                                    }
                                } else if (code.equals("25")) {
                                    // Code 25 is the only failure here that passes a nonzero code
                                    // to the listener, and it shows no toast.
                                    httpListener.OnFail("", 25);
                                }  else {
                                    // Any other code toasts the server's message; if the message
                                    // field is missing, getString throws, control falls to the
                                    // JSONException branch, and the request fails without a toast.
                                    String message = jsonObject.getString("message");
                                    ToastUtil.showTextToast(context, message);
                                    httpListener.OnFail("", 0);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                httpListener.OnFail("", 0);
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP errors notify the listener and toast a connectivity
                        // hint; when no listener was given, nothing is shown or logged.
                        if (httpListener != null) {
                            httpListener.OnFail("", 0);
                            ToastUtil.showTextToast(context, "请检查网络连接");
                            LogUtils.i(TAG, "请检查网络连接  url = "+path);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Runs after both success and error. Because the dialog is shared, this
                        // also closes a dialog opened by another request that is still running,
                        // and it runs even when isShow was false.
                        cancle(context);
                        super.onFinish();
                    }
                });
    }

    /**
     * Post请求植物说的接口
     * @param isShow       是否显示加载对话框
     * @param context      上下文
     * @param httpParams   参数
     * @param sign         签名
     * @param path   不用加ip了
     * @param httpListener 回调
     */
    public static void PostPlantData(boolean isShow, final Context context, HttpParams httpParams,String sign,
                                final String path, final HttpListener httpListener) {
        if (isShow) {
            show(context);
        }
        // The path is appended to the cached base address, so callers pass only the endpoint part.
        OkGo.<String>post(CacheBean.getNetIp() + path)
                .tag(context.getClass().getSimpleName())
                .headers("Clientuuid", CacheBean.getImei()) //设备uuid  IMEI
                .headers("Version", DevicesUtils.getVersionCode(context)+"")  //app版本
                .headers("Brand", "1")   //品牌
                .headers("App", "2")     //应用标识
                .headers("Apihost", "1")    //接口主机标识
                .headers("Sign", sign)    //签名
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        if (httpListener != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                String code = jsonObject.getString("code");
                                String data = jsonObject.getString("data");
                                if (code.equals("200")) {
                                    if (TextUtils.isEmpty(data)) {
                                        httpListener.OnSuccess(null, 0);
                                    } else {
                                        try {
                                            // Data from this endpoint is decrypted with
                                            // PRIVATEKEY2, not the key that PostData and GetData
                                            // use.
                                            String s = RSAUtils.decryptByPrivateKey(data, Constant.PRIVATEKEY2);
                                            httpListener.OnSuccess(s, 0);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            httpListener.OnFail("", 0);
                                        }
                                    }
                                } else if(code.equals("1012")||code.equals("1016")||code.equals("1010")||code.equals("1013")||code.equals("1011")){ //未登录或token失效  重新登录
                                    CacheBean.setToken("123");
                                    ToastUtil.showTextToast(context, "您尚未登录，请先登录");
                                    httpListener.OnFail("", 0);
                                } else {
                                    String message = jsonObject.getString("message");
                                    ToastUtil.showTextToast(context, message);
                                    httpListener.OnFail("", 0);
                                }
                            } catch (JSONException e) {
                                // As in PostData, a malformed body reaches the listener as OnFail.
                                e.printStackTrace();
                                httpListener.OnFail("", 0);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (httpListener != null) {
                            httpListener.OnFail("", 0);
                            ToastUtil.showTextToast(context, "请检查网络连接");
                            LogUtils.i(TAG, "请检查网络连接  url = "+path);
                        }
                    }

                    @Override
                    public void onFinish() {
                        cancle(context);
                        super.onFinish();
                    }
                });
    }

    /**
     * Get请求
     *
     * @param isShow       是否显示加载对话框
     * @param context      上下文
     * @param httpParams   参数
     * @param path         请求路径
     * @param httpListener 回调
     */
    public static void GetData(boolean isShow, final Context context, HttpParams httpParams,
                               final String path, final HttpListener httpListener) {
        if (isShow) {
            show(context);
        }
        // Handles the envelope as PostData does, except that every non-200 code takes the
        // toast-and-fail path; there is no separate case for code 25.
        OkGo.<String>get(path)
                .tag(context.getClass().getSimpleName())
                .headers("IS-BAR", "0")
                .headers("VERSION", "30510390")
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        if (httpListener != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                String code = jsonObject.getString("code");
                                String data = jsonObject.getString("data");
                                if (code.equals("200")) {
                                    if (TextUtils.isEmpty(data)) {
                                        httpListener.OnSuccess(null, 0);
                                    } else {
                                        try {
                                            String s = RSAUtils.decryptByPrivateKey(data, Constant.PRIVATEKEY);
                                            httpListener.OnSuccess(s, 0);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            httpListener.OnFail("", 0);
                                        }
                                    }
                                } else {
                                    String message = jsonObject.getString("message");
                                    ToastUtil.showTextToast(context, message);
                                    httpListener.OnFail("", 0);
                                }
                            } catch (JSONException e) {
                                // A malformed body, like a network error below, reaches the
                                // listener as OnFail.
                                e.printStackTrace();
                                httpListener.OnFail("", 0);
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (httpListener != null) {
                            httpListener.OnFail("", 0);
                            ToastUtil.showTextToast(context, "请检查网络连接");
                            LogUtils.i(TAG, "请检查网络连接  url = "+path);
                        }
                    }

                    @Override
                    public void onFinish() {
                        cancle(context);
                        super.onFinish();
                    }
                });
    }

    /**
     * 下载
     * @param currntActivity 当前activity
     * @param path 下载路径
     */
    public static void down(final Activity currntActivity, String path){
        // A non-cancelable horizontal dialog on a 0–100 scale, which downloadProgress fills in.
        final ProgressDialog progressDialog = new ProgressDialog(currntActivity);
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.setTitle("版本更新");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The APK is saved as sb.apk inside Constant.SBAPP, and this request has no tag.
        OkGo.<File>get(path)
                .execute(new FileCallback(Constant.SBAPP, "sb.apk") {  //文件下载时，可以指定下载的文件目录和文件名
                    @Override
                    public void onStart(Request<File, ? extends  Request> request) {
                        super.onStart(request);
                        LogUtils.d("hello", "onStart");
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The path is built by plain concatenation, so Constant.SBAPP must end
                        // with a separator to match the location where FileCallback wrote the
                        // file.
                        File file = new File(Constant.SBAPP+"sb.apk");
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // A file that fails the check is deleted and the installer is not started;
                        // the dialog is already dismissed and the activity stays open.
                        if (!isSignedAsSelf(currntActivity, file)) {
                            LogUtils.d("hello", "apk signature mismatch");
                            if (file.exists()) {
                                file.delete();
                            }
                            return;
                        }
                        Intent newIntent = new Intent(Intent.ACTION_VIEW);
                        Uri apkUri = null;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            apkUri = FileProvider.getUriForFile(currntActivity, "com.evnerix.android.fileprovider", file);
                        } else {
                            apkUri = Uri.fromFile(file);
                        }
                        // The read grant lets the package installer open the content URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //给目标应用一个临时的授权
                            newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        }
                        newIntent.setDataAndType(apkUri,
                                "application/vnd.android.package-archive");
                        // The current activity is finished right after the APK is handed to the
                        // installer.
                        currntActivity.startActivity(newIntent);
                        currntActivity.finish();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        LogUtils.d("hello", "downloadProgress" + progress.fraction);
                        if (progressDialog != null) {
                            // fraction runs from 0 to 1; for example, 0.456 becomes 45 after the
                            // int cast truncates it.
                            progressDialog.setProgress((int) (progress.fraction * 100));
                        }
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                        LogUtils.d("hello", "onSuccess");
                    }
                });
    }

    /**
     * Returns true only when the file exists, parses as a package with this app's package name,
     * and is signed by exactly the same set of certificates as the installed app; any exception
     * yields false.
     */
    private static boolean isSignedAsSelf(Context context, File apk) {
        try {
            if (apk == null || !apk.isFile()) {
                return false;
            }
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo own = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (own.signatures == null || own.signatures.length == 0) {
                return false;
            }
            // Comparing sets ignores the order of signatures, and any certificate present on only
            // one side makes the result false.
            return new HashSet<Signature>(Arrays.asList(own.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 下载文件
     *
     * @param context      当前界面
     * @param path         文件下载路径
     * @param fileName     下载文件名字
     * @param httpListener 文件下载回调
     */
    public static void downFile(final Context context, String path, final String fileName,final HttpListener httpListener) {
        // Unlike the string requests, this request is tagged with the context object itself rather
        // than its class name.
        GetRequest getRequest = OkGo.<File>get(path)
                .tag(context);
        // The file is written under Constant.PATH with the given fileName.
        getRequest.execute(new FileCallback(Constant.PATH, fileName) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                LogUtils.d("hello", "jieshu ");
                // Success reports only the file name, without its directory.
                httpListener.OnSuccess(fileName,0);
            }
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                LogUtils.d("hello", "开始");

            }
            @Override
            public void onError(com.lzy.okgo.model.Response<File> response) {
                super.onError(response);
                // On failure the listener gets OnFail with the file name.
                LogUtils.d("hello", "失败");
                httpListener.OnFail(fileName, 0);
            }
        });
    }

    /**
     * 获取ip地址
     *@param context      上下文
     * @param path    链接
     * @param httpListener 回调
     */
    public static void PostIP(final Context context, final String path,
                              final HttpListener httpListener) {
        // This request has no loading dialog, no tag and no JSON or decryption step.
        OkGo.<String>post(path)
                .headers("Content-Type", "application/x-www-form-urlencoded")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // A non-empty body produces OnSuccess with an empty string, so the body
                        // itself is not passed on; an empty body produces no callback at all.
                        if (httpListener != null && !TextUtils.isEmpty(body)) {
                            httpListener.OnSuccess("", 0);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors reach the listener as OnFail, with no toast or log, unlike the
                        // other string requests.
                        if (httpListener != null) {
                            httpListener.OnFail("", 0);
                        }
                    }
                });
    }

    /**
     * 功能: 显示网络加载条
     *
     * @param mContext 上下文
     */
    public static void show(Context mContext) {
        try {
            // Any existing dialog is dismissed and dropped first, so only one loading dialog is
            // referenced at a time, and it belongs to the most recent context.
            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                mProgressDialog = null;
            }
            mProgressDialog = new CustomProgressDialog(mContext, "拼命加载中...");
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        } catch (Exception e) {
            // Exceptions, for example from showing a dialog for an activity that is no longer
            // running, are caught and only printed.
            e.printStackTrace();
        }
    }

    /**
     * 功能：隐藏 网络加载条
     *
     * @param context 上下文
     */
    public static void cancle(Context context) {
        try {
            // The reference is cleared only when the dialog was showing; a dialog that is not
            // showing stays referenced until show() replaces it.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
