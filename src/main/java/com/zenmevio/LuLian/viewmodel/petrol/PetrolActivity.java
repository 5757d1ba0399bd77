/*
 * Shows a fuel-card web page whose address is fetched from the server, and answers the page's
 * location requests. init sets up the title bar and location listener, configures the WebView with
 * a JavaScript bridge named $api, registers observers and requests the URL. The url result is
 * loaded and also kept in pageUrl. When the page calls $api.getLocation with a callback name, the
 * name is parked in pendingFuc and a location fix is started. The location listener then calls
 * that JavaScript function with the coordinates. onDestroy releases the location client and tears
 * down the WebView.
 */
package com.zenmevio.LuLian.viewmodel.petrol;

import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ObjectUtils;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.databinding.ActivityPetrolBinding;
import com.zenmevio.LuLian.utils.AMapLocationClientUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;

public class PetrolActivity extends BaseVMActivity<ActivityPetrolBinding, PetrolViewModel> {

    /**
     * These hold the last successful fix. They stay 0 until a fix succeeds, keep their old values
     * when a later fix fails, and are sent to the page either way.
     */
    private double lat = 0, lng = 0;

    private String pageUrl;

    /**
     * This field is written on the WebView's JavaScript bridge thread and read in the location
     * callback, which is why it is volatile.
     */
    private volatile String pendingFuc;

    private AMapLocationClientUtils utils = AMapLocationClientUtils.getUtils();

    @Override
    protected ActivityPetrolBinding inflateViewBinding() {
        return ActivityPetrolBinding.inflate(getLayoutInflater());
    }

    @Override
    protected PetrolViewModel createVM() {
        return new ViewModelProvider(this).get(PetrolViewModel.class);
    }

    @Override
    public void init() {

        initView();

        setWebView();

        initObserve();

        loading.show();

        vm.getURL();

    }

    public void initView(){
        //标题栏
        binding.stTitle.setMainTitle("油卡详情");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));

        //返回
        binding.stTitle.setLeftTitleClickListener(v -> finish());

        utils.setSingleTargeting();

        //定位监听
        utils.setLocationListener(location -> {
            if (location != null) {
                if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    lat = location.getLatitude();

                    lng = location.getLongitude();
                }
            }
            // The pending name is read into a local and cleared, so each request is answered once
            // and a later fix with no new request sends nothing.
            String fuc = pendingFuc;
            if (fuc != null) {
                pendingFuc = null;
                sendLocation(fuc);
            }
        });
    }

    private void sendLocation(String fucName) {
        // Calls the page function with 1 and an object literal. For example, name cb at 30.5,
        // 120.1 gives javascript:cb(1,{lat:30.5,lng:120.1}). The post runs loadUrl on the UI
        // thread, and the host check skips the call when the current page is on a different host.
        final String call = "javascript:" + fucName + "(1,{lat:" + lat + ",lng:" + lng + "})";
        binding.webView.post(() -> {
            if (isPageHost(binding.webView.getUrl())) {
                binding.webView.loadUrl(call);
            }
        });
    }

    private void setWebView(){
        WebSettings settings = binding.webView.getSettings();

        //设置 User-Agent 属性
        String ua = settings.getUserAgentString();
        // The page receives the stock user agent with ;isApp appended.
        settings.setUserAgentString(ua + ";isApp");

        settings.setJavaScriptEnabled(true);  // 支持 js

        // Exposes JsEventInterface to page script as $api. Only its @JavascriptInterface method
        // getLocation is callable from script.
        binding.webView.addJavascriptInterface(new JsEventInterface(), "$api");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }//混合模式(mixed content)兼容模式：https 网页中兼容加载 http 资源
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        settings.setSupportZoom(false);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setBlockNetworkImage(false);

        settings.setDomStorageEnabled(true);
        settings.setDatabasePath(getDir("databases", 0).getPath());
        settings.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
        settings.setGeolocationEnabled(true);

        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);

        settings.setBuiltInZoomControls(true);//支持缩放控制器
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //多窗口
        settings.setSupportMultipleWindows(false);
        //链接在当前 WebView 中打开，电话链接交给拨号
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links go to the dialer with the prefix stripped, and every other link is
                // loaded in this WebView. Returning true means the WebView does not also handle
                // the URL itself.
                if (url.startsWith("tel:")) {
                    url = url.replace("tel:","");
                    Utils.diallPhone(PetrolActivity.this, url);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });

    }

    private void initObserve(){
        vm.error.observe(this, error -> {
            loading.dismiss();
            ToastUtils.getInstance().showErrorToast(error);
        });

        vm.url.observe(this, url -> {
            loading.dismiss();
            pageUrl = url;
            // pageUrl is saved before loading so isPageHost can compare later page URLs against
            // its host.
            binding.webView.loadUrl(url);
        });
    }

    /**
     * Returns true only for an http or https URL whose host equals pageUrl's host, ignoring case.
     * Path, port and pageUrl's scheme are not compared, and a null on either side gives false.
     */
    private boolean isPageHost(String url) {
        if (pageUrl == null || url == null) {
            return false;
        }
        Uri expected = Uri.parse(pageUrl);
        Uri actual = Uri.parse(url);
        String scheme = actual.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        return expected.getHost() != null && expected.getHost().equalsIgnoreCase(actual.getHost());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ObjectUtils.isNotEmpty(utils)){
            utils.stopLocation();
            utils.destroyLocation();
        }
        utils = null;
        // The WebView is detached from its parent before destroy, then loading is stopped and
        // JavaScript turned off.
        ViewParent parent = binding.webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(binding.webView);
        }

        binding.webView.stopLoading();

        binding.webView.getSettings().setJavaScriptEnabled(false);
        binding.webView.clearHistory();
        binding.webView.clearView();
        binding.webView.removeAllViews();
        binding.webView.destroy();
    }

    public class JsEventInterface {

        @JavascriptInterface
        public void getLocation(String fucName) {
            // This runs on the bridge thread. A second call before a fix arrives replaces the
            // name, so only the latest callback is answered.
            pendingFuc = fucName;
            utils.startLocation();
        }
    }

}
