/*
 * Two-button text prompt whose labels, HTML message, cancelability and passthrough string are set
 * by chained setters before the first show, since onCreate reads them once. Either button closes
 * the dialog and then reports to the optional listener with the passthrough string and a mode, 0
 * for cancel and 1 for confirm. show and dismiss act only for a non-finishing AppCompatActivity
 * context, so a plain Activity context never shows it.
 */
package com.zenmevio.LuLian.utils.dialogutils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zenmevio.LuLian.R;

/**
 * @function 普通文字提示
 */
public class NormalDialog extends AlertDialog implements LifecycleObserver, View.OnClickListener {
    private String content = "";
    /**
     * Index 0 labels the cancel button and index 1 the confirm button; setNames must supply at
     * least two entries, while null keeps the layout's own labels.
     */
    private String[] name = {"取消", "确定"};
    private Context context;
    private boolean isCancelable = true;
    private setOnItemsClickListener mListener;
    /**
     * Returned unchanged to the listener, so one listener shared by several dialogs can tell which
     * one fired.
     */
    private String reText = "";

    public NormalDialog(Context context) {
        super(context);
        this.context = context;
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(this);
        }
    }

    //自定义名称
    public NormalDialog setNames(String[] name) {
        this.name = name;
        return this;
    }

    public NormalDialog setReturnText(String reText) {
        this.reText = reText;
        return this;
    }

    public NormalDialog setContent(String content) {
        this.content = content;
        return this;
    }

    //设置对话框是否可以取消
    public NormalDialog isCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
        return this;
    }

    //点击接口
    public interface setOnItemsClickListener {
        void ItemsClick(String content, int mode);
    }

    //设置点击事件
    public NormalDialog setOnItemsClickListener(setOnItemsClickListener listener) {
        this.mListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_normal);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        TextView txt_Content = findViewById(R.id.txt_Content);
        TextView btn_Cancel = findViewById(R.id.btn_Cancel);
        TextView btn_Comfirm = findViewById(R.id.btn_Comfirm);
        // Applied here rather than in the setter, so isCancelable takes effect only when called
        // before onCreate.
        setCancelable(isCancelable);
        if (name != null) {
            btn_Cancel.setText(name[0]);
            btn_Comfirm.setText(name[1]);
        }
        //设置对话框文字
        txt_Content.setText(Html.fromHtml(content));
        btn_Cancel.setOnClickListener(this);
        btn_Comfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // onDestroy closes the window even when the Activity is finishing, where the guarded
        // dismiss that follows would do nothing.
        onDestroy();
        dismiss();
        if (mListener != null) {
            // Any view other than btn_Cancel reports mode 1; only the two buttons are wired to
            // this handler.
            if (view.getId() == R.id.btn_Cancel) {
                mListener.ItemsClick(reText, 0);
            } else {
                mListener.ItemsClick(reText, 1);
            }
        }
    }

    @Override
    public void show() {
        // The check is for AppCompatActivity, not Activity, so the context type decides whether
        // the dialog can ever appear.
        if (context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing()) {
            super.dismiss();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Calls the superclass dismiss to avoid the finishing check in the override, which fails
        // during destroy.
        if (isShowing())
            super.dismiss();
    }
}
