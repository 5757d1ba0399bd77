/*
 * Holds the broadcast screens' request state and makes their network calls through the base
 * model's api and requestSubscribe. Results are published through the broadList and voice
 * LiveData. Add and delete calls reload the list for the current type once they succeed.
 */
package com.zenmevio.LuLian.viewmodel.broad;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Listen;
import com.zenmevio.LuLian.bean.VoiceBroad;
import com.zenmevio.LuLian.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BroadModel extends BaseModel {
    public MutableLiveData<List<VoiceBroad>> broadList = new MutableLiveData<>();
    public MutableLiveData<List<Listen>> voice = new MutableLiveData<>();
    /**
     * List category sent by getBroadList; 1 is the line type, and addBroad always submits type 2.
     */
    public int type = 1;
    /**
     * Region ids use 0 for "not chosen"; addLineBroad rejects a zero in any of the four.
     */
    public int fromProvinceId = 0;
    public int fromCityId = 0;
    public int toProvinceId = 0;
    public int toCityId = 0;

    public void getBroadList(){
        requestSubscribe(api.getBroadList(type),response->broadList.setValue(response.getData()));
    }

    public void deleteBroad(String id){
        requestSubscribe(api.deleteBroad(id),response->{
            ToastUtils.getInstance().showSuccessToast("信息删除成功");
            getBroadList();
        });
    }

    public void addBroad(String id){
        Map<String,Object> params = new HashMap<>();
        params.put("enterpriseId",id);
        // Enterprise entries are always sent as type 2, whatever the type field holds.
        params.put("type",2);
        requestSubscribe(api.addBroad(params),response->{
            ToastUtils.getInstance().showSuccessToast("信息提交成功");
            getBroadList();
        });
    }

    public void addLineBroad(Activity activity){
        if (fromProvinceId == 0 || fromCityId == 0){
            ToastUtils.getInstance().showWarningToast("请选择您的起始地");
            return;
        }
        if (toProvinceId == 0 || toCityId == 0){
            ToastUtils.getInstance().showWarningToast("请选择您的目的地");
            return;
        }
        Map<String,Object> params = new HashMap<>();
        params.put("fromProvinceId",fromProvinceId);
        params.put("fromCityId",fromCityId);
        params.put("toProvinceId",toProvinceId);
        params.put("toCityId",toCityId);
        params.put("type",1);
        requestSubscribe(api.addBroad(params),response->{
            ToastUtils.getInstance().showSuccessToast("信息提交成功");
            // Instead of reloading here, the calling activity gets RESULT_OK with an empty Intent
            // and finishes; the list screen reloads in its onActivityResult.
            activity.setResult(Activity.RESULT_OK,new Intent());
            activity.finish();
        });
    }

    public void getListByMemberId(int type){
        requestSubscribe(api.getListByMemberId(type),response->voice.setValue(response.getData()));
    }
}
