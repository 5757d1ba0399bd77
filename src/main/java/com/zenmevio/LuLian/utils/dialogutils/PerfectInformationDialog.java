/*
 * A centred prompt on a transparent window whose only action is the submit button, with an
 * optional listener run after the click. show and dismiss act only while the context is an
 * Activity that is not finishing, so a dialog built from any other context never appears; when
 * that context is a FragmentActivity the dialog also observes its lifecycle and closes itself on
 * destroy.
 */
package com.zenmevio.LuLian.utils.dialogutils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zenmevio.LuLian.databinding.DialogPerfectInformationBinding;

/**
 * @function 完善资料提示
 * The submit button closes the dialog and then runs the listener (usually: go to certification).
 */
public class PerfectInformationDialog extends Dialog implements LifecycleObserver {
    private final Context context;
    private final OnSubmitListener listener;
    private final DialogPerfectInformationBinding binding;

    public interface OnSubmitListener {
        void onSubmit();
    }

    public PerfectInformationDialog(Context context, OnSubmitListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // Inflated here rather than in onCreate, so the views exist from construction; onCreate
        // only attaches the root.
        binding = DialogPerfectInformationBinding.inflate(LayoutInflater.from(context));
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.CENTER);
        binding.btnSubmit.setOnClickListener(v -> {
            dismiss();
            // A null listener is allowed: the click then only closes the dialog.
            if (listener != null) {
                listener.onSubmit();
            }
        });
    }

    @Override
    public void show() {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            super.dismiss();
        }
    }

    /**
     * ON_DESTROY arrives only if the constructor registered with a FragmentActivity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (isShowing()) {
            // Calls the parent's dismiss directly, skipping the isFinishing guard in the override
            // above, so the window still closes when the activity is finishing.
            super.dismiss();
        }
    }
}
