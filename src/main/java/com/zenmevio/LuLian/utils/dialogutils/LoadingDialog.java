/*
 * Wraps the xui BaseDialog around the loading layout and lets back press or an outside touch close
 * it.
 */
package com.zenmevio.LuLian.utils.dialogutils;

import android.content.Context;

import com.zenmevio.LuLian.R;
import com.xuexiang.xui.widget.dialog.BaseDialog;

/**
 * @function 加载
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context mContext) {
        super(mContext, R.layout.dialog_loading);
        initView();
    }


    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
