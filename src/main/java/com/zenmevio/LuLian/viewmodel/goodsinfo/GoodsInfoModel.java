/*
 * Fetches a goods record, caches it and publishes it through LiveData, then chains a request for
 * its enterprise, which is cached and published the same way.
 */
package com.zenmevio.LuLian.viewmodel.goodsinfo;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Enterprise;
import com.zenmevio.LuLian.bean.Goods;

public class GoodsInfoModel extends BaseModel {
    public MutableLiveData<Goods> goodsInfo=new MutableLiveData<>();
    public MutableLiveData<Enterprise> enterpriseInfo=new MutableLiveData<>();
    public Goods info;
    public Enterprise enterprise;
    public void getGoodsInfo(String id){
        requestSubscribe(api.getGoodsInfo(id), bean -> {
            info = bean.getData();
            goodsInfo.setValue(info);
            // A null goods is still published but ends the chain, since the enterprise id comes
            // from it.
            if (info != null) {
                getEnterprise(info.getEnterpriseId());
            }
        });
    }
    public void getEnterprise(String id){
        requestSubscribe(api.getEnterprise(id), bean -> {
            enterprise=bean.getData();
            enterpriseInfo.setValue(enterprise);
        });
    }

}
