// Stand-in for XUI's BaseDialog: a framework Dialog whose content is the given layout.
package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int layoutId) {
        super(context);
        setContentView(layoutId);
    }
}
