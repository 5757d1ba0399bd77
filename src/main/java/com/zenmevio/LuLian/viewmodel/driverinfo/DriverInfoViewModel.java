/*
 * Forwards the bind screen's calls to DriverInfoModel. Its LiveData fields are the model's own
 * instances, so the activity observes values that the model sets after each request. The setters
 * and getters read and write the model's request fields directly, and carAndDriver later reads
 * them.
 */
package com.zenmevio.LuLian.viewmodel.driverinfo;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Car;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.util.List;

public class DriverInfoViewModel extends BaseViewModel<DriverInfoModel> {
    /**
     * These refer to the model's own LiveData objects rather than copies, so they must be read
     * from the model field, not recreated here.
     */
    public MutableLiveData<List<Car>> bindCar = model.bindCar;
    public MutableLiveData<String> carAndDriver = model.carAndDriver;
    public MutableLiveData<String> error = model.error;
    public void setOldCarId(String oldCarId){
        model.oldCarId = oldCarId;
    }
    public void setCarId(String carId){
        model.carId = carId;
    }
    public void setCarNum(String carNum){
        model.carNum = carNum;
    }
    public String getOldCarId(){
        return model.oldCarId;
    }
    public String getCarId(){
        return model.carId;
    }
    public String getCarNum(){
        return model.carNum;
    }
    @Override
    protected DriverInfoModel getModel() {
        return new DriverInfoModel();
    }

    public void getBindCar() {
        model.getBindCar();
    }

    public void carAndDriver(String name, String phone) {
        model.carAndDriver(name, phone);
    }

    /**
     * Joins the adapter items at the given positions with no separator. For example, items "A" and
     * "B" at positions 0 and 2 give "AB", and an empty list gives "".
     */
    public String getSelectedText(FlowTagLayout parent, List<Integer> selectedItems) {
        StringBuilder tip = new StringBuilder();
        for (int position : selectedItems) {
            tip.append(parent.getAdapter().getItem(position));
        }
        return tip.toString();
    }


}
