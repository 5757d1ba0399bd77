/*
 * A RecyclerView adapter that shows saved routes as rows, each with a route label, a vehicle
 * description and either a goods count or a delete button. The caller fills it through addList,
 * which replaces every row. Each time a row is bound, the province and city ids are turned into
 * names and the vehicle text is built. The editor flag on each Line picks which control shows.
 * Tapping delete calls the registered OnDeleteListener, and tapping the row opens
 * LineGoodsActivity for that Line.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Line;
import com.zenmevio.LuLian.databinding.ListitemLinesBinding;
import com.zenmevio.LuLian.utils.CityUtils;
import com.zenmevio.LuLian.utils.DictionaryUtils;
import com.zenmevio.LuLian.viewmodel.line.LineGoodsActivity;
import com.xuexiang.xutil.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LinesListAdapter extends RecyclerView.Adapter<LinesListAdapter.LinesListHolder>{

    /**
     * The adapter owns this list; addList clears it and copies in the caller's elements, so later
     * changes to the caller's list are not shown.
     */
    private final List<Line> list=new ArrayList<>();
    private final LayoutInflater inflater;
    private OnDeleteListener listener;
    /**
     * Kept so a row tap can start LineGoodsActivity from the context the adapter was built with.
     */
    private Activity activity;

    public LinesListAdapter(Activity context) {
        activity=context;
        inflater=LayoutInflater.from(context);
    }

    public void addList(List<Line> list1){
        // Clearing first makes this a full replacement, not an append; notifyDataSetChanged then
        // redraws every row.
        list.clear();
        list.addAll(list1);
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public LinesListAdapter.LinesListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.listitem_lines,parent,false);
        return new LinesListAdapter.LinesListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LinesListHolder holder, int position) {
        final Line line=list.get(position);
        // The ids are numeric, so each is turned into a String before the CityUtils lookup.
        String fromPro= CityUtils.getCityName(String.valueOf(line.getFromProvinceId()));
        String fromCity=CityUtils.getCityName(String.valueOf(line.getFromCityId()));
        String toPro=CityUtils.getCityName(String.valueOf(line.getToProvinceId()));
        String toCity=CityUtils.getCityName(String.valueOf(line.getToCityId()));
        holder.binding.tvArrader.setText(String.format("%s %s ⇀ %s %s",fromPro,fromCity,toPro,toCity));
        String info="";
        // A car type id of 0 shows the unrestricted label for both the type and the length.
        if(line.getCarTypeId()==0){
            info="不限 | 不限";
        }else {
            String typeName=DictionaryUtils.getNameFroId(line.getCarTypeId());
            // For example, a type name "A" with length text "9.6" gives "A | 9.6米", and an empty
            // type name gives just "9.6米".
            if(!StringUtils.isEmpty(typeName)){
                info=info+typeName;
            }
            if(!StringUtils.isEmpty(info)){
                info=info+" | "+line.getCarLengthText()+"米";
            }else {
                info=line.getCarLengthText()+"米";
            }
        }
        // Only the last row hides its separator, and both branches are needed because recycled
        // holders keep the visibility from their last bind.
        if(position==list.size()-1){
            holder.binding.vLine.setVisibility(View.GONE);
        }else {
            holder.binding.vLine.setVisibility(View.VISIBLE);
        }
        holder.binding.tvInfo.setText(info);
        // Amounts cap at "99+", so 150 shows "99+" while 99 shows "99".
        String lineGoodsNum=line.getAmount()>=100?"99+":String.valueOf(line.getAmount());
        holder.binding.tvLineGoodsNum.setText(lineGoodsNum);
        // In editor mode the delete button takes the place of the goods count.
        if(line.isEditor()){
            holder.binding.tvLineGoodsNum.setVisibility(View.GONE);
            holder.binding.tvDeleteLine.setVisibility(View.VISIBLE);
        }else {
            holder.binding.tvLineGoodsNum.setVisibility(View.VISIBLE);
            holder.binding.tvDeleteLine.setVisibility(View.GONE);
        }
        holder.binding.tvDeleteLine.setOnClickListener(v->{
            // The listener is read when the click happens, so it can be set after rows are bound,
            // and with no listener a tap does nothing.
            if(listener!=null){
                listener.delete(line);
            }
        });
        holder.itemView.setOnClickListener(v->{
            Intent intent=new Intent(activity, LineGoodsActivity.class);
            // NEW_TASK lets the start work even when the stored context does not behave as a
            // normal activity task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("line",line);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class LinesListHolder extends RecyclerView.ViewHolder{
        ListitemLinesBinding binding;
        public LinesListHolder(@NonNull View itemView) {
            super(itemView);
            binding=ListitemLinesBinding.bind(itemView);
        }
    }
    public interface OnDeleteListener{
        void delete(Line line);
    }
}
