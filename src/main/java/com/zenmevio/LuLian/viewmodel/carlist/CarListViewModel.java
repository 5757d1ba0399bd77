/*
 * Passes the car list screen's filter values and requests straight to its model and exposes the
 * model's own LiveData objects, so the fragment observes exactly what the model posts. No state is
 * kept here.
 */
package com.zenmevio.LuLian.viewmodel.carlist;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Car;

import java.util.List;

public class CarListViewModel extends BaseViewModel<CarListModel> {

    public MutableLiveData<List<Car>> cars = model.cars;
    public MutableLiveData<String> deleteCar = model.deleteCar;
    public MutableLiveData<String> error = model.error;

    @Override
    protected CarListModel getModel() {
        return new CarListModel();
    }

    public void setState(String state) {
        model.state = state;
    }

    public String getState() {
        return model.state;
    }

    /**
     * Takes effect on the next getCarList call.
     */
    public void setCarNum(String carNum) {
        model.carNum = carNum;
    }

    public void getCarList(boolean isRefresh) {
        model.getCarList(isRefresh);
    }

    public void toDeleteCar(String id) {
        model.toDeleteCar(id);
    }
}
