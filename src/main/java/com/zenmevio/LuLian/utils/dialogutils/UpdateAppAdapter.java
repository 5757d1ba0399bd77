/*
 * Shows each string of the given list as one row of a RecyclerView, filled through a view binding
 * held by each holder. The adapter keeps the list it is given, and that list's size is the row
 * count.
 */
package com.zenmevio.LuLian.utils.dialogutils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.databinding.ListitemUpdataMsgBinding;

import java.util.List;

/**
 * 版本更新消息
 */
public class UpdateAppAdapter extends RecyclerView.Adapter<UpdateAppAdapter.UpdateAppHolder> {
    private List<String> msg;
    private LayoutInflater inflater;

    public UpdateAppAdapter(Context context, List<String> msg) {
        this.msg = msg;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public UpdateAppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params only; attachToRoot false leaves the attaching to the
        // RecyclerView.
        View view = inflater.inflate(R.layout.listitem_updata_msg, parent, false);
        UpdateAppHolder updateAppHolder =new UpdateAppHolder(view);
        return updateAppHolder;
    }

    @Override
    public void onBindViewHolder(UpdateAppHolder holder, int position) {
        // Positions map straight onto list indexes, so row 0 shows the first message.
        String s = msg.get(position);
        holder.binding.tvMsg.setText(s);
    }

    @Override
    public int getItemCount() {
        return msg.size();
    }

    class UpdateAppHolder extends RecyclerView.ViewHolder {
        ListitemUpdataMsgBinding binding;
        public UpdateAppHolder(View itemView) {
            super(itemView);
            // The binding is made once per holder and reused each time that holder is rebound to a
            // new position.
            binding = ListitemUpdataMsgBinding.bind(itemView);
        }
    }

}
