/*
 * Checks that both areas are chosen, then requests the mileage and publishes it as text rounded to
 * two decimal places.
 */
package com.zenmevio.LuLian.viewmodel.distance;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.MileageBean;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DistanceModel extends BaseModel {

    public MutableLiveData<String> mileage = new MutableLiveData<>();
    public int fromAreaId = 0;
    public int toAreaId = 0;

    public void getMileage(){
        // 0 means not chosen; the origin is checked first, so with neither chosen only the origin
        // message appears.
        if (fromAreaId == 0) {
            error.setValue("请选择起始地");
            return;
        }
        if (toAreaId == 0) {
            error.setValue("请选择目的地");
            return;
        }
        requestSubscribe(api.getMileage(fromAreaId, toAreaId), bean -> {
            MileageBean mileageBean = bean.getData();
            // HALF_UP to two places turns 87.6789 into 87.68; after doubleValue, a whole distance
            // of 50 is shown as "50.0".
            BigDecimal bigDecimal = new BigDecimal(mileageBean.getDistance());
            double mileage = bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
            this.mileage.setValue(String.valueOf(mileage));
        });
    }
}
