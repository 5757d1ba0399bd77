/*
 * Modal AlertDialog that collects one text value in an EditText and passes it, with a
 * caller-supplied position, to a listener when the confirm button is pressed. Callers construct it
 * and call show(), which runs onCreate to inflate the layout and bind the views; only after that
 * may setWeight fill the field. Confirming with an empty field shows a warning toast and keeps the
 * dialog open. show() and dismiss() act only while the Context is an AppCompatActivity that is not
 * finishing.
 */
package com.zenmevio.LuLian.utils.dialogutils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.utils.MoneyTextWatcher;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xutil.common.StringUtils;

public class ReceiptDialog extends AlertDialog implements LifecycleObserver, View.OnClickListener {
    private Context context;
    private EditText txt_Weight;
    private setOnReceiptClickListener mListener;
    /**
     * Row or item index handed back unchanged in the callback; it stays -1 when setPosition is
     * never called.
     */
    private int position = -1;

    public interface setOnReceiptClickListener{
        void ReceiptClick(String weight, int position);
    }
    public ReceiptDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(this);
        }
    }

    public ReceiptDialog setPosition(int position){
        this.position = position;
        return this;
    }

    /**
     * txt_Weight is only assigned in onCreate, so this must run after show() has created the
     * dialog.
     */
    public ReceiptDialog setWeight(String weight){
        txt_Weight.setText(weight);
        return this;
    }

    public ReceiptDialog onSetOnItemsClickListener(setOnReceiptClickListener mListener){
        this.mListener = mListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_receipt);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Back presses and outside taps do not close the dialog, so only the two buttons close it.
        setCancelable(false);
        txt_Weight = findViewById(R.id.txt_Weight);
        txt_Weight.addTextChangedListener(new MoneyTextWatcher(txt_Weight).setDigits(4));
        RoundButton btn_Cancel = findViewById(R.id.btn_Cancel);
        RoundButton btn_Comfirm = findViewById(R.id.btn_Comfirm);
        btn_Cancel.setOnClickListener(this);
        btn_Comfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_Cancel:
                dismiss();
                break;
            case R.id.btn_Comfirm:
                if (StringUtils.isEmpty(txt_Weight.getText().toString())){
                    ToastUtils.getInstance().showWarningToast("请输入吨数");
                    return;
                }
                // The callback still fires when dismiss() skipped closing because the activity is
                // finishing; mListener must be registered before the user can confirm.
                dismiss();
                mListener.ReceiptClick(txt_Weight.getText().toString().trim(), position);
                break;
        }
    }

    @Override
    public void show() {
        // For any Context other than an AppCompatActivity, show() does nothing.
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
}
