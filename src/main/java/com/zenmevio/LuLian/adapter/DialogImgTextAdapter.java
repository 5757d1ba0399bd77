/*
 * Backs a dialog list of selectable text entries that each have a bank logo. Entries go into a
 * Vector through addData and are removed with clean. getView highlights selected entries and picks
 * the logo from the entry's string id. Neither addData nor clean calls notifyDataSetChanged, so
 * the caller must do so after changing the entries.
 */
package com.zenmevio.LuLian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.DialogText;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.Vector;

public class DialogImgTextAdapter extends BaseAdapter {

    /**
     * Holds the entries in insertion order; the list position is the index into this Vector.
     */
    private Vector<DialogText> mModels = new Vector<>();
    private LayoutInflater mInflater;

    public DialogImgTextAdapter(Context context) {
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

    @Override
    public DialogText getItem(int position) {
        // Positions past the end give null, but a negative position still reaches Vector.get and
        // throws.
        if (position >= getCount()) {
            return null;
        }
        return this.mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable once entries are cleared and added again.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The view is inflated without a parent, so layout params on the item's root are not
            // applied. A recycled view is reused as it is.
            convertView = mInflater.inflate(R.layout.dialog_list_img_items, null);
        }
        DialogText model = mModels.get(position);

        // The position is stored on the view so that click handlers can get the entry back through
        // getItem.
        convertView.setTag(position);

        RadiusImageView imgHead=convertView.findViewById(R.id.img_Head);
        TextView txtSelText=convertView.findViewById(R.id.txt_SelText);

        txtSelText.setText(model.getText());
        // Both branches set the color, so a recycled view never keeps the highlight of the entry
        // it showed before.
        if (model.isSelect()){
            txtSelText.setTextColor(Color.parseColor("#0084ff"));
        } else {
            txtSelText.setTextColor(Color.parseColor("#333333"));
        }
        // The ids are strings here, but they map to the same logos as the integer bank ids in
        // BankAdapter. "69" and unknown ids fall back to the wd image.
        switch (model.getId()){
            case "61":
                imgHead.setImageResource(R.mipmap.bank1);
                break;
            case "62":
                imgHead.setImageResource(R.mipmap.bank2);
                break;
            case "63":
                imgHead.setImageResource(R.mipmap.bank3);
                break;
            case "64":
                imgHead.setImageResource(R.mipmap.bank4);
                break;
            case "65":
                imgHead.setImageResource(R.mipmap.bank5);
                break;
            case "66":
                imgHead.setImageResource(R.mipmap.bank6);
                break;
            case "67":
                imgHead.setImageResource(R.mipmap.bank7);
                break;
            case "68":
                imgHead.setImageResource(R.mipmap.bank8);
                break;
            case "70":
                imgHead.setImageResource(R.mipmap.bank9);
                break;
            case "71":
                imgHead.setImageResource(R.mipmap.bank10);
                break;
            case "72":
                imgHead.setImageResource(R.mipmap.bank11);
                break;
            case "73":
                imgHead.setImageResource(R.mipmap.bank12);
                break;
            case "74":
                imgHead.setImageResource(R.mipmap.bank13);
                break;
            case "75":
                imgHead.setImageResource(R.mipmap.bank14);
                break;
            case "76":
                imgHead.setImageResource(R.mipmap.bank15);
                break;
            default:
                imgHead.setImageResource(R.mipmap.wd);
                break;
        }

        return convertView;
    }

}
