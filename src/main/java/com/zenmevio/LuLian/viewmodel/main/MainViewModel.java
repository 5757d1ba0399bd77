/*
 * Thin ViewModel over MainModel that passes on the version check and the location upload. It also
 * has a start-up step that authenticates the location-reporting SDK and then starts
 * LocationOpenApiService for an order saved in SharedPreUtil as JSON. The parsed order reaches the
 * service through a static field, which is set just before the service starts.
 */
package com.zenmevio.LuLian.viewmodel.main;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.zenmevio.LuLian.base.BaseApplication;
import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Orders;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.service.LocationOpenApiService;
import com.zenmevio.LuLian.utils.SharedPreUtil;

import java.util.List;

public class MainViewModel extends BaseViewModel<MainModel> {
    public MutableLiveData<String> location;

    @Override
    protected MainModel getModel() {
        return new MainModel();
    }

    public MainViewModel(){
        // Points at the model's own LiveData object, so observers of the view model see every
        // value the model posts.
        location=model.location;
    }

    public void updateApp(Activity context) {
        model.updateApp(context);
    }
    public void upLocation(double lat, double lnt) {
        model.upLocation(lat, lnt);
    }

    /**
     * 定位开放服务
     */
    public void setLocationOpenSDK(){
        try {
            // Does nothing unless getIsInside() is "0" and the stored "send" key holds exactly the
            // text "send".
            if("0".equals(HttpPath.getIsInside())&&"send".equals(SharedPreUtil.ReadData(BaseApplication.context,"send"))){
                String data=SharedPreUtil.ReadData(BaseApplication.context,"order");
                // An empty saved order skips authentication entirely, so the service is not
                // started.
                if(!StringUtils.isEmpty(data)){
                    // Parsed before auth so the success callback can capture it as an effectively
                    // final local.
                    Orders item=new Gson().fromJson(data,Orders.class);
                    LocationOpenApi.auth(BaseApplication.context,
                            HttpPath.getAppId(),
                            HttpPath.getAppSecurity(),
                            HttpPath.getEnterpriseSenderCode(),
                            HttpPath.getTest(),
                            new OnResultListener() {
                                @Override
                                public void onSuccess(List<ShippingNoteInfo> data) {
                                    // The order is stored in the service's static field before
                                    // startService, so it is already in place when the service is
                                    // started.
                                    LocationOpenApiService.item=item;
                                    Intent it = new Intent(BaseApplication.context, LocationOpenApiService.class);
                                    BaseApplication.context.startService(it);
                                }

                                @Override
                                public void onFailure(String code, String errorMsg) {

                                }
                            });
                }
            }
        }catch (Exception e){}
    }
}
