/*
 * Bottom-sheet dialog that takes a payment password from a PayPsdInputView, opens the keyboard on
 * show, and reports through one listener callback. A completed entry is passed as typed; tapping
 * the forgot-password text passes the literal "RetrievePwd" instead, so the listener must tell the
 * two apart by value. show and dismiss act only while the owning Activity is not finishing, and
 * the lifecycle hook closes the sheet when a FragmentActivity owner is destroyed.
 */
package com.zenmevio.LuLian.utils.dialogutils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.utils.controllers.PayPsdInputView;

/**
 * @function 提现充值组件
 */
public class CashDialog extends BottomSheetDialog implements LifecycleObserver {
    //点击接口
    public interface onItemsClickListener {
        void ItemsClick(String content);
    }

    private PayPsdInputView txt_Pwd;
    private Context context;
    private onItemsClickListener mListener;

    /**
     * The observer is registered only for FragmentActivity contexts; other contexts get no
     * automatic close on destroy.
     */
    public CashDialog(Context mContext, onItemsClickListener listener) {
        super(mContext, R.style.BottomSheetEdit);
        this.context = mContext;
        this.mListener = listener;
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(this);
        }
    }


    //根据dialog不同的布局文件来定义
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cash);
        txt_Pwd = findViewById(R.id.txt_Pwd);
        TextView txt_WPwd = findViewById(R.id.txt_WPwd);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Both dimensions are forced to MATCH_PARENT so the sheet's window fills the screen.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        //忘记密码
        txt_WPwd.setOnClickListener(v -> {
            dismiss();
            mListener.ItemsClick("RetrievePwd");
        });

        txt_Pwd.setComparePassword(new PayPsdInputView.onPasswordListener() {
            @Override
            public void inputFinished(String content) {
                // Dismiss and clear the digits before calling back, so a reopened sheet starts
                // empty.
                dismiss();
                txt_Pwd.cleanPsd();
                mListener.ItemsClick(content);
            }

            @Override
            public void onDifference(String oldPsd, String newPsd) {
            }

            @Override
            public void onEqual(String psd) {
            }
        });
    }


    @Override
    public void show() {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            // txt_Pwd is assigned in onCreate, which the first super.show() triggers, so the
            // keyboard call must come after it.
            super.show();
            Utils.showKeyboard(txt_Pwd);
        }
    }

    @Override
    public void dismiss() {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            super.dismiss();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Calls the superclass dismiss directly because the activity is finishing here and the
        // overridden dismiss would skip it.
        if (isShowing())
            super.dismiss();
    }
}
