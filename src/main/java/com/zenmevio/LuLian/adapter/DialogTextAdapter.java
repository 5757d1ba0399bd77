/*
 * Backs the ListView of a selection dialog. Callers fill it with addData, empty it with clean, or
 * edit the Vector returned by getModels, and getView draws each row from the model at that
 * position. Recycled row views are rebound rather than inflated again, and the selected flag
 * changes only the text colour.
 */
package com.zenmevio.LuLian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenmevio.LuLian.bean.DialogText;
import com.zenmevio.LuLian.databinding.DialogListItemsBinding;

import java.util.Vector;

/**
 * ListView adapter over a Vector of DialogText. Each row shows the text, blue when selected.
 */
public class DialogTextAdapter extends BaseAdapter {

    private final Vector<DialogText> mModels = new Vector<>();
    private final LayoutInflater mInflater;

    public DialogTextAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void addData(DialogText model) {
        this.mModels.add(model);
    }

    public void clean() {
        mModels.clear();
    }

    @Override
    public int getCount() {
        return this.mModels.size();
    }

    public Vector<DialogText> getModels() {
        return mModels;
    }

    @Override
    public DialogText getItem(int position) {
        // A position past the end returns null instead of throwing; getView does not go through
        // this guard and reads the Vector directly.
        if (position >= getCount()) {
            return null;
        }
        return this.mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DialogListItemsBinding binding;
        // A null convertView means there is no recycled row, so a new binding is inflated;
        // otherwise the recycled row is bound again to reach the same child views.
        if (convertView == null) {
            binding = DialogListItemsBinding.inflate(mInflater, parent, false);
            convertView = binding.getRoot();
        } else {
            binding = DialogListItemsBinding.bind(convertView);
        }
        DialogText model = mModels.get(position);

        convertView.setTag(position);
        binding.txtSelText.setText(model.getText());
        // Both branches set the colour, because a recycled row may still have the colour of the
        // row it showed before.
        if (model.isSelect()) {
            binding.txtSelText.setTextColor(Color.parseColor("#0084ff"));
        } else {
            binding.txtSelText.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }
}
