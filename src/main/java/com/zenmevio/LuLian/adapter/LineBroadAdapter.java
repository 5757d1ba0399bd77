/*
 * Lists voice broadcast subscriptions, either as route pairs or as enterprise entries, and each
 * row has a delete child click. For a route, each stored city id is resolved through CityUtils to
 * an area, and that area's parent is resolved to a city. The row then shows the city name followed
 * by the area name.
 */
package com.zenmevio.LuLian.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.City;
import com.zenmevio.LuLian.bean.VoiceBroad;
import com.zenmevio.LuLian.utils.CityUtils;
import com.xuexiang.xutil.common.StringUtils;

import java.util.List;

public class LineBroadAdapter extends BaseItemDraggableAdapter<VoiceBroad, BaseViewHolder> {

    public LineBroadAdapter(List<VoiceBroad> datas){
        super(R.layout.broad_items, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceBroad item) {
        // A null item leaves the row as it was last bound.
        if (item!=null){
            LinearLayout LayLines=helper.getView(R.id.Lay_Lines);
            LinearLayout LayEnterprise=helper.getView(R.id.Lay_Enterprise);
            TextView txtFromCity=helper.getView(R.id.txt_FromCity);
            TextView txtToCity=helper.getView(R.id.txt_ToCity);
            TextView txtName=helper.getView(R.id.txt_Name);
            TextView txtAddress=helper.getView(R.id.txt_Address);

            // Delete taps reach the adapter's item-child-click listener.
            helper.addOnClickListener(R.id.txt_Delete);
            // type 1 is a route broadcast, anything else an enterprise one
            if (item.getType()==1){
                LayLines.setVisibility(View.VISIBLE);
                LayEnterprise.setVisibility(View.GONE);

                // The stored id is expected to point at an area whose parent is a city. For
                // example, an id for district D under city C shows "起始地：C D".
                City fromCity = CityUtils.getCity(StringUtils.toString(item.getFromCityId()));
                String fromAreaName = fromCity.getName();
                fromCity = CityUtils.getCity(StringUtils.toString(fromCity.getParentId()));
                String fromCityName = fromCity.getName();
                txtFromCity.setText(String.format("起始地：%s %s", fromCityName, fromAreaName));

                City toCity = CityUtils.getCity(StringUtils.toString(item.getToCityId()));
                String toAreaName = toCity.getName();
                toCity = CityUtils.getCity(StringUtils.toString(toCity.getParentId()));
                String toCityName = toCity.getName();
                txtToCity.setText(String.format("目的地：%s %s", toCityName, toAreaName));
            }else {
                LayLines.setVisibility(View.GONE);
                LayEnterprise.setVisibility(View.VISIBLE);
                txtName.setText(item.getName());
                txtAddress.setText(item.getAddress());
            }
        }
    }
}
