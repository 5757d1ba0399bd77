/*
 * Builds its views from a binding inflated in the constructor and attaches them in onCreate. When
 * the context is a FragmentActivity, the dialog observes that activity's lifecycle and closes
 * itself when the activity is destroyed.
 */
package com.zenmevio.LuLian.utils.dialogutils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zenmevio.LuLian.databinding.DialogSignBinding;

/**
 * @function 签到成功提示
 * The content is HTML (the awarded points in a coloured font tag). It may be set before show(),
 * since the views are inflated in the constructor. Both buttons close the dialog.
 */
public class SignDialog extends Dialog implements LifecycleObserver {
    private final Context context;
    private final DialogSignBinding binding;

    public SignDialog(Context context) {
        super(context);
        this.context = context;
        binding = DialogSignBinding.inflate(LayoutInflater.from(context));
        // Any other context gets no lifecycle observer, so nothing closes the dialog
        // automatically.
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(this);
        }
    }

    public void setContent(String content) {
        binding.txtContent.setText(Html.fromHtml(content == null ? "" : content));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.CENTER);
        binding.txtTitle.setText("签到成功");
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnComfirm.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        // Shows only when the context is an Activity that is not finishing; for any other context
        // the call does nothing.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Once the activity is finishing, this override does nothing, so the buttons cannot close
        // the dialog from then on.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            super.dismiss();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Calls super.dismiss() directly because the overridden dismiss() refuses while the
        // activity is finishing, as it may be at ON_DESTROY.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
