/*
 * Downloads an update apk and hands it to the system installer, both through the InstallUtils
 * library, behind one lazily created shared instance. A caller runs setApk first and learns the
 * saved file path from its DownloadCallBack. It then passes that path to installAPK, where a
 * failed install shows an error toast.
 */
package com.zenmevio.LuLian.utils;

import android.app.Activity;

import com.maning.updatelibrary.InstallUtils;

import java.io.File;

/**
 * @function 下载并安装新版本
 */
public class DownApkUtil {
    private static DownApkUtil instance;

    private DownApkUtil() {
    }

    public static synchronized DownApkUtil getInstance() {
        if (instance == null) {
            instance = new DownApkUtil();
        }
        return instance;
    }

    /**
     * Downloads the apk at downloadUrl into the app's cache folder; progress and the saved path
     * come back through callBack.
     */
    public void setApk(Activity activity, String downloadUrl, InstallUtils.DownloadCallBack callBack) {
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache folder is used instead.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        String apkPath = new File(dir, "update.apk").getAbsolutePath();
        InstallUtils.with(activity)
                .setApkUrl(downloadUrl)
                .setApkPath(apkPath)
                .setCallBack(callBack)
                .startDownload();
    }

    //安装下载好的 apk
    public void installAPK(Activity activity, String path) {
        InstallUtils.installAPK(activity, path, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.getInstance().showErrorToast("安装失败，请稍后重试");
            }
        });
    }
}
