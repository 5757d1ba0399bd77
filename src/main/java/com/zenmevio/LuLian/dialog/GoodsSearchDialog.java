/*
 * Shows a full-width search popup with one text field and two image buttons, and reports the
 * chosen key to a single registered listener. The keyboard's search action and the search button
 * both pass the current text. The clean button empties the field and passes an empty string. Every
 * one of these paths then dismisses the popup; with no listener set, they only dismiss it.
 */
package com.zenmevio.LuLian.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.databinding.DialogGoodsSearchBinding;

public class GoodsSearchDialog extends PopupWindow {
    private DialogGoodsSearchBinding binding;
    private OnGoodsSearchListener listener;

    /**
     * Shared by both buttons, with the view ID picking the branch; a click from any other view
     * does nothing.
     */
    private final View.OnClickListener onClickListener = v -> {
        switch (v.getId()) {
            case R.id.imSearch: {
                String key = binding.edOrderSearch.getText().toString();
                if (listener != null) {
                    listener.search(key);
                }
                dismiss();
            }
            break;
            case R.id.imSearchClean: {
                binding.edOrderSearch.setText("");
                if (listener != null) {
                    listener.search("");
                }
                dismiss();
            }
            break;
        }
    };

    public void setOnGoodsSearchListener(OnGoodsSearchListener searchListener) {
        this.listener = searchListener;
    }

    public GoodsSearchDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_search, null);
        binding =  DialogGoodsSearchBinding.bind(view);
        //设置外部可点击
        this.setOutsideTouchable(true);
        this.setContentView(binding.getRoot());

        this.setHeight(RadioGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(RadioGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the edit text inside the popup can take keyboard input.
        this.setFocusable(true);

        initView();

    }

    private void initView() {

        // Only IME_ACTION_SEARCH triggers a search; other editor actions are ignored.
        binding.edOrderSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String key = binding.edOrderSearch.getText().toString();
                if (listener != null) {
                    listener.search(key);
                }
                dismiss();
            }
            // Returning false leaves the action unconsumed, even after a search, so the default
            // handling for it still runs.
            return false;
        });

        binding.imSearch.setOnClickListener(onClickListener);
        binding.imSearchClean.setOnClickListener(onClickListener);
    }

    public interface OnGoodsSearchListener {
        void search(String key);
    }
}
