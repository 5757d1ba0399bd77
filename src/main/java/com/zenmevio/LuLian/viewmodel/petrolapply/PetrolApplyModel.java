/*
 * Holds the submit form's fields and runs the two requests, each of which puts its response data
 * into its own LiveData for the activity to observe. The fields start at "" or 0, which the
 * activity's checks treat as not yet chosen.
 */
package com.zenmevio.LuLian.viewmodel.petrolapply;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class PetrolApplyModel extends BaseModel {

    public MutableLiveData<String> oilApply = new MutableLiveData<>();
    public MutableLiveData<String> oilCardNumber = new MutableLiveData<>();

    public String ids = "";//运单
    public String sinopecOilCardNumber = "";//中石化卡号
    public int oilType = 0;//油卡类型
    public int userType = 0;//账号类型
    public double total = 0;
    /**
     * 充值油卡
     */
    public void moneyPetrol(String cashCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderList", ids);
        map.put("sinopecOilCardNumber", sinopecOilCardNumber);
        map.put("userType", userType);
        map.put("oilType", oilType);
        map.put("cashCode", cashCode);
        // Sends the stored fields plus the raw password, with ids sent under the key orderList;
        // total is not sent and is used only for the local check.
        requestSubscribe(api.settlementOilApply(map), response -> oilApply.setValue(response.getData()));
    }

    /**
     * 获取油卡卡号
     */
    public void getOilCardNumber() {
        requestSubscribe(api.oilCardNumber(), response -> oilCardNumber.setValue(response.getData()));
    }
}
