/*
 * Backs the user screen: it shares the model's LiveData, gates single-image picking behind a
 * permission prompt and a login check, forwards profile, upload and sign-in requests to UserModel,
 * and shows or clears the cache size in a TextView. Image picking and the profile request first
 * check HeaderKeywords.getToken(). An empty token sends the user to LoginActivity instead. The
 * picker opens only once every permission in PermissionsUtils.imgPermissions is granted.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Account;
import com.zenmevio.LuLian.bean.Img;
import com.zenmevio.LuLian.net.HeaderKeywords;
import com.zenmevio.LuLian.utils.DataCleanManager;
import com.zenmevio.LuLian.utils.DataCleanManager2;
import com.zenmevio.LuLian.utils.PermissionsUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.dialogutils.LoadingDialog;
import com.zenmevio.LuLian.utils.dialogutils.SignDialog;
import com.zenmevio.LuLian.viewmodel.login.LoginActivity;
import com.xuexiang.xutil.file.FileUtils;

import java.io.File;
import java.util.List;

public class UserViewModel extends BaseViewModel<UserModel> {

    /**
     * These fields are the model's own LiveData objects, so values the model posts reach observers
     * of this view model. The initializers run after the BaseViewModel constructor and read model
     * as it stands then.
     */
    public MutableLiveData<String> error = model.error;
    public MutableLiveData<Account> account = model.account;
    public MutableLiveData<String> signIn = model.signIn;
    public MutableLiveData<Img> upLoadImg = model.upLoadImg;

    /**
     * When permissions are missing, an explanation dialog comes first, and the picker opens only
     * after the user confirms and the grant succeeds.
     */
    public void setPermissions(Activity activity) {
        if (!XXPermissions.isGranted(activity, PermissionsUtils.imgPermissions)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 4);
            builder.setTitle("权限申请");
            builder.setMessage("我们需要相机权限和文件访问权限来访问您的相机和文件，请授予该权限以继续使用应用。");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    XXPermissions.with(activity)
                            .permission(PermissionsUtils.imgPermissions)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // A partial grant counts as failure: only all==true goes on to
                                    // the login check and the picker.
                                    if (all) {
                                        // Even with permissions granted, a missing token routes to
                                        // login and no picker opens.
                                        if (StringUtils.isEmpty(HeaderKeywords.getToken())) {
                                            goLogin(activity);
                                            return;
                                        }
                                        // MULTI mode is capped at one image. The result returns to
                                        // the activity's result handler under request code 9.
                                        new ImagePicker()
                                                .pickType(ImagePickType.MULTI)
                                                .maxNum(1).start(activity, 9);
                                    } else {
                                        ToastUtils.getInstance().showWarningToast("部分权限获取失败");
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // never means the user blocked further prompts, so the
                                    // permission settings screen opens instead of a toast.
                                    if (never) {
                                        XXPermissions.startPermissionActivity(activity, permissions);
                                    } else {
                                        ToastUtils.getInstance().showWarningToast("权限获取失败");
                                    }
                                }
                            });
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ToastUtils.getInstance().showWarningToast("权限获取失败");
                }
            });
            builder.create().show();
        } else {
            // Already granted: the dialog is skipped, and the same token check and picker as the
            // granted callback apply.
            if (StringUtils.isEmpty(HeaderKeywords.getToken())) {
                goLogin(activity);
                return;
            }
            new ImagePicker()
                    .pickType(ImagePickType.MULTI)
                    .maxNum(1).start(activity, 9);
        }
    }

    /**
     * Returns true when a token exists. Otherwise it starts LoginActivity with a bottom slide-in
     * animation and returns false, so callers can use it as a guard.
     */
    public boolean goLogin(Activity activity) {
        if (StringUtils.isEmpty(HeaderKeywords.getToken())) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
            return false;
        } else return true;
    }

    public void showSignDialog(Activity activity, String num) {
        SignDialog dialog = new SignDialog(activity);
        dialog.setContent(num);
        dialog.show();
    }

    @Override
    protected UserModel getModel() {
        return new UserModel();
    }

    /**
     * Without a token no request is made, and account keeps its previous value.
     */
    public void getUserInfo() {
        if (!StringUtils.isEmpty(HeaderKeywords.getToken()))
            model.getUserInfo();
    }

    public void setUploadImg(String imgUrl, File img) {
        model.setUploadImg(imgUrl, img);
    }

    public void setSignIn() {
        model.setSignIn();
    }

    /**
     * state 1 only reads the cache size into textView. Any other value clears the cache after a
     * 1000 ms delay behind a loading dialog, then shows the new size. API 30 and below use
     * DataCleanManager2's total cache, newer levels the size of FileUtils.getDiskCacheDir(). A
     * failed size read shows 0M.
     */
    public void setCache(Activity activity, TextView textView, int state) {
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        if (state == 1) {
            if (Build.VERSION.SDK_INT <= 30) {
                try {
                    textView.setText(DataCleanManager2.getTotalCacheSize(activity));
                } catch (Exception e) {
                    textView.setText("0M");
                }
            } else {
                try {
                    textView.setText(DataCleanManager.getCacheSize(new File(FileUtils.getDiskCacheDir())));
                } catch (Exception e) {
                    textView.setText("0M");
                }
            }
        } else {
            loadingDialog.show();
            // new Handler() binds to the calling thread's looper, so this method must be called on
            // a looper thread such as the main thread, where updating the TextView is allowed.
            new Handler().postDelayed(() -> {
                if (Build.VERSION.SDK_INT <= 30) {
                    DataCleanManager2.clearAllCache(activity);
                    try {
                        textView.setText(DataCleanManager2.getTotalCacheSize(activity));
                    } catch (Exception e) {
                        textView.setText("0M");
                    }
                } else {
                    DataCleanManager.deleteFolderFile(FileUtils.getDiskCacheDir(), false);
                    try {
                        textView.setText(DataCleanManager.getCacheSize(new File(FileUtils.getDiskCacheDir())));
                    } catch (Exception e) {
                        textView.setText("0M");
                    }
                }
                // The disk files directory is emptied on every API level, after the
                // version-specific cache clear.
                FileUtils.deleteAllInDir(FileUtils.getDiskFilesDir());
                ToastUtils.getInstance().showNormalToast("缓存已清理");
                // All the work runs in this one posted task, so the dialog closes only once
                // clearing and the size refresh are done.
                loadingDialog.dismiss();
            }, 1000);
        }
    }
}
