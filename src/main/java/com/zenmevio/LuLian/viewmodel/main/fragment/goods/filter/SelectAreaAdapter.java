/*
 * A RecyclerView adapter that lists City names and colors each one by its select flag. It keeps
 * its own copy of the list, refilled by setList, and reports taps by position through OnListener.
 * SelectAreaView uses one instance for provinces and one for cities.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.goods.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.City;
import com.zenmevio.LuLian.databinding.ListitemSelectAreaBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaAdapter extends RecyclerView.Adapter<SelectAreaAdapter.SelectAreaHolder> {
    private final List<City> list = new ArrayList<>();

    private final Context context;
    private final LayoutInflater inflater;

    public SelectAreaAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the entries, so later changes to cityList show only after the next setList call,
     * which also rebinds every row.
     */
    public void setList(List<City> cityList) {
        list.clear();
        list.addAll(cityList);
        notifyDataSetChanged();
    }

    private OnListener listener;

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SelectAreaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listitem_select_area, parent, false);
        return new SelectAreaHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectAreaHolder holder, int position) {
        // The position indexes this adapter's copy, so the caller must resolve it against a list
        // in the same order.
        City city = list.get(position);
        holder.binding.tvArea.setText(city.getName());
        // Selected entries use color_084F and the others color_33.
        holder.binding.tvArea.setTextColor(context.getResources().getColor(city.isSelect() ? R.color.color_084F : R.color.color_33));
        // The position is captured when the row is bound; it stays correct because every data
        // change goes through setList, which rebinds all rows.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.listener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SelectAreaHolder extends RecyclerView.ViewHolder {
        ListitemSelectAreaBinding binding;

        public SelectAreaHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListitemSelectAreaBinding.bind(itemView);
        }
    }

    public interface OnListener {
        void listener(int position);
    }
}
