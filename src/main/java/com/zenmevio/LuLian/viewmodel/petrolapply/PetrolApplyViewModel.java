/*
 * Passes the activity's form values straight into the model's fields and reads them back for the
 * submit checks. It also exposes the model's LiveData objects, so the activity observes the same
 * instances the requests fill.
 */
package com.zenmevio.LuLian.viewmodel.petrolapply;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;

public class PetrolApplyViewModel extends BaseViewModel<PetrolApplyModel> {
    /**
     * These are the same LiveData instances the model holds, read when this object is built; error
     * comes from the model's base type.
     */
    public MutableLiveData<String> oilApply = model.oilApply;
    public MutableLiveData<String> error = model.error;
    public MutableLiveData<String> oilCardNumber = model.oilCardNumber;

    public void setIds(String ids) {
        model.ids = ids;
    }

    public void setTotal(double total) {
        model.total = total;
    }
    public void setSinopecOilCardNumber(String sinopecOilCardNumber) {
        model.sinopecOilCardNumber = sinopecOilCardNumber;
    }

    public void setOilType(int oilType) {
        model.oilType = oilType;
    }

    public void setUserType(int userType) {
        model.userType = userType;
    }

    public String getIds() {
        return model.ids;
    }

    public String getSinopecOilCardNumber() {
        return model.sinopecOilCardNumber;
    }
    public int getOilType() {
        return model.oilType;
    }
    public int getUserType() {
        return model.userType;
    }
    public double getTotal() {
        return model.total;
    }

    @Override
    protected PetrolApplyModel getModel() {
        // Returns a new model whose fields all start at "" or 0.
        return new PetrolApplyModel();
    }

    public void getOilCardNumber() {
        model.getOilCardNumber();
    }

    /**
     * The password is passed on unchanged, and the result appears in oilApply or error.
     */
    public void moneyPetrol(String cashCode) {
        model.moneyPetrol(cashCode);
    }
}
