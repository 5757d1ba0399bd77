package com.zenmevio.LuLian.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.zenmevio.LuLian.utils.dialogutils.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Page with a view binding and its own view model. The view model, loading dialog and event bus
 * registration live as long as the fragment; init() runs each time the view is made.
 */
public abstract class BaseVMFragment<B extends ViewBinding, VM extends BaseViewModel<?>> extends Fragment {

    protected B binding;
    protected VM vm;
    protected LoadingDialog loading;

    protected abstract B createBinding();

    protected abstract VM createVM();

    protected abstract void init();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = createBinding();
        if (vm == null) {
            vm = createVM();
            loading = new LoadingDialog(requireActivity());
            // Pages show their own error toast; this only makes sure the loading goes away.
            vm.model.error.observe(this, msg -> loading.dismiss());
        }
        // Registered once the binding exists, since every setEvent touches it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        setEvent(msg);
    }

    protected void setEvent(String msg) {
    }

    protected void goCertification() {
        BaseVMActivity.goCertification(requireActivity());
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (loading != null) {
            loading.dismiss();
        }
        super.onDestroy();
    }
}
