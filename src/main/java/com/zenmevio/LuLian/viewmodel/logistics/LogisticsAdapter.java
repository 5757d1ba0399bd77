/*
 * RecyclerView adapter that shows each logistics entry's name and a joined address, and hands the
 * tapped entry to one registered listener. It keeps its own copy of the rows, which setList
 * replaces as a whole.
 */
package com.zenmevio.LuLian.viewmodel.logistics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.SimpleListBean;
import com.zenmevio.LuLian.databinding.ListitemLogisticsBinding;

import java.util.ArrayList;
import java.util.List;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.LogisticsHolder> {

    private final List<SimpleListBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private OnListener listener;

    public LogisticsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the given items into the adapter's own list and redraws every row, so later changes
     * to the caller's list are not shown until the next call. A null argument throws from addAll.
     */
    public void setList(List<SimpleListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public LogisticsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listitem_logistics, parent, false);
        return new LogisticsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LogisticsHolder holder, int position) {
        SimpleListBean bean = list.get(position);
        holder.binding.tvName.setText(bean.getName());
        // Province, city, area and street are joined after the label with no separator.
        // String.format prints any null part as "null".
        holder.binding.tvAddress.setText(String.format("地址：%s%s%s%s", bean.getProvinceName(), bean.getCityName(), bean.getAreaName(), bean.getAddress()));
        holder.itemView.setOnClickListener(view -> {
            // The listener is read at click time, so a listener set after the row was bound still
            // receives the click.
            if (listener != null) {
                listener.listener(bean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class LogisticsHolder extends RecyclerView.ViewHolder {

        ListitemLogisticsBinding binding;

        public LogisticsHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListitemLogisticsBinding.bind(itemView);
        }
    }

    public interface OnListener {
        void listener(SimpleListBean item);
    }
}
