/*
 * Bottom sheet with an optional title, two option buttons and a cancel button; picking an option
 * dismisses the sheet and reports the caller's view_id with 1 for the first button or 2 for the
 * second. Title and labels are only stored by the setters and applied in onCreate, so they need to
 * be set before show(). show() and dismiss() act only while the Context is an Activity that is not
 * finishing, and the sheet observes the host FragmentActivity's lifecycle so a visible sheet is
 * closed on ON_DESTROY.
 */
package com.zenmevio.LuLian.utils.dialogutils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenmevio.LuLian.R;
import com.xuexiang.xutil.common.StringUtils;

public class SelectDialog extends BottomSheetDialog implements LifecycleObserver {

    /**
     * Default labels for the two option buttons; only elements 0 and 1 are ever read.
     */
    private String[] names = {"拍照选择","从本地图库选择"};
    private String title = "";
    private TextView txt_Title;
    private setOnItemsClickListener mListener;

    public interface setOnItemsClickListener{
        void ItemsClick(int view_id, int position);
    }
    /**
     * Caller-chosen tag returned unchanged in every ItemsClick call.
     */
    private int view_id = 0;
    private Context context;

    public SelectDialog(@NonNull Context context, int view_id) {
        super(context);
        this.view_id = view_id;
        this.context = context;
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(this);
        }
    }

    /**
     * Before onCreate txt_Title is null and only the field is stored; once the view exists, an
     * empty title hides it and any other title shows it.
     */
    public SelectDialog setTitle(String title){
        this.title = title;
        if (txt_Title != null){
            if (StringUtils.isEmpty(title))
                txt_Title.setVisibility(View.GONE);
            else
                txt_Title.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * The array must hold at least two elements, since onCreate reads names[0] and names[1]; any
     * further elements are ignored.
     */
    public SelectDialog setNames(String[] names){
        this.names = names;
        return this;
    }

    public SelectDialog onSetOnItemsClickListener(setOnItemsClickListener mListener){
        this.mListener = mListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_picture);

        txt_Title = findViewById(R.id.txt_Title);
        txt_Title.setText(title);
        // An empty title removes the header row from the layout instead of leaving it blank.
        if (StringUtils.isEmpty(title)) txt_Title.setVisibility(View.GONE);

        TextView btn_by_camera = findViewById(R.id.btn_by_camera);
        TextView btn_by_gallery = findViewById(R.id.btn_by_gallery);
        TextView btn_cancel = findViewById(R.id.btn_cancel);

        btn_by_camera.setText(names[0]);
        btn_by_gallery.setText(names[1]);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        // dismiss() runs first; the callback still fires when the activity is finishing and
        // dismiss() skipped closing. mListener must be set before an option can be tapped.
        btn_by_camera.setOnClickListener(v -> {
            dismiss();
            mListener.ItemsClick(view_id,1);
        });

        btn_by_gallery.setOnClickListener(v -> {
            dismiss();
            mListener.ItemsClick(view_id,2);
        });

        // Cancel only closes the sheet and never calls the listener.
        btn_cancel.setOnClickListener(v -> { dismiss(); });
    }

    @Override
    public void show() {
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
    
    /**
     * super.dismiss() bypasses the isFinishing check in the overridden dismiss(), so a visible
     * sheet is closed when the host is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
