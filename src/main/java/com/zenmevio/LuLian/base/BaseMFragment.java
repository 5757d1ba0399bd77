/*
 * Base fragment for pages that need only a view binding. onCreateView builds the binding and
 * registers with the default EventBus, then onViewCreated calls init, and any String posted on the
 * bus reaches setEvent on the main thread. Registration lasts until onDestroy, so it outlives each
 * view the fragment creates.
 */
package com.zenmevio.LuLian.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Page with a view binding and no view model: the binding is the view, init() runs once it is
 * made, and String events arrive in setEvent(String).
 */
public abstract class BaseMFragment<B extends ViewBinding> extends Fragment {

    protected B binding;

    protected abstract B createBinding();

    protected abstract void init();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = createBinding();
        // The check prevents a second registration when the view is recreated while the fragment
        // is still alive; EventBus throws if the same subscriber registers twice.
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

    /**
     * Does nothing by default; subclasses override it to react to bus messages.
     */
    protected void setEvent(String eventText) {
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
