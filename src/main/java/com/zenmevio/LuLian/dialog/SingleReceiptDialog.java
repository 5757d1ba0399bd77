/*
 * Shows a single-message dialog from the dialog_single_msg layout that back and outside taps
 * cannot close. Its confirm view calls the registered onListener, if one is set, and then
 * dismisses the dialog.
 */
package com.zenmevio.LuLian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.databinding.DialogSingleMsgBinding;

public class SingleReceiptDialog extends Dialog {
    private onListener listener;
    private LayoutInflater inflater;
    private DialogSingleMsgBinding binding;

    public void setonListener(onListener listener) {
        this.listener = listener;
    }

    public SingleReceiptDialog(Context context) {
        super(context);
        // Kept for onCreate, which inflates the layout when the dialog is first shown.
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_single_msg,null);
        binding = DialogSingleMsgBinding.bind(view);
        setContentView(binding.getRoot());
        //设置点击外部不消失
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The callback runs before dismiss, so it fires while the dialog is still showing.
        binding.tvComfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.listener();
            }
            dismiss();
        });
    }

    public interface onListener {
        void listener();
    }
}
