/*
 * Shows an update prompt that cannot be cancelled, comparing the installed version name with the
 * one in the given Version and listing its change notes. The notes come from the Version
 * description, split at semicolons into UpdateAppAdapter rows. The close button dismisses the
 * dialog and then notifies the listener, showing a warning first when type is 1. The confirm
 * button picks the download URL by network mode and starts the download, shows its progress, and
 * installs the file once it completes.
 */
package com.zenmevio.LuLian.utils.dialogutils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.maning.updatelibrary.InstallUtils;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Version;
import com.zenmevio.LuLian.databinding.DialogUpdateAppBinding;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.DownApkUtil;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.xuexiang.xutil.app.AppUtils;

import java.util.Arrays;

/**
 * 版本更新提示
 */
public class UpdateAppDialog extends Dialog {
    /**
     * Told after the close button shuts the dialog; it may be left unset.
     */
    private UpdateAppListener listener;
    DialogUpdateAppBinding binding;
    Activity activity;
    //判断是否为强制更新
    // type = 0 不是强制更新     1：为强制更新
    private int type = 0;
    public interface UpdateAppListener {
        void dismiss();
    }

    public void setUpdateAppListener(UpdateAppListener listener) {
        this.listener = listener;
    }

    private Version version = null;

    public UpdateAppDialog(final Activity context, Version version, int type) {
        super(context);
        this.version = version;
        activity = context;
        this.type = type;
        // The layout is bound in the constructor, so onCreate only has to set it as the content
        // view.
        View dataView = LayoutInflater.from(context).inflate(R.layout.dialog_update_app, null);
        binding = DialogUpdateAppBinding.bind(dataView);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.CENTER);
        // Neither outside taps nor the back key close the dialog, so the close button is the only
        // way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The progress row stays hidden until the download reports its start.
        binding.llDown.setVisibility(View.GONE);
        binding.tvOldVersion.setText(String.format("v%s", AppUtils.getAppVersionName()));
        binding.tvNewVersion.setText(String.format("v%s", version.getVersionName()));
        setUpDataMsg(version.getDesc());
        //监听关闭窗口
        findViewById(R.id.tvClean).setOnClickListener(view -> {
            // A forced update only adds a warning toast; the dialog still closes and the listener
            // still runs, so any further action belongs to the caller.
            if (type==1){
                ToastUtils.getInstance().showWarningToast("请更新到最新版使用");
            }
            dismiss();
            if (listener != null) {
                listener.dismiss();
            }
        });
        //确定
        findViewById(R.id.tvSure).setOnClickListener(v -> {
            String downAndroidUrl;
            // getIsInside "0" selects the Android URL; any other value selects the inside URL.
            if ("0".equals(HttpPath.getIsInside())){//外网
                downAndroidUrl = version.getAndroidUrl();
            } else {//内网
                downAndroidUrl = version.getInsideUrl();
            }
            DownApkUtil.getInstance().setApk(activity, downAndroidUrl, new InstallUtils.DownloadCallBack() {
                @Override
                public void onStart() {
                    binding.llDown.setVisibility(View.VISIBLE);
                }

                @Override
                public void onComplete(String path) {
                    // Hands the path of the finished file to the installer.
                    DownApkUtil.getInstance().installAPK(activity, path);
                }

                @Override
                public void onLoading(long total, long current) {
                    //这里是回调的当前的进度和总进度
                    int progress = (int) (current * 100 / total);
                    // The percentage is computed in long arithmetic before the cast, e.g.
                    // 5,000,000 of 20,000,000 bytes gives 25.
                    binding.pbDown.setProgress(progress);
                }

                @Override
                public void onFail(Exception e) {
                    // Hiding the row leaves the confirm button active, so the user can try again.
                    binding.llDown.setVisibility(View.GONE);
                    ToastUtils.getInstance().showWarningToast("下载失败，请重试");
                }

                @Override
                public void cancle() {
                }
            });
        });
    }

    private void setUpDataMsg(String desc) {
        // "fix a;add b" becomes the two rows "fix a" and "add b"; text without a semicolon gives a
        // single row.
        String s[] = desc.split(";");
        UpdateAppAdapter adapter = new UpdateAppAdapter(activity, Arrays.asList(s));
        binding.rvUpDataMsg.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvUpDataMsg.setAdapter(adapter);
    }
}
