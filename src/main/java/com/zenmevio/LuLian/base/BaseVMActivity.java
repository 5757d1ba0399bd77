/*
 * Base activity for screens with a view model. It also adds the screen to the AppManager stack, so
 * the screen is currentActivity while it is alive, and onDestroy undoes the bus, the stack entry
 * and the dialog before it calls the subclass hook. The static goCertification is package-visible
 * so fragments can reuse it with their host activity. It opens the attestation page at once when
 * the image permissions are already held, and otherwise explains them in a dialog and asks for
 * them first.
 */
package com.zenmevio.LuLian.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zenmevio.LuLian.utils.PermissionsUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.dialogutils.LoadingDialog;
import com.zenmevio.LuLian.viewmodel.attestation.AttestationActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Screen with a view binding and a view model. onCreate inflates the binding, makes the view model
 * and the loading dialog, joins the event bus, then calls init(). String events arrive in
 * setEvent(String) on the main thread.
 */
public abstract class BaseVMActivity<B extends ViewBinding, VM extends BaseViewModel<?>> extends AppCompatActivity {

    protected B binding;
    protected VM vm;
    protected LoadingDialog loading;

    protected abstract B inflateViewBinding();

    protected abstract VM createVM();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateViewBinding();
        setContentView(binding.getRoot());
        // createVM runs after setContentView, and the observer below reads vm.model, so createVM
        // must return a view model whose model is already set.
        vm = createVM();
        loading = new LoadingDialog(this);
        // Screens show their own error toast; this only makes sure the loading goes away.
        vm.model.error.observe(this, msg -> loading.dismiss());
        // EventBus throws if the same subscriber registers twice, and the isRegistered check stops
        // that from happening.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The screen is added just before init, so the newest entry on the stack is this screen
        // while init runs.
        AppManager.getAppManager().addActivity(this);
        init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        setEvent(msg);
    }

    protected void setEvent(String msg) {
    }

    protected void goCertification() {
        goCertification(this);
    }

    /**
     * Opens the attestation page, asking first for the camera and file permissions it needs.
     */
    static void goCertification(Context context) {
        // isGranted is true only when every permission in imgPermissions is held; a single missing
        // one leads to the explanation dialog.
        boolean isAllowed = XXPermissions.isGranted(context, PermissionsUtils.imgPermissions);
        if (!isAllowed) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
            builder.setTitle("权限申请");
            builder.setMessage("我们需要相机权限和文件访问权限来访问您的相机和文件，请授予该权限以继续使用应用。");
            // The system request starts only after the user accepts the explanation; Cancel only
            // shows a warning, and the page is not opened.
            builder.setPositiveButton("确定", (dialog, which) ->
                    XXPermissions.with(context)
                            .permission(PermissionsUtils.imgPermissions)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // all is false when only some of the permissions were granted;
                                    // the page needs every one, so it stays closed and the user is
                                    // told to grant them in settings.
                                    if (all) {
                                        context.startActivity(new Intent(context, AttestationActivity.class));
                                    } else {
                                        ToastUtils.getInstance().showErrorToast("当前应用缺少必要权限。请点击\"设置\" - \"权限\" - 打开所需权限后再使用此功能");
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // never means the user chose not to be asked again, so the
                                    // system prompt can no longer appear and the app's permission
                                    // settings page is opened instead.
                                    if (never) {
                                        XXPermissions.startPermissionActivity(context, permissions);
                                    } else {
                                        ToastUtils.getInstance().showWarningToast("权限获取失败");
                                    }
                                }
                            }));
            builder.setNegativeButton("取消", (dialog, which) ->
                    ToastUtils.getInstance().showWarningToast("权限获取失败"));
            builder.create().show();
        } else {
            context.startActivity(new Intent(context, AttestationActivity.class));
        }
    }

    /**
     * Teardown hook for subclasses, called from onDestroy after the base teardown.
     */
    public void destroy() {
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes first, so no event reaches setEvent while the screen is being torn
        // down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppManager.getAppManager().removeActivity(this);
        if (loading != null) {
            loading.dismiss();
        }
        // destroy runs before super.onDestroy, so subclasses still see the activity before the
        // platform finishes destroying it.
        destroy();
        super.onDestroy();
    }
}
