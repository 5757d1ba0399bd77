package com.zenmevio.LuLian.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenmevio.LuLian.bean.City;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.litepalmodel.SQLCity;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 城市查询
 * Reads the flat city list from Current, else from the SQLCity cache row (the JSON list stored by
 * SplashActivity/GoodsModel), which is then kept in Current.
 */
public class CityUtils {

    //全部城市，未加载时为空列表
    public static List<City> getCity() {
        List<City> citys = Current.getCitys();
        if (citys == null || citys.isEmpty()) {
            citys = readCache();
            if (!citys.isEmpty()) {
                Current.setCitys(citys);
            }
        }
        return citys;
    }

    //按 id 查找，找不到时返回空的 City
    public static City getCity(String id) {
        for (City city : getCity()) {
            if (String.valueOf(city.getId()).equals(id)) {
                return city;
            }
        }
        return new City();
    }

    //下级城市
    public static List<City> getCityByParentId(String parentId) {
        List<City> list = new ArrayList<>();
        for (City city : getCity()) {
            if (String.valueOf(city.getParentId()).equals(parentId)) {
                list.add(city);
            }
        }
        return list;
    }

    //城市名，找不到时为 ""
    public static String getCityName(String id) {
        String name = getCity(id).getName();
        return name == null ? "" : name;
    }

    private static List<City> readCache() {
        List<SQLCity> rows = LitePal.findAll(SQLCity.class);
        // The newest row wins when a save happened without clearing the table first.
        for (int i = rows.size() - 1; i >= 0; i--) {
            String json = rows.get(i).getJson();
            if (json != null && !json.isEmpty()) {
                List<City> list = new Gson().fromJson(json, new TypeToken<List<City>>() {
                }.getType());
                if (list != null) {
                    return list;
                }
            }
        }
        return new ArrayList<>();
    }
}
