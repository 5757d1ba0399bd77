/*
 * Holds the filters and paging state for a paged goods-source list request, and refreshes the
 * locally cached city and dictionary data when the server reports new versions. setRefresh adjusts
 * pageIndex and then calls getGoodsList. getGoodsList builds the request from non-empty filters
 * and appends each returned page to one shared list, which it publishes through goods. updateApp
 * compares the version strings stored in shared preferences with the server's. When they are
 * absent or differ, it clears the LitePal table and calls getCitys or getDictionary, which save
 * the new JSON, store the version and signal completion through city or dictionary.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.goods;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.zenmevio.LuLian.base.BaseApplication;
import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.Goods;
import com.zenmevio.LuLian.litepalmodel.SQLCity;
import com.zenmevio.LuLian.litepalmodel.SQLDictionary;
import com.zenmevio.LuLian.utils.SharedPreUtil;
import com.xuexiang.xutil.app.AppUtils;
import com.xuexiang.xutil.net.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class GoodsModel extends BaseModel {

    public MutableLiveData<List<Goods>> goods = new MutableLiveData<>();

    /**
     * Carries no data; getCitys sets it to an empty string only to signal that the city refresh
     * finished, and dictionary is used the same way by getDictionary.
     */
    public MutableLiveData<String> city = new MutableLiveData<>();

    public MutableLiveData<String> dictionary = new MutableLiveData<>();

    /**
     * Zero-based page number; pageLoaded stays false while a request is pending, so a load-more
     * issued before the response arrives requests the same page again instead of skipping one.
     */
    private int pageIndex = 0;
    private boolean pageLoaded = true;

    /**
     * fromCityId, toCityId, carTypeId and carLength start as null and the others as empty strings;
     * StringUtils.isEmpty treats both as unset, so those filters are left out of the request.
     */
    public String fromCityId, toCityId, carTypeId, carLengthText = "", enterpriseName = "", loadCarDate_start = "", loadCarDate_end = "",
            loadCarDateEnd = "", carLength;

    /**
     * Zero means no filter, and the key is then omitted from the request.
     */
    public int type = 0, releaseType = 0;


    /**
     * Accumulates every loaded page; it is cleared only on a refresh.
     */
    private final List<Goods> list = new ArrayList<>();

    //获取货源列表
    public void setRefresh(boolean isRefresh) {
        // Example: a refresh clears the list and requests page 0; a load-more after page 0 arrived
        // requests page 1.
        if (isRefresh) {
            list.clear();
            pageIndex = 0;
        } else if (pageLoaded) {
            pageIndex++;
        }
        pageLoaded = false;
        getGoodsList();
    }


    //获取货源列表
    private void getGoodsList() {
        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(fromCityId)) {
            map.put("fromCityId", fromCityId);
        }
        if (!StringUtils.isEmpty(toCityId)) {
            map.put("toCityId", toCityId);
        }
        if (!StringUtils.isEmpty(carTypeId)) {
            map.put("carTypeId", carTypeId);
        }
        // Page size is fixed at 10, and results are always sorted by the surplusTons column in
        // descending order.
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 10);
        if (!StringUtils.isEmpty(enterpriseName)) {
            map.put("enterpriseName", enterpriseName);
        }
        if (!StringUtils.isEmpty(loadCarDate_start)) {
            map.put("loadCarDate_start", loadCarDate_start);
        }
        if (!StringUtils.isEmpty(loadCarDate_end)) {
            map.put("loadCarDate_end", loadCarDate_end);
        }
        if (!StringUtils.isEmpty(loadCarDateEnd)) {
            map.put("loadCarDateEnd", loadCarDateEnd);
        }
        if (!StringUtils.isEmpty(carLength)) {
            map.put("carLength", carLength);
        }
        if (!StringUtils.isEmpty(carLengthText)) {
            map.put("carLengthText", carLengthText);
        }
        if (type != 0) {
            map.put("type", type);
        }
        if (releaseType != 0) {
            map.put("releaseType", releaseType);
        }
        map.put("column", "a.surplusTons");
        map.put("sortType", "desc");
        requestSubscribe(api.getGoodsList(map), bean -> {
            pageLoaded = true;
            // An empty load-more page steps the index back, so the next load-more asks for that
            // page again; for example, an empty page 3 resets pageIndex to 2, and the next
            // load-more requests 3. An empty page 0 is not stepped back.
            if (pageIndex > 0 && bean.getData().size() <= 0) {
                pageIndex--;
            }
            list.addAll(bean.getData());
            // The same list instance is set each time, so observers receive the whole accumulated
            // list rather than only the new page.
            goods.setValue(list);
        });
    }

    //获取APP配置信息
    public void updateApp() {
        requestSubscribe(api.getVersion(AppUtils.getAppVersionName()), bean -> {
            // The version is stored in Current before getCitys or getDictionary can run, because
            // they read it to tag and record the cache.
            Current.setMyVersion(bean.getData());
            String cityVersion = SharedPreUtil.ReadData(BaseApplication.context, "cityVersion");
            String dictionaryVersion = SharedPreUtil.ReadData(BaseApplication.context, "dictionaryVersion");
            // A missing cached version, as on first launch, is treated as stale. The cached table
            // is cleared, and the new version key is written once the refetch succeeds.
            if (StringUtils.isEmpty(cityVersion)) {
                LitePal.deleteAll(SQLCity.class);
                getCitys();
            } else {
                // Any difference from the server's version, not only an older one, triggers a
                // refetch.
                if (!cityVersion.equals(bean.getData().getCityVersion())) {
                    LitePal.deleteAll(SQLCity.class);
                    getCitys();
                }
            }
            if (StringUtils.isEmpty(dictionaryVersion)) {
                LitePal.deleteAll(SQLDictionary.class);
                getDictionary();
            } else {
                if (!dictionaryVersion.equals(bean.getData().getDictionaryVersion())) {
                    LitePal.deleteAll(SQLDictionary.class);
                    getDictionary();
                }
            }
        });
    }

    //获取全国城市列表
    public void getCitys() {
        // The version is stored only when updateApp has already set Current.getMyVersion(). This
        // method does not clear SQLCity itself, so updateApp deletes the table before calling it.
        requestSubscribe(api.getCitys(), bean -> {
            Current.setCitys(bean.getData());
            String json = JsonUtil.toJson(bean.getData());
            SQLCity sqlCity = new SQLCity();
            sqlCity.setVersion(Current.getMyVersion() == null ? null : Current.getMyVersion().getCityVersion());
            sqlCity.setJson(json);
            sqlCity.save();
            if (Current.getMyVersion() != null) {
                SharedPreUtil.WriteData(BaseApplication.context, "cityVersion", Current.getMyVersion().getCityVersion());
            }
            city.setValue("");
        });
    }

    //获取业务字典
    public void getDictionary() {
        requestSubscribe(api.getDictionary(), bean -> {
            Current.setDictionarys(bean.getData());
            String json = JsonUtil.toJson(bean.getData());
            // Unlike getCitys, this clears the table itself, so a direct call does not leave older
            // rows behind.
            LitePal.deleteAll(SQLDictionary.class);
            SQLDictionary sqlDictionary = new SQLDictionary();
            sqlDictionary.setVersion(Current.getMyVersion() == null ? null : Current.getMyVersion().getDictionaryVersion());
            sqlDictionary.setJson(json);
            sqlDictionary.save();
            if (Current.getMyVersion() != null) {
                SharedPreUtil.WriteData(BaseApplication.context, "dictionaryVersion", Current.getMyVersion().getDictionaryVersion());
            }
            dictionary.setValue("");
        });
    }
}
