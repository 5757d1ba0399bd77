/*
 * A RecyclerView adapter that shows each Car's number as a tag, with the tag's selected state
 * taken from Car.isSelect. A click only reports the row position to the one registered OnListener.
 * The caller changes the select flags and then calls setList, which copies the entries and redraws
 * every row.
 */
package com.zenmevio.LuLian.viewmodel.driverinfo;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Car;
import com.zenmevio.LuLian.databinding.ListitemSelectCarlengthBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectCarAdapter extends RecyclerView.Adapter<SelectCarAdapter.SelectCarHolder> {

    private LayoutInflater inflater;
    /**
     * This is a separate list from the caller's. Adding or removing items elsewhere is not seen
     * until setList runs, but the Car objects are shared.
     */
    private final List<Car> list = new ArrayList<>();
    private Context context;
    
    private OnListener listener;

    public SelectCarAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setList(List<Car> list) {
        this.list.clear();
        this.list.addAll(list);
        // A full redraw rebinds every row, which keeps each row's click position current.
        notifyDataSetChanged();
    }


    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    @Override
    public SelectCarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listitem_select_carlength,
                parent, false);
        return new SelectCarHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectCarHolder holder, int position) {
        Car car = list.get(position);
        Log.d("test","车牌号:"+car.getCarNum());
        holder.binding.tvTag.setText(car.getCarNum());
        holder.binding.tvTag.setSelected(car.isSelect());
        // The position is captured at bind time; it stays valid because every data change goes
        // through setList and rebinds all rows.
        holder.itemView.setOnClickListener(v -> {
            // With no listener registered, clicks are ignored.
            if (listener != null) {
                listener.listener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnListener {
        void listener(int position);
    }

    
    class SelectCarHolder extends RecyclerView.ViewHolder {
        ListitemSelectCarlengthBinding binding;

        public SelectCarHolder(View itemView) {
            super(itemView);
            // The view must come from listitem_select_carlength so the binding can find tvTag.
            binding = ListitemSelectCarlengthBinding.bind(itemView);
        }
    }
    
    
}
