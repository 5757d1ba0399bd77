/*
 * Gives the owner views access to OwnerModel: it exposes the model's LiveData and writes filter
 * and action parameters into the model's fields. Set state and car number before getOwnerList, and
 * set relateId, flag and carId before ownerBind.
 */
package com.zenmevio.LuLian.viewmodel.owner;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Owner;

import java.util.List;

public class OwnerViewModel extends BaseViewModel<OwnerModel> {

    /**
     * The same instances the model sets, so page and bind results reach observers here.
     */
    public MutableLiveData<List<Owner>> ownerList = model.ownerList;
    public MutableLiveData<String> error = model.error;
    public MutableLiveData<String> ownerBind = model.ownerBind;

    @Override
    protected OwnerModel getModel() {
        return new OwnerModel();
    }

    public void setState(String state) {
        model.state = state;
    }

    public void setCarId(String carId) {
        model.carId = carId;
    }

    public void setCarNum(String carNum) {
        model.carNum = carNum;
    }

    public void setFlag(int flag) {
        model.flag = flag;
    }

    public void setRelateId(String relateId) {
        model.relateId = relateId;
    }

    /**
     * true reloads from page 0; false asks for the next page.
     */
    public void getOwnerList(boolean isRefresh) {
        model.isRefresh(isRefresh);
    }

    public void ownerBind() {
        model.ownerBind();
    }

}
