/*
 * Backs a dialog list of customers, with each row showing how many receipt images that customer
 * has uploaded. The entries sit in a final Vector, which getModels returns directly. Because of
 * this, callers can read or change the select flags that getView uses for highlighting. addData
 * and clean do not notify the list, so the caller has to refresh it.
 */
package com.zenmevio.LuLian.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Customer;

import java.util.Vector;

public class DialogReceiptAdapter extends BaseAdapter {

    private final Vector<Customer> mModels = new Vector<>();
    private LayoutInflater mInflater;

    public DialogReceiptAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void addData(Customer model) {
        this.mModels.add(model);
    }

    public void clean() {
        mModels.clear();
    }

    @Override
    public int getCount() {
        return this.mModels.size();
    }

    /**
     * The live Vector is returned, so changes made through it show up on the next getView.
     */
    public Vector<Customer> getModels() {
        return mModels;
    }

    @Override
    public Customer getItem(int position) {
        // Positions past the end give null. A negative position still throws from Vector.get.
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
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.dialog_list_items, null);
        }
        Customer model = mModels.get(position);

        convertView.setTag(position);

        TextView txtSelText = convertView.findViewById(R.id.txt_SelText);

        // Starts as an empty array, so a missing id string counts as zero uploads.
        String[] receiptImgUrl = {};
        if (!StringUtils.isEmpty(model.getReceiptImgId())) {
            // The count is the number of comma-separated ids. For example, "a,b,c" gives
            // "(已上传3张)". String.split drops trailing empty parts, so "," alone yields length 0 and
            // shows as not uploaded.
            receiptImgUrl = model.getReceiptImgId().split(",");
        }
        if (receiptImgUrl.length > 0) {
            txtSelText.setText(model.getCustomerName() + "(已上传" + receiptImgUrl.length + "张)");
        } else {
            txtSelText.setText(model.getCustomerName() + "(未上传)");
        }

        // Multi-line text is allowed because the name plus the count suffix may not fit on one
        // line.
        txtSelText.setSingleLine(false);
        txtSelText.setMaxLines(2);

        if (model.isSelect()) {
            txtSelText.setTextColor(Color.parseColor("#0084ff"));
        } else {
            txtSelText.setTextColor(Color.parseColor("#333333"));
        }

        return convertView;
    }
}
