/*
 * Thin ViewModel that forwards every call and property to one BroadModel it creates, and exposes
 * the model's LiveData to activities. Each activity gets it through ViewModelProvider(this), so
 * the list screen and the add-line screen each hold their own type and region state.
 */
package com.zenmevio.LuLian.viewmodel.broad;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Listen;
import com.zenmevio.LuLian.bean.VoiceBroad;

import java.util.List;

public class BroadViewModel extends BaseViewModel<BroadModel> {

    /**
     * These initializers run after the BaseViewModel constructor and hand out the model's own
     * LiveData objects, so anything the model posts reaches observers here; error is inherited by
     * the model from BaseModel.
     */
    public MutableLiveData<List<VoiceBroad>> broadList = model.broadList;
    public MutableLiveData<String> error = model.error;
    public MutableLiveData<List<Listen>> voice = model.voice;

    @Override
    protected BroadModel getModel() {
        return new BroadModel();
    }

    /**
     * Changing type only affects later calls; callers reload with getBroadList after setting it.
     */
    public void setType(int type){
        model.type = type;
    }

    public int getType(){ return model.type;}

    public int getFromProvinceId() {
        return model.fromProvinceId;
    }

    public void setFromProvinceId(int fromProvinceId) {
        model.fromProvinceId = fromProvinceId;
    }

    public int getFromCityId() {
        return model.fromCityId;
    }

    public void setFromCityId(int fromCityId) {
        model.fromCityId = fromCityId;
    }

    public int getToProvinceId() {
        return model.toProvinceId;
    }

    public void setToProvinceId(int toProvinceId) {
        model.toProvinceId = toProvinceId;
    }

    public int getToCityId() {
        return model.toCityId;
    }

    public void setToCityId(int toCityId) {
        model.toCityId = toCityId;
    }

    public void deleteBroad(String id){model.deleteBroad(id);}

    public void addBroad(String id){model.addBroad(id);}

    public void getBroadList(){
        model.getBroadList();
    }

    public void addLineBroad(Activity activity){
        model.addLineBroad(activity);
    }

    public void getListByMemberId(int type){ model.getListByMemberId(type);}
}
