package com.zenmevio.LuLian.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.utils.dialogutils.LoadingDialog;

/**
 * Screen with a view binding and no view model. onCreate inflates the binding, hands the saved
 * state to setMap, then calls initView().
 */
public abstract class BaseMActivity<B extends ViewBinding> extends AppCompatActivity {

    protected B binding;
    protected LoadingDialog loadingDialog;

    protected abstract B inflateViewBinding();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        binding = inflateViewBinding();
        setContentView(binding.getRoot());
        loadingDialog = new LoadingDialog(this);
        setMap(savedInstanceState);
        initView();
    }

    /**
     * For screens holding a map view, which needs the saved state before initView uses it.
     */
    protected void setMap(Bundle savedInstanceState) {
    }

    /**
     * Teardown hook for subclasses, called from onDestroy after the base teardown.
     */
    public void destroy() {
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        destroy();
        super.onDestroy();
    }
}
