/*
 * About screen: shows the installed version and a list of rows, each routed by one click listener
 * to a WebActivity page, an account-deletion request or an update check. Confirming deletion
 * writes a "Delete" value through SharedPreUtil after a one-second delay, and that stored value
 * makes later taps show a toast instead of the dialog. The update check sends the installed
 * version name to the API and decides whether to show UpdateAppDialog from the response and
 * HttpPath.getIsInside().
 */
package com.zenmevio.LuLian.viewmodel.about;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseMActivity;
import com.zenmevio.LuLian.databinding.ActivityAboutBinding;
import com.zenmevio.LuLian.net.HeaderKeywords;
import com.zenmevio.LuLian.net.HttpMethods;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.SharedPreUtil;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.dialogutils.NormalDialog;
import com.zenmevio.LuLian.utils.dialogutils.UpdateAppDialog;
import com.zenmevio.LuLian.viewmodel.WebActivity;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xutil.app.AppUtils;
import com.xuexiang.xutil.common.StringUtils;

/**
 * @describe 关于页面
 */
public class AboutActivity extends BaseMActivity<ActivityAboutBinding> {

    /**
     * 设置ViewBinding
     *
     * @return V
     */
    @Override
    protected ActivityAboutBinding inflateViewBinding() {
        return ActivityAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarLightMode(this);
        binding.stTitle.setMainTitle("关于我们");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(title -> finish());
        // The label is built from the installed version name, e.g. a name of 1.2.0 shows as
        // V1.2.0.
        binding.tvVersionNumber.setText(String.format("V%s", AppUtils.getAppVersionName()));

        // The cancel-account row is hidden whenever HeaderKeywords.getToken() is empty by
        // StringUtils.isEmpty, so its click case can only fire while a token exists.
        binding.lyCancelAccount.setVisibility(StringUtils.isEmpty(HeaderKeywords.getToken()) ? View.GONE : View.VISIBLE);


        binding.lyPrivacyPolicyStatement.setOnClickListener(onClickListener);
        binding.lyLegalNotices.setOnClickListener(onClickListener);
        binding.lyShippingAgreement.setOnClickListener(onClickListener);
        binding.lyUsingHelp.setOnClickListener(onClickListener);
        binding.lyCancelAccount.setOnClickListener(onClickListener);
        binding.lyUpdate.setOnClickListener(onClickListener);
        binding.lyBeiAn.setOnClickListener(onClickListener);

    }

    /**
     * Each web row passes a "title" and a "url" extra to WebActivity; the three agreement rows
     * differ only in the number given to HttpPath.getProtocolurl, help takes its address from
     * string resources, and the record row uses a fixed address.
     */
    private final View.OnClickListener onClickListener = v -> {
        switch (v.getId()) {
            case R.id.lyPrivacyPolicyStatement: {
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("url", HttpPath.getProtocolurl(1));
                startActivity(intent);
            }
            break;
            case R.id.lyLegalNotices: {
                Intent intent2 = new Intent(this, WebActivity.class);
                intent2.putExtra("title", "法律声明");
                intent2.putExtra("url", HttpPath.getProtocolurl(3));
                startActivity(intent2);
            }
            break;
            case R.id.lyShippingAgreement: {
                Intent intent3 = new Intent(this, WebActivity.class);
                intent3.putExtra("title", "运输协议");
                intent3.putExtra("url", HttpPath.getProtocolurl(2));
                startActivity(intent3);
            }
            break;
            case R.id.lyUsingHelp: {
                Intent intent4 = new Intent(this, WebActivity.class);
                intent4.putExtra("title", "使用帮助");
                intent4.putExtra("url", getResources().getString(R.string.HELPURL));
                startActivity(intent4);
            }
            break;
            case R.id.lyCancelAccount:
                // An empty "Delete" value means no request has been stored yet, so the confirm
                // dialog opens; any stored value shows the already-submitted toast instead.
                if (StringUtils.isEmpty(SharedPreUtil.ReadData(this, "Delete"))) {
                    showNormalDialog();
                } else {
                    ToastUtils.getInstance();
                    ToastUtils.getInstance().showNormalToast("您的申请已提交，无需重复申请");
                }
                break;
            case R.id.lyUpdate:
                //检查更新
                chechUpdata();
                break;
            case R.id.lyBeiAn: {
                Intent intent5 = new Intent(this, WebActivity.class);
                intent5.putExtra("title", "ICP/IP地址/域名信息备案管理系统");
                intent5.putExtra("url", "https://beian.miit.gov.cn");
                startActivity(intent5);
            }
            break;
        }
    };

    /**
     * Position 1 of the dialog's items is treated as confirmation; any other position closes it
     * with no action.
     */
    private void showNormalDialog() {
        NormalDialog normalDia = new NormalDialog(this);
        normalDia.setContent("请确定注销账户信息吗？").setOnItemsClickListener((cancel, position) -> {
            if (position == 1) {
                loadingDialog.show();
                // The flag is written and the success toast shown only after 1000 ms, with the
                // loading dialog up meanwhile; the no-argument Handler posts to the looper of the
                // thread it is created on, here the UI thread the click runs on.
                new Handler().postDelayed(() -> {
                    SharedPreUtil.WriteData(this, "Delete", "OK");
                    ToastUtils.getInstance();
                    ToastUtils.getInstance().showSuccessToast("您的申请已提交成功，我们将于7个工作日内清除您的账户信息");
                    loadingDialog.dismiss();
                }, 1000);
            }
        }).show();
    }

    //检查更新
    private void chechUpdata() {
        // The error callback is empty, so a failed request shows nothing to the user.
        HttpMethods.getInstance().requestSubscribe(HttpMethods.getInstance().getApiService().getVersion(AppUtils.getAppVersionName()), response -> {
            // When getIsInside() returns "0", the dialog appears only if the server versionCode is
            // higher than the installed one, e.g. 12 against 11, and otherwise a latest-version
            // toast shows.
            if ("0".equals(HttpPath.getIsInside())) {
                if (response.getData().getVersionCode() > AppUtils.getAppVersionCode()) {
                    new UpdateAppDialog(this, response.getData(), 2).show();
                } else {
                    ToastUtils.getInstance();
                    ToastUtils.getInstance().showNormalToast("当前为最新版本");
                }
            } else {
                // Any other getIsInside() value shows the update dialog without comparing version
                // codes.
                new UpdateAppDialog(this, response.getData(), 2).show();
            }
        }, e -> {
        });
    }
}
