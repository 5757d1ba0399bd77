/*
 * Shows service type entries as rows of a RecyclerView and opens the repair service screen for the
 * tapped entry. setList fills the adapter's own list of entries. A row click passes the chosen
 * Dictionary to RepairServiceActivity under the "title" extra.
 */
package com.zenmevio.LuLian.viewmodel.repairtype;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Dictionary;
import com.zenmevio.LuLian.databinding.ListitemRepairServiceTypeBinding;
import com.zenmevio.LuLian.viewmodel.repair.RepairServiceActivity;

import java.util.ArrayList;
import java.util.List;

public class RepairServiceTypeAdapter extends RecyclerView.Adapter<RepairServiceTypeAdapter.RepairServiceTypeHolder> {

    private final List<Dictionary> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public RepairServiceTypeAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's reference, so
     * later changes to the caller's list appear only after the next setList call.
     * notifyDataSetChanged then redraws every row.
     */
    public void setList(List<Dictionary> data) {
        this.list.clear();
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RepairServiceTypeAdapter.RepairServiceTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View holderView = inflater.inflate(R.layout.listitem_repair_service_type, parent, false);

        return new RepairServiceTypeHolder(holderView);
    }

    @Override
    public void onBindViewHolder(@NonNull RepairServiceTypeAdapter.RepairServiceTypeHolder holder, int position) {
        Dictionary item = list.get(position);
        holder.binding.tvSeviceType.setText(item.getName());

        // The listener is set again on each bind, so it captures the item for the current
        // position. putExtra with a Dictionary compiles only because Dictionary is Serializable or
        // Parcelable.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, RepairServiceActivity.class);
            intent.putExtra("title", item);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class RepairServiceTypeHolder extends RecyclerView.ViewHolder {
        ListitemRepairServiceTypeBinding binding;

        public RepairServiceTypeHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListitemRepairServiceTypeBinding.bind(itemView);
        }
    }

}
