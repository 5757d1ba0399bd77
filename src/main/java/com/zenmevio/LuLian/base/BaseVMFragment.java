package com.zenmevio.LuLian.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.utils.dialogutils.LoadingDialog;

/**
 * Page with a view binding and its own view model. The view model and loading dialog live as long
 * as the fragment; init() runs each time the view is made.
 */
public abstract class BaseVMFragment<B extends ViewBinding, VM extends BaseViewModel<?>> extends BaseMFragment<B> {

    protected VM vm;
    protected LoadingDialog loading;

    protected abstract VM createVM();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (vm == null) {
            vm = createVM();
            loading = new LoadingDialog(requireActivity());
            // Pages show their own error toast; this only makes sure the loading goes away.
            vm.model.error.observe(this, msg -> loading.dismiss());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void goCertification() {
        BaseVMActivity.goCertification(requireActivity());
    }

    @Override
    public void onDestroy() {
        if (loading != null) {
            loading.dismiss();
        }
        super.onDestroy();
    }
}
