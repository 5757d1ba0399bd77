/*
 * Bottom-sheet list built from DictionaryUtils.getListFroType(6), with at most one row flagged as
 * selected by matching its id against the stored number sp. onCreate copies each entry into a
 * fresh DialogText, flags the match and scrolls to it; setSelect later re-flags the rows already
 * in the adapter. Tapping a row passes that row's DialogText to the listener and dismisses the
 * sheet. The dialog observes the host FragmentActivity's lifecycle so a visible sheet is closed on
 * ON_DESTROY.
 */
package com.zenmevio.LuLian.utils.dialogutils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.adapter.DialogImgTextAdapter;
import com.zenmevio.LuLian.bean.DialogText;
import com.zenmevio.LuLian.utils.DictionaryUtils;

import java.util.List;

public class SelectBankDialog extends BottomSheetDialog implements LifecycleObserver {

    private Context mContext;
    private setOnItemsClickListener mListener;
    ListView listView;
    DialogImgTextAdapter adapter;

    public interface setOnItemsClickListener {
        void listener(DialogText text);
    }

    public SelectBankDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(this);
        }
    }

    public void onSetOnItemsClickListener(setOnItemsClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Id to flag, compared as String.valueOf(sp) with each row id; it is 0 until setSelect is
     * called, and when no row matches, nothing is flagged and the list stays at row 0.
     */
    private int sp = 0;

    /**
     * Needs adapter and listView from onCreate, so call it after show(). Storing sp also lets a
     * later onCreate flag the same row. Example: rows with ids "3", "7", "9" and sp 7 flag row 1
     * and scroll to it.
     */
    public void setSelect(int sp) {
        this.sp = sp;
        int temp = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).getId().equals(String.valueOf(sp))) {
                temp = i;
                adapter.getItem(i).setSelect(true);
            } else {
                adapter.getItem(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
        listView.setSelection(temp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bank);
        listView = findViewById(R.id.listView);

        adapter = new DialogImgTextAdapter(mContext);
        listView.setAdapter(adapter);

        int pi = 0;
        List<DialogText> list = DictionaryUtils.getListFroType(6);

        adapter.clean();
        for (int i = 0; i < list.size(); i++) {
            DialogText dialogText = new DialogText();
            dialogText.setId(String.valueOf(list.get(i).getId()));
            dialogText.setText(list.get(i).getText());
            if (list.get(i).getId().equals(String.valueOf(sp))) {
                pi = i;
                dialogText.setSelect(true);
            } else {
                dialogText.setSelect(false);
            }
            adapter.addData(dialogText);
        }
        adapter.notifyDataSetChanged();

        // The dialog window is stretched to the full screen width and height.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        // At the top of the list the parent, the bottom sheet, may intercept the gesture, so a
        // downward drag moves the sheet; anywhere else interception is blocked so the list
        // scrolls. Returning false keeps the list's normal touch handling.
        listView.setOnTouchListener((v, event) -> {
            if (!listView.canScrollVertically(-1)) {
                listView.requestDisallowInterceptTouchEvent(false);
            } else {
                listView.requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });

        listView.setSelection(pi);

        listView.setOnItemClickListener((parent, view, position, id) -> {
            // mListener must be registered before a row can be tapped; the callback runs before
            // dismissal.
            mListener.listener(adapter.getItem(position));
            dismiss();
        });
    }

    @Override
    public void show() {
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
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
