/*
 * Holds the vehicle form's state in public fields and runs its network calls through
 * requestSubscribe and api from BaseModel. findCarsByCarNum and setUploadImg publish their results
 * on carInfoMsg and uploadImg. The caller fills the fields, then calls toSaveCar, which checks
 * them in a fixed order, stops with a warning toast at the first failure, sends the rest as a map
 * and posts a success message on saveCar.
 */
package com.zenmevio.LuLian.viewmodel.carinfo;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ObjectUtils;
import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Car;
import com.zenmevio.LuLian.bean.Img;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.xuexiang.xutil.common.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CarInfoModel extends BaseModel {
    //检测是否存在车辆信息
    //同过车牌号检测改车辆是否已经上传，真则返回数据自动填充，用于补充信息
    public MutableLiveData<Car> carInfoMsg = new MutableLiveData<>();
    //上传图片返回图片Id
    public MutableLiveData<Img> uploadImg = new MutableLiveData<>();
    //提交车辆信息
    public MutableLiveData<String> saveCar = new MutableLiveData<>();
    //请求数据
    //车牌号
    public String carNum;
    //行驶证正面
    public String drivingLicenseId = "";
    //行驶证反面
    public String drivingLicenseReverseId = "";
    //道路运输许可证图片Id
    public String permitnumberImgId = "";
    //其他证明图片Id
    public String evidenceImgId = "";
    //车辆信息Id
    public String id = "";
    //审核状态
    public int state = 0;
    public int isServiceConfirm = 0;
    //车长
    public int carLengthId = 0;
    //车型
    public int carTypeId = 0;
    //是否上网
    public int isInternet = 0;
    //总质量
    public String vclTn;
    //载质量
    public double ldTn=0;
    //整车质量
    public double curbTn=0;

    //车牌号输入完成后检测是否有用户车辆信息
    public void findCarsByCarNum(String carNum) {
        requestSubscribe(api.findCarsByCarNum(carNum), voidRespBean -> {
            Car data = voidRespBean.getData();
            // An empty response leaves carInfoMsg unchanged, so no observer fires for an unknown
            // plate.
            if (ObjectUtils.isNotEmpty(data)) {
                carInfoMsg.setValue(data);
            }
        });
    }

    //提交数据

    public void toSaveCar() {
        // The order of the checks decides which single warning appears. For example, with no front
        // image and an empty plate, only the front-image warning is shown.
        if (StringUtils.isEmpty(drivingLicenseId)) {
            ToastUtils.getInstance().showWarningToast("请上传行驶证正面");
            return;
        }
        if (StringUtils.isEmpty(drivingLicenseReverseId)) {
            ToastUtils.getInstance().showWarningToast("请上传行驶证副页");
            return;
        }
        if (StringUtils.isEmpty(carNum)) {
            ToastUtils.getInstance().showWarningToast("请填写车牌号");
            return;
        }
        boolean carnumberNum = Utils.isCarnumberNO(carNum);
        if (!carnumberNum) {
            ToastUtils.getInstance().showWarningToast("请填写正确的车牌号");
            return;
        }
        if (carTypeId == 0) {
            ToastUtils.getInstance().showWarningToast("请选择车型");
            return;
        }
        if (carLengthId == 0) {
            ToastUtils.getInstance().showWarningToast("请选择车长");
            return;
        }
        if (StringUtils.isEmpty(vclTn)){
            ToastUtils.getInstance().showWarningToast("请填写总质量");
            return;
        }
        // The permit image becomes mandatory from 4500 upward. For example, "4500" without a
        // permit image stops here, while "4499" passes.
        if (StringUtils.toInt(vclTn)>=4500&&StringUtils.isEmpty(permitnumberImgId)){
            ToastUtils.getInstance().showWarningToast("总质量大于等于4500KG，请上传道路运输许可证");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("drivingLicenseId", drivingLicenseId);
        map.put("drivingLicenseReverseId", drivingLicenseReverseId);
        map.put("carNum", carNum);
        // Optional ids are left out of the map when empty rather than sent as empty strings.
        if (!StringUtils.isEmpty(id)) {
            map.put("id", id);
        }
        if (!StringUtils.isEmpty(permitnumberImgId)) {
            map.put("permitnumberImgId", permitnumberImgId);
        }
        if (!StringUtils.isEmpty(evidenceImgId)) {
            map.put("evidenceImgId", evidenceImgId);
        }
        // The numeric fields are always sent, including their default of 0.
        map.put("state", state);
        map.put("isServiceConfirm", isServiceConfirm);
        map.put("carLengthId", carLengthId);
        map.put("carTypeId", carTypeId);
        map.put("isInternet", isInternet);
        map.put("vclTn",vclTn);
        map.put("curbTn",curbTn);
        map.put("ldTn",ldTn);

        Log.d("map", "toSaveCar: "+map);

        requestSubscribe(api.toSaveCar(map), voidRespBean -> saveCar.setValue("认证信息提交成功"));
    }

    /**
     * Picks the current id of the slot being replaced and passes it, with the file, to the
     * inherited setUploadImg. An unknown type passes "" as the old id.
     */
    public void setUploadImg(int imgType, File _file) {
        //按图片类型取已有的图片Id
        String oldImgId = "";
        //行驶证正页
        if (imgType == 3) {
            oldImgId = drivingLicenseId;
        }
        //行驶证副页
        if (imgType == 4) {
            oldImgId = drivingLicenseReverseId;
        }
        //道路运输证
        if (imgType == 5) {
            oldImgId = permitnumberImgId;
        }
        //其他证件
        if (imgType == 10) {
            oldImgId = evidenceImgId;
        }
        // The returned Img is posted on uploadImg, where the screen uses imgType again to place
        // it.
        setUploadImg(imgType, oldImgId, "", _file, voidRespBean -> uploadImg.setValue(voidRespBean.getData()));
    }


}
