/*
 * Holds the route a driver picks (origin and destination province and city, vehicle type and
 * length) and checks it. It posts the route to the server, then publishes the server's message
 * through addLine and subscribes to a push tag for that route; getLines loads the saved routes
 * into lines.
 */
package com.zenmevio.LuLian.viewmodel.line;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Line;
import com.zenmevio.LuLian.push.PushUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.xuexiang.xutil.common.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineModel extends BaseModel {
    public MutableLiveData<String> addLine=new MutableLiveData<>();
    public MutableLiveData<List<Line>> lines=new MutableLiveData<>();
    /**
     * Zero means "not chosen"; LineViewModel writes these fields from its pickers before addLine
     * is called.
     */
    public int fromProvinceId=0;
    public int fromCityId=0;
    public int toProvinceId=0;
    public int toCityId=0;
    public int carLengthId=0;
    public int carTypeId=0;
    public String carLengthText="";

    public void addLine(){
        if(fromProvinceId==0||fromCityId==0){
            ToastUtils.getInstance().showWarningToast("请选择您的起始地");
            return;
        }
        if(toProvinceId==0||toCityId==0){
            ToastUtils.getInstance().showWarningToast("请选择您的目的地");
            return;
        }
        // Only carLengthText is checked for the length, so a carLengthId of 0 is still sent.
        if(carTypeId==0|| StringUtils.isEmpty(carLengthText)){
            ToastUtils.getInstance().showWarningToast("请选择车型车长");
            return;
        }
        Map map=new HashMap();
        map.put("fromProvinceId",fromProvinceId);
        map.put("fromCityId",fromCityId);
        map.put("toProvinceId",toProvinceId);
        map.put("toCityId",toCityId);
        map.put("carTypeId",carTypeId);
        map.put("carLengthId",carLengthId);
        map.put("carLengthText",carLengthText);
        requestSubscribe(api.addLine(map),bean -> {
            addLine.setValue(bean.getMessage());

            // The tag reads the fields when the response arrives; fromCityId 12 and toCityId 34
            // give the tag "12_34".
            PushUtils.bindTagsPush(new String[]{fromCityId+"_"+toCityId});

        });


    }

    public void getLines(){
        requestSubscribe(api.getLines(), bean -> {
            lines.setValue(bean.getData());
        });
    }
}
