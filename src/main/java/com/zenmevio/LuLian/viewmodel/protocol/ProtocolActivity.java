/*
 * Shows a web page whose address comes in the "web_url" intent extra, and closes only through one
 * of two buttons that each finish with its own result code for the caller. initView reads the
 * address, wires the buttons and then sets up and loads the WebView, while dispatchKeyEvent
 * swallows Back.
 */
package com.zenmevio.LuLian.viewmodel.protocol;

import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import com.zenmevio.LuLian.base.BaseMActivity;
import com.zenmevio.LuLian.databinding.ActivityProtocolBinding;
import com.xuexiang.xui.utils.StatusBarUtils;

public class ProtocolActivity extends BaseMActivity<ActivityProtocolBinding> {
    private String url;
    @Override
    protected ActivityProtocolBinding inflateViewBinding() {
        return ActivityProtocolBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("web_url");
        StatusBarUtils.setStatusBarLightMode(this);
        // tvSumbet returns result code 102 and tvClean returns 103; the Intent is empty, so the
        // caller can tell them apart only by the code.
        binding.tvSumbet.setOnClickListener(l -> {
            setResult(102, new Intent());
            finish();
        });
        binding.tvClean.setOnClickListener(l->{
            setResult(103,new Intent());
            finish();
        });
        setWebView();
    }

    private void setWebView(){
        // Appends ";isApp" to the default user agent so the loaded page can tell it runs inside
        // this app.
        binding.webView.getSettings().setUserAgentString(binding.webView.getSettings().getUserAgentString() + ";isApp");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // setMixedContentMode exists only from API 21, hence the check.
        if (Build.VERSION.SDK_INT >= 21) {
            //web 资源（图片、视频等）兼容加载，混合模式(mixed content)兼容模式
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //GPU加速WebView
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //不支持缩放
        binding.webView.getSettings().setSupportZoom(false);
        //设置缓存模式
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        //允许从网络下载图像
        binding.webView.getSettings().setBlockNetworkImage(false);
        //开启DOM存储API功能
        binding.webView.getSettings().setDomStorageEnabled(true);
        // getDir with mode 0 (private) creates the folder if it is missing, giving the WebView
        // app-private storage.
        binding.webView.getSettings().setDatabasePath(getDir("databases", 0).getPath());
        binding.webView.getSettings().setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
        //配置地理位置
        binding.webView.getSettings().setGeolocationEnabled(true);
        //开启数据库加载功能
        binding.webView.getSettings().setDatabaseEnabled(true);
        //开启文件访问功能
        binding.webView.getSettings().setAllowFileAccess(true);
        //使用内置缩放机制
        binding.webView.getSettings().setBuiltInZoomControls(true);
        //自适应屏幕
        binding.webView.getSettings().setUseWideViewPort(true);
        //缩放至屏幕大小
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        //阻止window.open默认操作
        binding.webView.getSettings().setSupportMultipleWindows(false);
        // Loaded last so every setting above applies to the first request.
        binding.webView.loadUrl(url);

    }

    //屏蔽返回键
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consuming the first ACTION_DOWN of Back keeps the page open, so the user answers through
        // the buttons; other keys pass through.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


}
