/*
 * Shows a one-button notice whose text is parsed as HTML, reusing the dialog_gps layout with its
 * title and confirm button hidden. setContent must be called before the first show, since onCreate
 * reads the content then. The dialog cannot be cancelled with the back key, so only the cancel
 * button closes it. show and dismiss act only for an Activity that is not finishing.
 */
package com.zenmevio.LuLian.utils.dialogutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zenmevio.LuLian.R;

public class TipsDialog extends AlertDialog implements LifecycleObserver {
    private Context context;
    private String content;

    public TipsDialog(Context context) {
        super( context );
        this.context=context;
        if (context instanceof FragmentActivity) ((FragmentActivity) context).getLifecycle().addObserver(this);
    }

    public TipsDialog setContent(String content){this.content=content; return this;}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.dialog_gps );

        Button btn_Cancel=findViewById( R.id.btn_Cancel );
        Button btn_Comfirm=findViewById( R.id.btn_Comfirm );
        TextView title=findViewById( R.id.txt_title );
        TextView txt_Content=findViewById( R.id.txt_Content );

        // Html.fromHtml turns tags in the content into styled text, e.g. "<b>GPS</b>" is shown in
        // bold.
        txt_Content.setText(Html.fromHtml(content));
        title.setVisibility(View.GONE);
        btn_Comfirm.setVisibility(View.GONE);
        btn_Cancel.setText("知道了");
        setCancelable(false);
        btn_Cancel.setOnClickListener(view -> dismiss());
        // The confirm button is hidden, so this listener only matters if that button is made
        // visible again.
        btn_Comfirm.setOnClickListener(view -> dismiss());
    }

    @Override
    public void show() {
        if (context != null && context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                super.show();
            }
        }
    }

    @Override
    public void dismiss() {
        if (context != null && context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                super.dismiss();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // super.dismiss bypasses the finishing check so the notice still closes on ON_DESTROY.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
