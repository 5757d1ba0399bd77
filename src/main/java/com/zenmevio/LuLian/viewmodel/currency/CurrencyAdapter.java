/*
 * Renders Currency records as listitem_detailed rows. setList replaces the adapter's own copy of
 * the data and redraws every row. onBindViewHolder chooses each row's label, amount sign and icon
 * from the record's title.
 */
package com.zenmevio.LuLian.viewmodel.currency;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Currency;
import com.zenmevio.LuLian.databinding.ListitemDetailedBinding;
import com.xuexiang.xutil.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.CurrencyHolder> {

    /**
     * Created once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;
    private final List<Currency> list = new ArrayList<>();

    public CurrencyAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<Currency> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public CurrencyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.listitem_detailed, parent, false);
        return new CurrencyHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CurrencyHolder holder, int position) {
        Currency currency = list.get(position);
        // txtState is written for every non-null title, so an empty title clears the text a
        // recycled row held before.
        if (currency.getTitle() != null){
            holder.binding.txtState.setText(currency.getTitle());
        }
        holder.binding.txtInfo.setText(currency.getInfoDesc());
        holder.binding.txtMoney.setText(currency.getAmount() + "");
        holder.binding.txtTime.setText(currency.getCreateTime());
        if (currency.getTitle() != null){
            // The title picks the sign and icon: with amount 5, "收入" shows "+5", "提现" shows "5"
            // without a sign, and any other non-null title shows "-5".
            switch (currency.getTitle()){
                case "收入":
                    holder.binding.txtMoney.setText("+"+currency.getAmount());
                    holder.binding.imgIcon.setBackgroundResource(R.mipmap.income);
                    break;
                case "提现":
                    holder.binding.txtMoney.setText(currency.getAmount()+"");
                    holder.binding.imgIcon.setBackgroundResource(R.mipmap.expenditure);
                    break;
                default:
                    holder.binding.txtMoney.setText("-"+currency.getAmount());
                    holder.binding.imgIcon.setBackgroundResource(R.mipmap.cash);
                    break;
            }
        } else {
            // entries without a title are shown as income
            holder.binding.txtState.setText("收入");
            holder.binding.txtMoney.setText("+"+currency.getAmount());
            holder.binding.imgIcon.setBackgroundResource(R.mipmap.income);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Binds the row's views once at creation, so each bind reaches them through the binding
     * without new lookups.
     */
    class CurrencyHolder extends RecyclerView.ViewHolder{

        ListitemDetailedBinding binding;
        public CurrencyHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListitemDetailedBinding.bind(itemView);
        }
    }
}
