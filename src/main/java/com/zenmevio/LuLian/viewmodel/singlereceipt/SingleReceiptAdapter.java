/*
 * Shows receipt images in a grid from its own copy of the list, which addList replaces before
 * redrawing everything. Tapping an image opens a viewer over the whole list, and tapping its
 * delete icon reports the position to the registered listener.
 */
package com.zenmevio.LuLian.viewmodel.singlereceipt;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.databinding.ListitemSingleReceiptBinding;
import com.zenmevio.LuLian.utils.Utils;
import com.xuexiang.xutil.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SingleReceiptAdapter extends RecyclerView.Adapter<SingleReceiptAdapter.SingleReceiptHolder> {
    private Context context;
    private LayoutInflater inflater;
    private final List<ImageBean> list = new ArrayList<>();
    private OnSingleReceiptListener listener;

    public SingleReceiptAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * The caller's items are copied, so later changes to the caller's list show only after the
     * next addList call.
     */
    public void addList(List<ImageBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnSingleReceiptListener(OnSingleReceiptListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SingleReceiptHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listitem_single_receipt, parent, false);
        return new SingleReceiptHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SingleReceiptHolder holder, int position) {
        ImageBean bean = list.get(position);
        // Beans with no path skip the image load.
        if (!StringUtils.isEmpty(bean.getImagePath())) {
            Glide.with(context).load(bean.getImagePath()).into(holder.binding.imSingleReceipt);
        }

        // The position captured here stays valid only because every addList call redraws the whole
        // grid.
        holder.binding.imDelete.setOnClickListener(view -> {
            if (listener != null) {
                listener.delete(position);
            }
        });

        holder.binding.imSingleReceipt.setOnClickListener(view -> {
            // The context is cast to Activity, so the adapter must be created with an Activity.
            Utils.showImage(((Activity) context), list, position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnSingleReceiptListener {
        void delete(int position);
    }

    class SingleReceiptHolder extends RecyclerView.ViewHolder {

        ListitemSingleReceiptBinding binding;

        public SingleReceiptHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListitemSingleReceiptBinding.bind(itemView);
        }
    }
}
