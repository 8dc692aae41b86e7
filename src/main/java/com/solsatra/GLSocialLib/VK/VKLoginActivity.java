/*
 * Shows a WebView that opens the VK OAuth authorize page inside this activity's frame_layout.
 * onCreate inflates the vk_login layout and calls initWebView, which creates and configures the
 * WebView only once and then attaches it to whatever frame is current. A configuration change
 * detaches the WebView, re-inflates the layout and reattaches the same instance, so the loaded
 * page is kept. saveState and restoreState carry its history through activity recreation.
 */
package com.solsatra.GLSocialLib.VK;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.solsatra.GLSocialLib.ConsoleAndroidGLSocialLib;
import com.solsatra.android.GAND.GloftM5SS.R;

public class VKLoginActivity extends Activity {
    private String authUrl;
    protected FrameLayout contentLayout;
    protected WebView webView;

    /**
     * Returns without doing anything when the layout has no frame_layout, in which case webView
     * stays null. The URL is loaded only when the WebView is created, so later calls only reattach
     * it.
     */
    private void initWebView() {
        ConsoleAndroidGLSocialLib.Log_Debug("VKLoginActivity: initUI()");
        this.contentLayout = (FrameLayout) findViewById( R.id.frame_layout);
        if (this.contentLayout == null) {
            return;
        }
        if (this.webView == null) {
            ConsoleAndroidGLSocialLib.Log_Debug("VKLoginActivity: initUI() -> create webView");
            this.webView = new WebView(this);
            this.webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            this.webView.setVisibility(View.VISIBLE);
            this.webView.getSettings().setSavePassword(false);
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            this.webView.setScrollbarFadingEnabled(true);
            this.webView.getSettings().setLoadsImagesAutomatically(true);
            this.webView.setWebViewClient(new VKWebViewClient());
            this.webView.loadUrl("https://api.vk.com/oauth/authorize?client_id=YOUR_VK_APP_ID&scope=friends,wall,photos,offline&redirect_uri=https://oauth.vk.com/blank.html&display=touch&response_type=token");
        }
        this.contentLayout.addView(this.webView);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ConsoleAndroidGLSocialLib.Log_Debug("VKLoginActivity: onConfigurationChanged(Configuration newConfig)");
        if (this.webView != null) {
            // A View can have only one parent, so it must leave the old frame before initWebView
            // adds it to the newly inflated one; addView would otherwise throw
            // IllegalStateException.
            this.contentLayout.removeView(this.webView);
        }
        super.onConfigurationChanged(newConfig);
        setContentView(R.layout.vk_login);
        initWebView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vk_login);
        ConsoleAndroidGLSocialLib.Log_Debug("VKLoginActivity: onCreate(Bundle savedInstanceState)");
        initWebView();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        ConsoleAndroidGLSocialLib.Log_Debug("VKLoginActivity: onRestoreInstanceState(Bundle savedInstanceState)");
        super.onRestoreInstanceState(savedInstanceState);
        if (this.webView != null) {
            // This runs after onCreate, so the WebView created there, if the frame existed,
            // receives the saved back/forward history.
            this.webView.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle toSaveInstanceState) {
        ConsoleAndroidGLSocialLib.Log_Debug("VKLoginActivity: onSaveInstanceState(Bundle toSaveInstanceState)");
        super.onSaveInstanceState(toSaveInstanceState);
        if (this.webView != null) {
            this.webView.saveState(toSaveInstanceState);
        }
    }
}
