/*
 * A RecyclerView adapter for the car length tags in MoreView's grid. It holds its own copy of the
 * entries, refilled by setList, marks each tag's selected view state from the entry's flag, and
 * reports taps by position through OnListener.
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
import com.zenmevio.LuLian.databinding.ListitemSelectCarlengthBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectCarLengthAdapter extends RecyclerView.Adapter<SelectCarLengthAdapter.SelectCarLengthHolder> {
    private final List<DialogText> list = new ArrayList<>();

    private Context context;
    private LayoutInflater inflater;

    public SelectCarLengthAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Copying means flags changed by the caller show only after calling this again, which rebinds
     * every row.
     */
    public void setList(List<DialogText> dictionarys) {
        list.clear();
        list.addAll(dictionarys);
        notifyDataSetChanged();
    }

    private OnListener listener;

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SelectCarLengthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listitem_select_carlength, parent, false);
        return new SelectCarLengthHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectCarLengthHolder holder, int position) {
        DialogText city = list.get(position);
        holder.binding.tvTag.setText(city.getText());
        // Sets the view's selected state instead of a color, so how a chosen tag looks depends on
        // the item layout's state styling.
        holder.binding.tvTag.setSelected(city.isSelect());
        // The captured position stays valid because the data only changes through setList, which
        // rebinds all rows.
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

    class SelectCarLengthHolder extends RecyclerView.ViewHolder {
        ListitemSelectCarlengthBinding binding;

        public SelectCarLengthHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListitemSelectCarlengthBinding.bind(itemView);
        }
    }

    public interface OnListener {
        void listener(int position);
    }
}
