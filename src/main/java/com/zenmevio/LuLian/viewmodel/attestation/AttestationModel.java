/*
 * Keeps the attestation form as public fields and turns it into network calls whose results are
 * published through LiveData. AttestationViewModel writes the fields. setUploadImg sends an image
 * together with the id stored for its type. setCertification checks the fields according to
 * userType and submits one of two request maps. unSimple and memberBind call getDriverDetail from
 * their response callbacks, so driver is reloaded after they return.
 */
package com.zenmevio.LuLian.viewmodel.attestation;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.FileUtils;
import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Img;
import com.zenmevio.LuLian.bean.User;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.xuexiang.xutil.common.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AttestationModel extends BaseModel {

    /**
     * The results are published here: driver holds the latest detail response, uploadImg the
     * latest uploaded image record, and certification the message returned by a submission.
     */
    public MutableLiveData<User> driver = new MutableLiveData<>();
    public MutableLiveData<Img> uploadImg = new MutableLiveData<>();
    public MutableLiveData<String> certification = new MutableLiveData<>();
    /**
     * An empty string or 0 means the field has not been filled in, and the checks in
     * setCertification rely on this.
     */
    public String trueName = "";
    public String driverLicenseImgId = "";
    public String driverLicenseType = "";
    public String qualificationCertificateNumber = "";
    public String qualificationCertificateNumberImgId = "";
    public String idCard = "";
    public int grade = 0;
    public int isVerification = 0;
    public String enterpriseId = "";
    public int userType = 0;
    public String idCardImgId = "";
    public String idCardReverseImgId = "";
    public String name = "";

    /**
     * Both submission variants send these coordinates, which stay 0.0 unless the ViewModel sets
     * them.
     */
    public double lastAmapLat = 0.0;
    public double lastAmapLng = 0.0;

    //获取信息
    public void getDriverDetail(){
        requestSubscribe(api.getDriverDetail(), response->{
            driver.setValue(response.getData());
        });
    }

    //上传图片
    public void setUploadImg(int imgType, File imgFile){
        String imgId = "";
        // Picks the id already stored for this image type. A type that is not listed here leaves
        // imgId empty.
        switch (imgType){
            case 7:
                imgId = qualificationCertificateNumberImgId;
                break;
            case 8:
                imgId = idCardImgId;
                break;
            case 9:
                imgId = idCardReverseImgId;
                break;
            case 2:
                imgId = driverLicenseImgId;
                break;
        }

        // The returned Img is published on uploadImg. Only types 8, 9 and 2 delete the local file
        // afterwards, so a type 7 file stays on disk. The id fields change only through the
        // ViewModel setters.
        setUploadImg(imgType, StringUtils.isEmpty(imgId) ? "" : imgId, "", imgFile, response->{
            uploadImg.setValue(response.getData());
            if (imgType == 8 || imgType == 9 || imgType == 2){
                FileUtils.delete(imgFile);
            }
        });
    }


    public void setCertification() {
        // A userType of 0 means none has been chosen, so the method warns and stops before any
        // request. A userType other than 0, 1 or 2 sends nothing.
        if (userType == 0){
            ToastUtils.getInstance().showWarningToast("请选择用户类型");
            return;
        }

        if (userType == 2){

            if (StringUtils.isEmpty(idCardImgId)){
                ToastUtils.getInstance().showWarningToast("请上传身份证正面");
                return;
            }

            if (StringUtils.isEmpty(idCardReverseImgId)){
                ToastUtils.getInstance().showWarningToast("请上传身份证反面");
                return;
            }

            // For example, a name that is set with an idCard of "" gives 3, and a name and idCard
            // that are both set give 1. getIsVerification reports this value.
            if (StringUtils.isEmpty(name) || StringUtils.isEmpty(idCard)){
                isVerification = 3;
            }else {
                isVerification = 1;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("isVerification", isVerification);
            map.put("userType", userType);
            // When idCard or name is empty, its key is left out of the map rather than sent as an
            // empty string.
            if (!StringUtils.isEmpty(idCard))
                map.put("idCard", idCard);
            map.put("idCardImgId", idCardImgId);
            map.put("idCardReverseImgId", idCardReverseImgId);
            if (!StringUtils.isEmpty(name))
                map.put("name", name);
            map.put("lastAmapLat", lastAmapLat);
            map.put("lastAmapLng", lastAmapLng);
            map.put("enterpriseId",enterpriseId);
            requestSubscribe(api.attestation(map), response->{
                certification.setValue(response.getMessage());
            });

        }else if (userType == 1){


            // This branch needs the driving licence and certificate image ids. It tests trueName
            // instead of name, and its map carries no userType or name key.
            if (StringUtils.isEmpty(driverLicenseImgId)){
                ToastUtils.getInstance().showWarningToast("请上传驾驶证");
                return;
            }

            if (StringUtils.isEmpty(qualificationCertificateNumberImgId)){
                ToastUtils.getInstance().showWarningToast("请上传从业资格证");
                return;
            }

            if (StringUtils.isEmpty(trueName) || StringUtils.isEmpty(idCard)){
                isVerification = 3;
            }else {
                isVerification = 1;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("driverLicenseImgId", driverLicenseImgId);
            map.put("qualificationCertificateNumberImgId", qualificationCertificateNumberImgId);
            if (!StringUtils.isEmpty(idCard))
                map.put("idCard", idCard);
            map.put("isVerification", isVerification);
            map.put("lastAmapLat", lastAmapLat);
            map.put("lastAmapLng", lastAmapLng);
            map.put("enterpriseId",enterpriseId);
            requestSubscribe(api.toSaveDriver(map), response->{
                certification.setValue(response.getMessage());
            });
        }

    }

    public void unSimple(){
        requestSubscribe(api.unSimple(), response->{
            ToastUtils.getInstance().showSuccessToast("该公司已解绑");
            getDriverDetail();
        });
    }

    public void memberBind(String enterpriseId){
        requestSubscribe(api.memberBind(enterpriseId), response->{
            ToastUtils.getInstance().showSuccessToast("绑定成功");
            getDriverDetail();
        });
    }
}
