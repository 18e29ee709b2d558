/*
 * Shows a web page in a WebView under a title bar. The "url" extra is loaded, except that one
 * fixed label is replaced by a chat page URL. The WebViewClient sets the title text from each
 * finished page and refuses pages with certificate errors. A WebChromeClient drives the progress
 * bar, and back steps through the page history before closing the screen.
 */
package com.evnerix.android.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnerix.android.R;
import com.evnerix.android.utils.LogUtils;

public class WebViewActivity extends BaseActivity {

    @Bind(R.id.pb)
    ProgressBar pb;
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
    @Bind(R.id.webview)
    WebView webview;
    /**
     * The URL actually loaded, after the label swap; onPageFinished tests it to choose the title.
     */
    private String webUrl;
    private String refreshUrl;
    private static final String TAG = "WebViewActivity";


    private void intiWebView() {
        webUrl = getIntent().getStringExtra("url");
        // The fixed label stands for the chat screen and is swapped for its page URL before
        // loading.
        if (webUrl.equals("在线客服")){
            webUrl = "https://www.sobot.com/chat/h5/index.html?sysNum=YOUR_SYS_NUM&source=2&aid=YOUR_APP_ID&moduleType=4&partnerId=YOUR_PARTNER_ID";
        }
        webview.setWebViewClient(client);
        WebSettings settings = webview.getSettings();//获得WebSetting方法
        settings.setJavaScriptEnabled(true);//开启JS
        settings.setDomStorageEnabled(true);//设置支持Js本地存储
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);//开启应用缓存
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBuiltInZoomControls(true);
        webview.requestFocusFromTouch();
        settings.setUseWideViewPort(false);
        settings.supportMultipleWindows();
        settings.setAllowFileAccess(true);
        settings.setNeedInitialFocus(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, http content inside an https page is blocked.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setUseWideViewPort(true);
        settings.setDisplayZoomControls(false);
        webview.loadUrl(webUrl);
        webview.setWebChromeClient(new WebViewprogress());
    }

    @Override
    protected void initlistener() {
        leftimageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Records each URL as it starts loading and sets the title bar text when a page finishes.
     */
    WebViewClient client = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            refreshUrl = url;
            LogUtils.d("hello", "url" + refreshUrl);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (titletextview != null) {
                // A page without a title, or a title view that is not visible, leaves the text
                // empty.
                if (view.getTitle() == null || titletextview.getVisibility() != View.VISIBLE) {
                    titletextview.setText("");
                } else {
                    // 客服页面使用固定标题
                    if (webUrl.endsWith("rId=YOUR_PARTNER_ID")){
                        titletextview.setText("在线客服");
                    }else {
                        titletextview.setText(view.getTitle());
                    }
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load, so a page with a certificate error is never shown.
            handler.cancel();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // The left image is the title bar's back control; the click listener in initlistener
        // finishes the screen.
        leftimageview.setVisibility(View.VISIBLE);
        intiWebView();
    }
    /**
     * Shows the progress bar on the first change while it is hidden, sets the percentage, and
     * hides the bar again at 100.
     */
    private class WebViewprogress extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (pb != null) {
                if (!pb.isShown()) {
                    pb.setVisibility(View.VISIBLE);
                }
                pb.setProgress(newProgress);
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                }
            }

            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns to the previous page in the WebView, and only on the first page does it
        // close the screen.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
