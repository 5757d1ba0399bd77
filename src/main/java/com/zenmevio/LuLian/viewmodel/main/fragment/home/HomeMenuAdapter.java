/*
 * Shows home menu items in a RecyclerView. Each row shows the item's label and loads its image
 * with Glide, and a tap on the row hands its HomeMenuBean to the registered HomeMenuListener. The
 * caller's list is kept by reference and is not copied.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.HomeMenuBean;
import com.zenmevio.LuLian.databinding.ListitemHomeMenuBinding;

import java.util.List;

public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.HomeMenuHolder> {
    private final Context context;
    private final List<HomeMenuBean> list;
    private final LayoutInflater inflater;
    /**
     * Optional: taps are ignored while it is null. It may be set after binding, because the click
     * lambda reads the field at the moment of the tap.
     */
    private HomeMenuListener listener;

    public HomeMenuAdapter(Context context,List<HomeMenuBean> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnHomeMenuListener(HomeMenuListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public HomeMenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listitem_home_menu, parent, false);
        return new HomeMenuHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeMenuHolder holder, int position) {
        HomeMenuBean item = list.get(position);
        holder.binding.tvMenuMsg.setText(item.getMenuMsg());
        // getMenuImage is passed straight to Glide.load; HomeFragment supplies mipmap resource
        // ids.
        Glide.with(context)
                .load(item.getMenuImage())
                .into(holder.binding.imMenu);
        // The click listener is replaced on every bind, so a recycled row reports its current
        // item.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null){
                listener.menu(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Binds the row layout once per holder, so onBindViewHolder reuses the binding instead of
     * finding the views again.
     */
    static class HomeMenuHolder extends RecyclerView.ViewHolder{

        ListitemHomeMenuBinding binding;

        public HomeMenuHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListitemHomeMenuBinding.bind(itemView);
        }
    }

    public interface HomeMenuListener{
        void menu(HomeMenuBean bean);
    }
}
