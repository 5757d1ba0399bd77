/*
 * RecyclerView adapter that renders each Goods as a card with route, distance, price, a
 * shipping-progress bar and a row of label chips shown by a nested horizontal GoodsListTagAdapter.
 * A header badge takes its text and backgrounds from the origin area, the load date and a
 * members-only flag. setList replaces all rows at once. Tapping a card reports it through
 * GoodsListener, except for members-only goods, which show a warning toast instead.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.goods;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Goods;
import com.zenmevio.LuLian.bean.InfoDesc;
import com.zenmevio.LuLian.databinding.ListitemGoodsListBinding;
import com.zenmevio.LuLian.utils.DataUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsListHolder> {
    /**
     * Filled by copying in setList, so the caller's list object itself is not held.
     */
    private final List<Goods> list = new ArrayList<>();
    private final Activity context;
    private final LayoutInflater inflater;
    private GoodsListener listener;

    public GoodsListAdapter(Activity context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setGoodsListener(GoodsListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole list and redraws every row; there is no partial update.
     */
    public void setList(List<Goods> goods) {
        this.list.clear();
        this.list.addAll(goods);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GoodsListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsListHolder(inflater.inflate(R.layout.listitem_goods_list, parent, false));
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull GoodsListHolder holder, int position) {
        Goods goods = list.get(position);

        holder.binding.tvGoodsNum.setText(goods.getGoodNum());
        holder.binding.tvLoadingTime.setText(Utils.setTime(goods.getLoadCarDate()));

        holder.binding.tvDeparture.setText(String.format("%s%s", goods.getFromCityName(), goods.getFromAreaName()));
        holder.binding.tvDestination.setText(String.format("%s%s", goods.getToCityName(), goods.getToAreaName()));
        holder.binding.tvMileage.setText(String.format("%sKM", goods.getDistance()));

        List<String> labels = new ArrayList<>();

        // Labels build up in display order: the optional full-truck label, then weight, then car
        // type and length.
        if (goods.isFullCar()) {
            labels.add("整车");
        }

        // Tonnage text is used when present; otherwise the goods weight followed by 吨.
        labels.add(StringUtils.isEmpty(goods.getTonnage()) ? String.format("%s吨", goods.getGoodsWeight()) : goods.getTonnage());

        // Card details come from the infoDesc JSON, which is parsed on every bind. An empty one
        // gives no car labels.
        InfoDesc infoDesc = new Gson().fromJson(goods.getInfoDesc(), InfoDesc.class);
        if (infoDesc != null) {
            // "不限" is expanded to a named form so the chip says which attribute is unrestricted.
            labels.add(infoDesc.getCarType().equals("不限") ? "车型不限" : infoDesc.getCarType());
            labels.add(infoDesc.getCarLength().equals("不限") ? "车长不限" : infoDesc.getCarLength());
        }
        holder.binding.tvEnterpriseName.setText(goods.getEnterpriseName());
        // A price below 10 shows "面议". Release type 1 shows the bare number, and other types
        // append "/吨"; e.g. 9 shows 面议, and 250 on type 2 shows 250 followed by /吨.
        String price = goods.getFreightPrice() < 10 ? "面议" : goods.getReleaseType() == 1 ? String.valueOf(goods.getFreightPrice()) : String.format("%s/吨", goods.getFreightPrice());
        holder.binding.tvMoney.setText(price);

        // Share of the weight already taken, e.g. weight 40 with 10 left gives (40-10)/40*100 =
        // 75.
        double progress = ((goods.getGoodsWeight() - goods.getSurplusTons()) / goods.getGoodsWeight()) * 100;
        // Clamps to 0..100. Zero weight gives NaN (0/0) or negative infinity, both shown as 0. A
        // negative surplus can push the value past 100, which is capped.
        if (progress <= 0 || Double.isNaN(progress)) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }

        // The int cast truncates, so 66.7 shows as 66 in both the bar and the text.
        holder.binding.pbGoodsList.setProgress((int) progress);

        holder.binding.tvSchedule.setText((int) progress + "%");

        holder.binding.tvrEmainingTonnage.setText(goods.getSurplusTonsTxt());

        // Remaining-tonnage row: hidden for type 1, shown for type 2 only while surplus is above
        // 0, always shown for other types.
        holder.binding.lySurplusTons.setVisibility(goods.getReleaseType() == 1 ? View.GONE : View.VISIBLE);

        if (goods.getReleaseType() == 2) {
            holder.binding.lySurplusTons.setVisibility(goods.getSurplusTons() > 0 ? View.VISIBLE : View.GONE);
        }

        // Set again on every bind because holders are recycled between goods.
        holder.binding.imTellAndState.setImageResource(R.mipmap.goods_tel);
        holder.binding.imTellAndState.setOnClickListener(v -> Utils.diallPhone(context, goods.getContactPhone()));

        // A sold-out card (surplus ≤ 0) shows the shipped stamp, hides the phone button and load
        // time, and dims the price to 0.6 alpha.
        holder.binding.imShipped.setVisibility(goods.getSurplusTons() <= 0 ? View.VISIBLE : View.GONE);

        holder.binding.imTellAndState.setVisibility(goods.getSurplusTons() <= 0 ? View.GONE : View.VISIBLE);

        holder.binding.tvLoadingTime.setVisibility(goods.getSurplusTons() <= 0 ? View.GONE : View.VISIBLE);
        holder.binding.tvMoney.setAlpha(goods.getSurplusTons() <= 0 ? 0.6f : 1);

        // Badge choice: an origin name containing 北疆 or 南疆 is shown as-is; otherwise a load date
        // of today selects the "当日货源" styling and any other date "推荐货源".
        if (infoDesc.getFromAreaName().contains("北疆")) {
            holder.binding.tvGoodsDate.setText(infoDesc.getFromAreaName());
            holder.binding.lyGrabOrder.setBackgroundResource(R.drawable.bg_line_num);
            holder.binding.clGoodsBack.setBackgroundResource(R.drawable.bg_subscribe_line);
        } else if (infoDesc.getFromAreaName().contains("南疆")) {
            holder.binding.tvGoodsDate.setText(infoDesc.getFromAreaName());
            holder.binding.lyGrabOrder.setBackgroundResource(R.drawable.bg_certification);
            holder.binding.clGoodsBack.setBackgroundResource(R.drawable.bg_subscribe_line);
        } else {
            holder.binding.tvGoodsDate.setText(DataUtils.isToday(goods.getLoadCarDate()) ? "当日货源" : "推荐货源");
            holder.binding.lyGrabOrder.setBackgroundResource(DataUtils.isToday(goods.getLoadCarDate()) ? R.drawable.bg_text_goods_today : R.drawable.bg_text_goods_subscribe);
            holder.binding.clGoodsBack.setBackgroundResource(DataUtils.isToday(goods.getLoadCarDate()) ? R.drawable.bg_subscribe_line : R.drawable.bg_goods);
        }

        // Runs after the area and date branches so the members-only badge overrides whatever they
        // set.
        if(goods.getIsShowAssignedWaybill()==1){
            holder.binding.tvGoodsDate.setText("会员尊享");
            holder.binding.lyGrabOrder.setBackgroundResource(R.drawable.bg_text_goods_hui);
            holder.binding.clGoodsBack.setBackgroundResource(R.drawable.bg_goods_hui);
        }

        // A new tag adapter and layout manager are attached on each bind, built from this card's
        // labels.
        setTagAdapter(holder.binding.rvGoodsLabel, labels);

        holder.itemView.setOnClickListener(v -> {
            // Members-only cards never reach the listener.
            if(goods.getIsShowAssignedWaybill()==1){
                ToastUtils.getInstance().showWarningToast("该货源为会员尊享");
                return;
            }
            if (listener != null) {
                listener.item(goods);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private void setTagAdapter(RecyclerView rv, List<String> list) {
        GoodsListTagAdapter tagAdapter = new GoodsListTagAdapter(context, list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(manager);
        rv.setAdapter(tagAdapter);
    }

    /**
     * Binds the item layout once per inflated view, so onBindViewHolder only fills in the existing
     * binding.
     */
    static class GoodsListHolder extends RecyclerView.ViewHolder {

        ListitemGoodsListBinding binding;

        public GoodsListHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListitemGoodsListBinding.bind(itemView);
        }
    }

    public interface GoodsListener {
        void item(Goods goods);
    }

}
