/*
 * Turns a list of HelpBean rows into items that show only a title, and sends each tap somewhere
 * based on that title. Two exact titles call the OnListener methods city and dictionary. Every
 * other row starts PlayerActivity with the bean as the "help" extra. setList replaces the whole
 * backing list and redraws every row, so callers must pass the full list each time.
 */
package com.zenmevio.LuLian.viewmodel.help;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.HelpBean;
import com.zenmevio.LuLian.databinding.ListitemRepairServiceTypeBinding;
import com.zenmevio.LuLian.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HelpListAdapter extends RecyclerView.Adapter<HelpListAdapter.HelpListHolder> {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * The adapter owns this list: setList copies the entries into it, so later changes to the
     * caller's list do not show until the next setList.
     */
    private final List<HelpBean> list = new ArrayList<>();

    private OnListener listener;

    public HelpListAdapter(Activity context) {
        this.activity = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setList(List<HelpBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public HelpListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.listitem_repair_service_type, parent, false);
        return new HelpListHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull HelpListHolder holder, int position) {
        HelpBean bean = list.get(position);
        holder.binding.tvSeviceType.setText(bean.getTitle());
        // The click lambda captures this row's bean, so when a recycled holder is rebound its
        // listener is replaced with one for the new row.
        holder.itemView.setOnClickListener(v -> {
            // Rapid repeat taps are dropped before any branch runs.
            if (Utils.isFastDoubleClick()) return;
            if ("修改系统城市参数".equals(bean.getTitle())) {
                // If no listener has been set, tapping either fixed row does nothing.
                if (null != listener) {
                    listener.city();
                }
            }
            if ("修改系统车型参数".equals(bean.getTitle())) {
                if (null != listener) {
                    listener.dictionary();
                }
            }

            // This runs only for rows that match neither fixed title. The bean goes as a
            // Serializable extra, and PlayerActivity reads it back under the same "help" key.
            if (!"修改系统车型参数".equals(bean.getTitle()) && !"修改系统城市参数".equals(bean.getTitle())) {
                Intent intent = new Intent(activity, PlayerActivity.class);
                intent.putExtra("help", bean);
                activity.startActivity(intent);
            }

        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The holder binds the item view once, so onBindViewHolder only has to set the text.
     */
    class HelpListHolder extends RecyclerView.ViewHolder {
        ListitemRepairServiceTypeBinding binding;

        public HelpListHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListitemRepairServiceTypeBinding.bind(itemView);
        }
    }

    public interface OnListener {
        void city();

        void dictionary();
    }
}
