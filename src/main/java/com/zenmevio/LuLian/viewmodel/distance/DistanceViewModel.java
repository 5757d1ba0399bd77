/*
 * Stores the chosen origin and destination ids straight into DistanceModel's public fields, starts
 * the mileage request and exposes the model's error and mileage LiveData unchanged.
 */
package com.zenmevio.LuLian.viewmodel.distance;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;

public class DistanceViewModel extends BaseViewModel<DistanceModel> {

    public MutableLiveData<String> error = model.error;

    public MutableLiveData<String> mileage = model.mileage;

    @Override
    protected DistanceModel getModel() {
        return new DistanceModel();
    }

    /**
     * The ids stay in the model until replaced, so repeated calculations reuse the last picks.
     */
    public void setFromAreaId(int fromAreaId){
        model.fromAreaId = fromAreaId;
    }

    public void setToAreaId(int toAreaId){
        model.toAreaId = toAreaId;
    }

    public void getMileage(){
        model.getMileage();
    }
}
