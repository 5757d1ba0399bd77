/*
 * Exposes the GoodsModel's LiveData and forwards filter setters and load calls to it, so the
 * screen keeps no request state of its own.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.goods;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Goods;

import java.util.List;

public class GoodsViewModel extends BaseViewModel<GoodsModel> {

    /**
     * These fields alias the model's LiveData objects, so values the model sets reach observers of
     * this view model.
     */
    public MutableLiveData<List<Goods>> goods;


    public MutableLiveData<String> error;

    public MutableLiveData<String> city;

    public MutableLiveData<String> dictionary;

    @Override
    protected GoodsModel getModel() {
        return new GoodsModel();
    }

    /**
     * Reads model, so the superclass constructor must already have assigned it before this body
     * runs.
     */
    public GoodsViewModel() {
        goods = model.goods;
        error = model.error;
        city = model.city;
        dictionary = model.dictionary;
    }

    /**
     * Each setter only stores the filter; it takes effect on the next getGoodsList call.
     */
    public void setType(int type) {
        model.type = type;
    }

    public void setReleaseType(int releaseType) {
        model.releaseType = releaseType;
    }

    public void setCarLengthText(String carLengthText) {
        model.carLengthText = carLengthText;
    }

    public void setEnterpriseName(String enterpriseName) {
        model.enterpriseName = enterpriseName;
    }

    public void setLoadCarDate_start(String loadCarDate_start) {
        model.loadCarDate_start = loadCarDate_start;
    }

    public void setLoadCarDate_end(String loadCarDate_end) {
        model.loadCarDate_end = loadCarDate_end;
    }

    public void setLoadCarDateEnd(String loadCarDateEnd) {
        model.loadCarDateEnd = loadCarDateEnd;
    }

    public void setFromCityId(String fromCityId) {
        model.fromCityId = fromCityId;
    }

    public void setToCityId(String toCityId) {
        model.toCityId = toCityId;
    }

    public void setCarTypeId(String carTypeId) {
        model.carTypeId = carTypeId;
    }

    public void setCarLength(String carLength) {
        model.carLength = carLength;
    }

    //获取货源列表
    public void getGoodsList(boolean isRefresh) {
        model.setRefresh(isRefresh);
    }

    //获取全国城市列表
    public void getCitys() {
        model.getCitys();
    }

    //获取业务字典
    public void getDictionary() {
        model.getDictionary();
    }

    //获取APP配置信息
    public void updateApp() {
        model.updateApp();
    }
}
