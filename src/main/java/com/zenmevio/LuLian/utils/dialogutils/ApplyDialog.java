/*
 * Collects a typed reason in a non-cancelable dialog and passes it, with the order ID set
 * beforehand, to the registered listener on confirm. Cancel only closes; confirming with empty
 * text shows a toast and keeps the dialog open.
 */
package com.zenmevio.LuLian.utils.dialogutils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xutil.common.StringUtils;

/**
 * @function 司机填写理由
 */
public class ApplyDialog extends AlertDialog implements LifecycleObserver {
    /**
     * Must be set before confirm is pressed, because the confirm handler calls it without a null
     * check.
     */
    private onItemsClickListener mListener;
    /**
     * Defaults to empty, so the listener receives "" when setOrderID was never called.
     */
    private String orderID = "";


    public ApplyDialog(Context context) {
        super(context);
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(this);
        }
    }

    //点击接口
    public interface onItemsClickListener {
        void ItemsClick(String content, String orderID);
    }

    public ApplyDialog setOnItemsClickListener(onItemsClickListener onItemsClickListener) {
        mListener = onItemsClickListener;
        return this;
    }


    public ApplyDialog setOrderID(String orderID) {
        this.orderID = orderID;
        return this;
    }

    //根据dialog不同的布局文件来定义
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_apply);
        setCancelable(false);
        // An empty BitmapDrawable replaces the default window background, so only the layout's own
        // drawing shows.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText bring up the soft keyboard, which the
        // flag would otherwise block.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        EditText txt_Content = findViewById(R.id.txt_Content);
        RoundButton btn_Cancel = findViewById(R.id.btn_Cancel);
        RoundButton btn_Comfirm = findViewById(R.id.btn_Comfirm);


        btn_Cancel.setOnClickListener(v -> dismiss());

        btn_Comfirm.setOnClickListener(v -> {
            String reText = txt_Content.getText().toString();
            if (StringUtils.isEmpty(reText)) {
                ToastUtils.getInstance().showNormalToast("请输入取消订单原因");
                return;
            }
            mListener.ItemsClick(reText, orderID);
            // The field is cleared after dismissing, so a reused instance opens with an empty box.
            dismiss();
            txt_Content.setText("");
        });
    }

}
