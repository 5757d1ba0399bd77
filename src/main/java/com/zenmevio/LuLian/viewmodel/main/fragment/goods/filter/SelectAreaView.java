/*
 * Shows a two-column area picker with provinces on the left and the children of the tapped
 * province on the right, and reports the chosen id through OnListener. The type given to the
 * constructor selects which static id pair it reads and writes: 1 uses the from fields and any
 * other value uses the to fields. setProvinceList fills the data and can run before createView,
 * and tapping a province refills the city column through setCityList.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.goods.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseApplication;
import com.zenmevio.LuLian.bean.City;
import com.zenmevio.LuLian.databinding.LayoutSelectAreaBinding;
import com.zenmevio.LuLian.utils.CityUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaView {
    private LayoutSelectAreaBinding binding;

    private SelectAreaAdapter provinceAdapter, cityAdapter;
    private final List<City> provinceList = new ArrayList<>();
    private final List<City> cityList = new ArrayList<>();
    /**
     * Used for the adapters, layout managers and background color, while createView inflates with
     * BaseApplication.context.
     */
    private Context context;

    public SelectAreaView(Context context,int type) {
        this.context = context;
        this.type = type;
    }

    private OnListener listener;

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    public View createView() {
        binding = LayoutSelectAreaBinding.bind(LayoutInflater.from(BaseApplication.context).inflate(R.layout.layout_select_area, null));
        binding.getRoot().setBackgroundColor(context.getResources().getColor(R.color.white));
        // The adapters must exist before initView, which attaches their click listeners.
        setAdapter();
        initView();
        return binding.getRoot();
    }

    private void setAdapter() {
        provinceAdapter = new SelectAreaAdapter(context);
        binding.rvSelectProvince.setLayoutManager(new LinearLayoutManager(context));
        binding.rvSelectProvince.setAdapter(provinceAdapter);
        // Shows provinceList as it stands; the city column stays empty until a province is tapped.
        provinceAdapter.setList(provinceList);

        cityAdapter = new SelectAreaAdapter(context);
        binding.rvSelectCity.setLayoutManager(new LinearLayoutManager(context));
        binding.rvSelectCity.setAdapter(cityAdapter);
    }

    private void initView() {
        provinceAdapter.setOnListener(position -> {
            City city = provinceList.get(position);
            // Tapping 全国 records "0" for both the province and the city and reports "0" at once;
            // tapping any other province only records its id, and nothing is reported until a city
            // is tapped.
            if ("全国".equals(city.getName())) {
                if (type == 1) {
                    fromProvinceId = "0";
                    fromCityceId = "0";
                } else {
                    toProvinceId = "0";
                    toCityceId = "0";
                }

                if (listener != null) {
                    listener.listener("0");
                }
            } else {
                if (type == 1) {
                    fromProvinceId = city.getId() + "";
                } else {
                    toProvinceId = city.getId() + "";
                }
            }
            // For 全国 the id is 0, so setCityList leaves the city column empty.
            setCityList(city.getId() + "");
            for (City c : provinceList) {
                // Selection is matched on id strings; for example, with fromProvinceId "0" only
                // the 全国 entry, whose id is 0, is highlighted.
                c.setSelect((c.getId() + "").equals(type==1?fromProvinceId:toProvinceId));
            }
            provinceAdapter.setList(provinceList);
        });

        cityAdapter.setOnListener(position -> {
            // Reports the tapped city's id, then highlights it by comparing numeric ids; the
            // static city ids are not updated here.
            City city = cityList.get(position);
            if (listener != null) {
                listener.listener(city.getId() + "");
            }
            for (City c : cityList) {
                c.setSelect(c.getId() == city.getId());
            }
            cityAdapter.setList(cityList);
        });
    }

    private int type;
    /**
     * Static, so the choice survives new instances and is shared by every instance of the same
     * type; an empty string means no choice yet.
     */
    public static String fromProvinceId = "", toProvinceId = "";
    public static String fromCityceId = "", toCityceId = "";

    /**
     * Rebuilds the province column as 全国 (id 0) followed by every city whose parentId is 0, and
     * empties the city column.
     */
    public void setProvinceList() {
        provinceList.clear();
        cityList.clear();
        City defaultCity = new City();
        defaultCity.setId(0);
        defaultCity.setName("全国");
        provinceList.add(defaultCity);
        // This local list shadows the field; the field is cleared above and pushed to cityAdapter
        // at the end.
        List<City> cityList = CityUtils.getCity();
        for (City city : cityList) {
            if (city.getParentId() == 0) {
                provinceList.add(city);
            }
        }
        for (City city : provinceList) {
            if (type == 1) {
                // With no stored province only 全国 is marked; otherwise each entry is selected when
                // its id string equals the stored one, for example "11" selects only the province
                // with id 11.
                if (StringUtils.isEmpty(fromProvinceId)) {
                    if ("全国".equals(city.getName())) {
                        city.setSelect(true);
                    }
                } else {
                    city.setSelect((city.getId() + "").equals(fromProvinceId));
                }
            } else if (type == 2) {
                if (StringUtils.isEmpty(toProvinceId)) {
                    if ("全国".equals(city.getName())) {
                        city.setSelect(true);
                    }
                } else {
                    city.setSelect((city.getId() + "").equals(toProvinceId));
                }
            } else {
                // Reached only when type is neither 1 nor 2, so the comparison uses toProvinceId.
                city.setSelect((city.getId() + "").equals(type==1?fromProvinceId:toProvinceId));
            }
        }
        // Both adapters are null before createView; setAdapter then loads provinceList itself.
        if (provinceAdapter != null) {
            provinceAdapter.setList(provinceList);
        }
        if (cityAdapter != null) {
            cityAdapter.setList(this.cityList);
        }
    }

    /**
     * Called only from a province tap, after createView, so cityAdapter is set.
     */
    private void setCityList(String parentId) {
        cityList.clear();
        if (!"0".equals(parentId)) {
            List<City> sub = CityUtils.getCityByParentId(parentId);
            cityList.addAll(sub);
        }
        for (City city : cityList) {
            // Children are highlighted when their id string matches the stored city id for this
            // view's type.
            city.setSelect((city.getId() + "").equals(type==1?fromCityceId:toCityceId));
        }
        cityAdapter.setList(cityList);
    }

    public interface OnListener {
        void listener(String cityId);
    }
}
