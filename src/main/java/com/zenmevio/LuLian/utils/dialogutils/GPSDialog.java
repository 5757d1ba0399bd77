/*
 * Non-cancelable dialog with two modes, chosen by whether setContent supplied text. With content
 * it shows that text as HTML and a single button that only closes; without it shows the title, a
 * confirm button that opens the system location settings, and a decline button. The mode is fixed
 * when onCreate runs on first show, so setContent must come before that. show and dismiss are
 * skipped once the Activity is finishing, and a FragmentActivity owner's destroy closes it.
 */
package com.zenmevio.LuLian.utils.dialogutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zenmevio.LuLian.R;
import com.xuexiang.xutil.common.StringUtils;

/**
 * @function GPS
 */
public class GPSDialog extends AlertDialog implements LifecycleObserver {
    private String content;
    private Context context;

    public GPSDialog(Context context) {
        super(context);
        this.context = context;
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(this);
        }
    }

    public GPSDialog setContent(String content) {
        this.content = content;
        return this;
    }

    //根据dialog不同的布局文件来定义
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gps);
        Button btn_Cancel = findViewById(R.id.btn_Cancel);
        Button btn_Comfirm = findViewById(R.id.btn_Comfirm);
        TextView txt_title = findViewById(R.id.txt_title);
        TextView txt_Content = findViewById(R.id.txt_Content);

        // Any non-empty content selects message mode: title and confirm are hidden and cancel is
        // relabeled "知道了".
        if (!StringUtils.isEmpty(content)) {
            txt_Content.setText(Html.fromHtml(content));
            txt_title.setVisibility(View.GONE);
            btn_Comfirm.setVisibility(View.GONE);
            btn_Cancel.setText("知道了");
        } else {
            // Prompt mode shows title and confirm, and the cancel button reads "暂不开启".
            btn_Comfirm.setVisibility(View.VISIBLE);
            txt_title.setVisibility(View.VISIBLE);
            btn_Cancel.setText("暂不开启");
        }
        setCancelable(false);
        btn_Cancel.setOnClickListener(v -> dismiss());
        btn_Comfirm.setOnClickListener(v -> {
            // The dialog is closed before the settings screen starts, and FLAG_ACTIVITY_NEW_TASK
            // launches that screen in a new task.
            dismiss();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });
    }

    @Override
    public void show() {
        // Only an Activity context that is not finishing can show it; with any other context show
        // is a no-op.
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

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // super.dismiss skips the finishing check that the override would fail at this point.
        if (isShowing())
            super.dismiss();
    }
}
