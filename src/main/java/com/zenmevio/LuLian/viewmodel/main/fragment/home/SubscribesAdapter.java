/*
 * A RecyclerView adapter that lists routes the user can subscribe to, one row per Line, with a
 * subscribe button on each row. Unlike the saved-routes adapter, it uses the province and city
 * names already stored on each Line rather than looking up ids. addList replaces all rows, and a
 * tap on subscribe passes that row's Line to the registered OnSubscribeListener.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Line;
import com.zenmevio.LuLian.databinding.ListitemSubscribesBinding;

import java.util.ArrayList;
import java.util.List;

public class SubscribesAdapter extends RecyclerView.Adapter<SubscribesAdapter.SubscribesHolder>{

        /**
         * Owned by the adapter; addList swaps its whole contents, so it only matches the caller's
         * list as of the last call.
         */
        private final List<Line> list=new ArrayList<>();
        private final LayoutInflater inflater;
        private OnSubscribeListener listener;

        public SubscribesAdapter(Activity activity) {
            inflater=LayoutInflater.from(activity);
        }

        /**
         * This is a full replacement, not an append: clearing and then redrawing every row keeps
         * getItemCount and the bound rows in step.
         */
        public void addList(List<Line> list1){
            list.clear();
            list.addAll(list1);
            notifyDataSetChanged();
        }

        public void setOnSubscribeListener(OnSubscribeListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public SubscribesAdapter.SubscribesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view=inflater.inflate(R.layout.listitem_subscribes,parent,false);
            return new SubscribesAdapter.SubscribesHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SubscribesHolder holder, int position) {
            final Line line=list.get(position);
            // The names are formatted as they come from the Line, so a missing name shows as
            // "null" in the label.
            holder.binding.tvArrader.setText(String.format("%s %s ⇀ %s %s",line.getFromProvinceName(),line.getFromCityName(),line.getToProvinceName(),line.getToCityName()));
            holder.binding.tvSubscribe.setOnClickListener(v->{
                // The listener is checked at click time, so a tap before setOnSubscribeListener is
                // ignored rather than failing.
                if(listener!=null){
                    listener.subscribe(line);
                }
            });
            // Setting visibility in both branches undoes the state a recycled holder kept from a
            // previous position, so only the last row hides its separator.
            if(position==list.size()-1){
                holder.binding.vLine.setVisibility(View.GONE);
            }else {
                holder.binding.vLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class SubscribesHolder extends RecyclerView.ViewHolder{
            ListitemSubscribesBinding binding;
            public SubscribesHolder(@NonNull View itemView) {
                super(itemView);
                binding=ListitemSubscribesBinding.bind(itemView);
            }
        }
        /**
         * This is called with the Line of the tapped row, and the caller decides what subscribing
         * does.
         */
        public interface OnSubscribeListener{
            void subscribe(Line line);
        }

}
