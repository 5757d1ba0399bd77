/*
 * Bottom sheet that shows a caller-supplied list of DialogText rows under an optional title and
 * reports the tapped row's index, with the caller's view_id, to a listener. The adapter is filled
 * from items in order, so a reported position indexes items directly. setSelectFroId rebuilds the
 * rows with the row whose id matches flagged, a tap moves the flag to the tapped row, and selIndex
 * records the flagged index. The title is applied in onCreate, so setTitle has to come before
 * show(), and the listener must be set before any row is tapped.
 */
package com.zenmevio.LuLian.utils.dialogutils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.adapter.DialogTextAdapter;
import com.zenmevio.LuLian.bean.DialogText;
import com.xuexiang.xutil.common.StringUtils;

import java.util.List;

public class SingleSelectDialog extends BottomSheetDialog implements LifecycleObserver {

    private Context context;
    private setOnItemsSelectListener mListener;
    private String title;
    private ListView listView;
    private DialogTextAdapter adapter;
    /**
     * Caller's list; setSelectFroId sets the selection flags on these same DialogText objects, so
     * the caller's items carry the selection state.
     */
    private List<DialogText> items;
    private int view_id;

    public interface setOnItemsSelectListener {
        void ItemsSelect(int view_id,int position);
    }

    public SingleSelectDialog(@NonNull Context context, List<DialogText> items, int view_id) {
        super(context, R.style.BottomSheetDialog);
        this.context = context;
        this.items = items;
        this.view_id = view_id;
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(this);
        }
    }

    public SingleSelectDialog onSetOnItemsSelectListener(setOnItemsSelectListener mListener){
        this.mListener = mListener;
        return this;
    }

    public SingleSelectDialog setTitle(String title){
        this.title = title;
        return this;
    }

    /**
     * Index of the flagged row: -1 until a match or a tap, and it keeps its previous value when
     * setSelectFroId finds no matching id.
     */
    private int selIndex = -1;

    /**
     * Needs adapter and listView from onCreate, so call it after show(). Example: items with ids
     * "1", "2", "3" and id 2 flag the second item, set selIndex to 1 and scroll to row 1. The ip >
     * 0 check skips scrolling for an empty list.
     */
    public void setSelectFroId(int id){
        adapter.clean();
        int ip = 0;
        for (DialogText item : items) {
            if (String.valueOf(id).equals(item.getId())) {
                selIndex = ip;
                item.setSelect(true);
            } else {
                item.setSelect(false);
            }
            adapter.addData(item);
            ip++;
        }
        adapter.notifyDataSetChanged();
        if (ip > 0) listView.setSelection(selIndex);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_single);

        TextView txt_Title = findViewById(R.id.txt_Title);
        txt_Title.setText(title);
        // An empty title removes the header row instead of leaving it blank.
        if (StringUtils.isEmpty(title)) {
            txt_Title.setVisibility(View.GONE);
        }else {
            txt_Title.setVisibility(View.VISIBLE);
        }

        TextView btn_Cancel = findViewById(R.id.btn_cancel);
        btn_Cancel.setOnClickListener(v -> { dismiss(); });
        listView = findViewById(R.id.listView);

        adapter = new DialogTextAdapter(context);
        listView.setAdapter(adapter);

        // More than six rows get a fixed list height of 800 pixels, and the rows scroll within it;
        // six or fewer keep the layout's own height.
        if (items.size() > 6){
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            layoutParams.height = 800;
            listView.setLayoutParams(layoutParams);
        }

        for (DialogText item : items) {
            adapter.addData(item);
        }

        // At the top of the list the bottom sheet may intercept the gesture, so a downward drag
        // moves the sheet; elsewhere interception is blocked so the list scrolls. Returning false
        // keeps normal list handling.
        listView.setOnTouchListener((v, event) -> {
            if (!listView.canScrollVertically(-1)) {
                listView.requestDisallowInterceptTouchEvent(false);
            } else {
                listView.requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });

        adapter.notifyDataSetChanged();

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);

        // The sheet is dismissed first, then every row's flag is cleared and only the tapped row
        // is flagged, so a later show() of this instance displays the new choice. The callback
        // still fires when dismiss() skipped closing because the activity is finishing.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            for (DialogText text : adapter.getModels()) {
                text.setSelect(false);
            }
            adapter.getItem(position).setSelect(true);
            selIndex = position;
            adapter.notifyDataSetChanged();
            mListener.ItemsSelect(view_id,position);
        });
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
