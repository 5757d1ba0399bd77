/*
 * Shows each string of its list as one tag chip, in list order, inside a goods card.
 * GoodsListAdapter creates a new instance with a fresh label list on every bind, and the list
 * field is never replaced afterwards.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.databinding.ListItemGoodsTagBinding;

import java.util.List;

public class GoodsListTagAdapter extends RecyclerView.Adapter<GoodsListTagAdapter.GoodsListTagholder> {
    private List<String> list;
    private LayoutInflater inflater;

    public GoodsListTagAdapter(Context context, List<String> list) {
        // Keeps the caller's list by reference; the item count and the tag texts read from it
        // directly.
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public GoodsListTagholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsListTagholder(inflater.inflate(R.layout.list_item_goods_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsListTagholder holder, int position) {
        holder.binding.tvGoodsListTag.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Binding is created once per inflated tag view and reused on each bind.
     */
    class GoodsListTagholder extends RecyclerView.ViewHolder {
        ListItemGoodsTagBinding binding;

        public GoodsListTagholder(@NonNull View itemView) {
            super(itemView);
            binding = ListItemGoodsTagBinding.bind(itemView);
        }
    }
}
