/*
 * Shows a list of Customer entries in a bottom sheet and reports the single row the user taps back
 * to the caller. The caller sets the title and the select listener before the dialog is first
 * shown, because onCreate reads the title and builds the adapter and the list there.
 * setSelectFroId needs that adapter and list, so it only works after onCreate has run. A tap marks
 * that row as selected, closes the sheet and passes the stored view_id and the row position to the
 * listener. show and dismiss do nothing unless the context is an Activity that is not finishing,
 * and an ON_DESTROY observer closes a sheet that is still open.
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

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.adapter.DialogReceiptAdapter;
import com.zenmevio.LuLian.bean.Customer;
import com.xuexiang.xutil.common.StringUtils;

import java.util.List;

public class SingleSelectReceiptDialog extends BottomSheetDialog implements LifecycleObserver {
    private String title;
    private List<Customer> items;
    private Context context;
    private int view_id;
    private ListView listView;
    private DialogReceiptAdapter adapter;
    private setOnItemsSelectListener mListener;
    /**
     * Position of the selected row; -1 until a row is chosen by a tap or by setSelectFroId.
     */
    private int selIndex = -1;
    public interface setOnItemsSelectListener{
        void ItemsSelect(int view_id,int pos);
    }

    public SingleSelectReceiptDialog(Context context, List<Customer> items, int view_id){
        super(context, R.style.BottomSheetDialog);
        this.context=context;
        this.items=items;
        this.view_id=view_id;
        if (context instanceof FragmentActivity) ((FragmentActivity) context).getLifecycle().addObserver(this);
    }

    public SingleSelectReceiptDialog onSetOnItemsSelectListener(setOnItemsSelectListener mListener){
        this.mListener=mListener;
        return this;
    }

    public SingleSelectReceiptDialog setTitle(String title){
        this.title=title;
        return this;
    }
    /**
     * Refills the adapter from items and marks only the Customer whose id string equals the given
     * number, e.g. id 12 matches getId() "12"; if nothing matches, selIndex keeps its previous
     * value.
     */
    public void setSelectFroId(int id) {
        adapter.clean();
        int pos=0;
        for (Customer cr:items) {
            if (String.valueOf(id).equals(cr.getId())){
                cr.setSelect(true);
                selIndex=pos;
            }else{
                cr.setSelect(false);
            }
            adapter.addData(cr);
            pos++;
        }
        adapter.notifyDataSetChanged();
        // pos now equals the item count, so the scroll to selIndex is skipped for an empty list.
        if (pos>0) {
            listView.setSelection(selIndex);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.dialog_single );

        TextView txtTitle=findViewById( R.id.txt_Title );
        txtTitle.setText( title );
        if (StringUtils.isEmpty( title )){
            txtTitle.setVisibility( View.GONE );
        }else {
            txtTitle.setVisibility( View.VISIBLE );
        }

        TextView btn_Cancel=findViewById( R.id.btn_cancel );
        btn_Cancel.setOnClickListener( view -> dismiss() );

        listView = findViewById(R.id.listView);
        adapter = new DialogReceiptAdapter(context);
        listView.setAdapter(adapter);

        // With 7 or more rows the list is capped at 800 pixels so it scrolls inside the sheet;
        // with 6 or fewer it keeps the height from the layout.
        if (items.size()>6){
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            layoutParams.height = 800;
            listView.setLayoutParams(layoutParams);
        }
        for (Customer st:items) {
            adapter.addData( st );
        }

        // Let the bottom sheet take the drag only when the list is scrolled to the top
        listView.setOnTouchListener((view, motionEvent) -> {
            // canScrollVertically(-1) is false only at the top of the list; returning false keeps
            // the list's own scrolling and click handling.
            if (!listView.canScrollVertically(-1)) {
                listView.requestDisallowInterceptTouchEvent(false);
            }else{
                listView.requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });


        adapter.notifyDataSetChanged();
        Window dialogWindow=getWindow();

        // Stretches the dialog window to the full screen width and height.
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width=WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height=WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes( layoutParams );

        listView.setOnItemClickListener((adapterView, view, pos, i) -> {
            dismiss();
            // Every flag is cleared first, so only the tapped row stays marked.
            for (Customer crbean:adapter.getModels()) {
                 crbean.setSelect(false);
            }
            adapter.getItem( pos ).setSelect( true );
            selIndex=pos;
            adapter.notifyDataSetChanged();
            // The listener is called without a null check, so it has to be set before any row is
            // tapped.
            mListener.ItemsSelect(view_id,pos);
        } );
    }

    @Override
    public void show() {
        // A context that is not an Activity never shows the dialog.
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
        // Calls super.dismiss to bypass the override, whose finishing check would otherwise skip
        // the close while the activity is being destroyed.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
