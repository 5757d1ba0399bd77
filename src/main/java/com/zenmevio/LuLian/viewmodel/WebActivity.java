/*
 * Shows a web page inside the app under a title bar. initView fills the title bar from the intent
 * and hands the url to setWebView, which configures the WebView's settings and client before
 * loading; goBack and onKeyDown apply the same history-first rule, and destroy detaches and tears
 * down the WebView after the base class has run its own destroy.
 */
package com.zenmevio.LuLian.viewmodel;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseMActivity;
import com.zenmevio.LuLian.databinding.ActivityWebBinding;
import com.xuexiang.xui.utils.StatusBarUtils;

/**
 * @describe 网页（协议、帮助、积分商城、广告等）
 * Extras: "title" for the title bar and "url" for the page. Links open inside the page; back
 * (title bar or key) goes back in the page history first, then closes the screen.
 */
public class WebActivity extends BaseMActivity<ActivityWebBinding> {

    @Override
    protected ActivityWebBinding inflateViewBinding() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarLightMode(this);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // A missing title extra leaves the title empty rather than passing null to the title bar.
        binding.stWeb.setMainTitle(title == null ? "" : title);
        binding.stWeb.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stWeb.setLeftTitleDrawable(R.mipmap.back);
        binding.stWeb.setLeftTitleText("返回");
        binding.stWeb.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stWeb.setLeftTitleClickListener(v -> goBack());
        setWebView(url);
    }

    private void setWebView(String url) {
        WebSettings settings = binding.webView.getSettings();
        // Extends the WebView's default user agent, so a default string ending in "Safari/537.36"
        // is sent as "Safari/537.36;isApp".
        settings.setUserAgentString(settings.getUserAgentString() + ";isApp");
        settings.setJavaScriptEnabled(true);
        // setMixedContentMode exists only from API 21, so older devices keep the WebView's default
        // behaviour.
        if (Build.VERSION.SDK_INT >= 21) {
            //web 资源（图片、视频等）兼容加载，混合模式(mixed content)兼容模式
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //GPU加速WebView
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //不支持缩放
        settings.setSupportZoom(false);
        //设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //允许从网络下载图像
        settings.setBlockNetworkImage(false);
        //开启DOM存储API功能
        settings.setDomStorageEnabled(true);
        // getDir with mode 0 (private) creates the folder when it is absent and returns it, so the
        // path always points at an existing directory.
        settings.setDatabasePath(getDir("databases", 0).getPath());
        settings.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
        //配置地理位置
        settings.setGeolocationEnabled(true);
        //开启数据库加载功能
        settings.setDatabaseEnabled(true);
        //开启文件访问功能
        settings.setAllowFileAccess(true);
        //使用内置缩放机制
        settings.setBuiltInZoomControls(true);
        //自适应屏幕
        settings.setUseWideViewPort(true);
        //缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);
        //阻止window.open默认操作
        settings.setSupportMultipleWindows(false);
        //链接在当前 WebView 中打开
        binding.webView.setWebViewClient(new WebViewClient());
        // Without a url extra nothing is loaded and the page stays blank.
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    private void goBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back press with page history is consumed; every other key, and back on the first
        // page, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void destroy() {
        super.destroy();
        WebView webView = binding.webView;
        ViewParent parent = webView.getParent();
        // Removed from its parent first, because WebView.destroy expects a WebView that is no
        // longer attached to the view tree.
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
        }
        // Stopping the load and turning JavaScript off before destroy leaves no page activity
        // running while the view is torn down.
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
    }
}
