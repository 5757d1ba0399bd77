/*
 * A RecyclerView adapter for the car type column of SelectCarTypeView. It reuses the area list
 * item layout and binding, so its rows look like the area picker's. Entries are copied in by
 * setList, colored by their select flag, and tapped positions go out through OnListener.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.goods.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.DialogText;
import com.zenmevio.LuLian.databinding.ListitemSelectAreaBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectCarTypeAdapter extends RecyclerView.Adapter<SelectCarTypeAdapter.SelectCarTypeHolder> {
    private final List<DialogText> list = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public SelectCarTypeAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the entries and rebinds every row, so in-place flag changes show only after this
     * call.
     */
    public void setList(List<DialogText> types) {
        list.clear();
        list.addAll(types);
        notifyDataSetChanged();
    }
    private OnListener listener;

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SelectCarTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as SelectAreaAdapter, which is why ListitemSelectAreaBinding is
        // bound in the holder.
        View view = inflater.inflate(R.layout.listitem_select_area, parent, false);
        return new SelectCarTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectCarTypeHolder holder, int position) {
        DialogText text = list.get(position);
        holder.binding.tvArea.setText(text.getText());
        // Same color rule as the area list: color_084F when selected, color_33 otherwise.
        holder.binding.tvArea.setTextColor(context.getResources().getColor(text.isSelect()?R.color.color_084F:R.color.color_33));
        // The position is fixed at bind time and indexes this adapter's copy, which keeps the
        // caller's order.
        holder.itemView.setOnClickListener(v -> {
            if(listener!=null){
                listener.listener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SelectCarTypeHolder extends RecyclerView.ViewHolder {
        ListitemSelectAreaBinding binding;

        public SelectCarTypeHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListitemSelectAreaBinding.bind(itemView);
        }
    }

    public interface OnListener {
        void listener(int position);
    }
}
