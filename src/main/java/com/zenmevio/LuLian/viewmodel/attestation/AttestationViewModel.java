/*
 * Backs the attestation screen. It exposes the model's LiveData and forwards loads, uploads and
 * submissions to AttestationModel. Its setters write form values straight into the model's public
 * fields, and setCertification later reads and validates those fields. setSelectImg asks for the
 * image permissions if needed and then opens a single-image picker, and the picked file comes back
 * to the activity rather than to this class.
 */
package com.zenmevio.LuLian.viewmodel.attestation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Img;
import com.zenmevio.LuLian.bean.User;
import com.zenmevio.LuLian.utils.PermissionsUtils;
import com.zenmevio.LuLian.utils.ToastUtils;

import java.io.File;
import java.util.List;

public class AttestationViewModel extends BaseViewModel<AttestationModel> {

    /**
     * These initializers run after the BaseViewModel constructor, so they read the model that
     * constructor prepared. The activity observes the same LiveData objects that the model sets.
     */
    public MutableLiveData<User> driver = model.driver;
    public MutableLiveData<String> error = model.error;
    public MutableLiveData<Img> uploadImg = model.uploadImg;
    public MutableLiveData<String> certification = model.certification;

    /**
     * Supplies a new AttestationModel instance to BaseViewModel.
     */
    @Override
    protected AttestationModel getModel() {
        return new AttestationModel();
    }
    public void getDriverDetail(){
        model.getDriverDetail();
    }
    public void setUploadImg(int imgType, File imgFile){
        model.setUploadImg(imgType, imgFile);
    }
    /**
     * These setters do no validation. Wrong or missing values surface only when setCertification
     * runs.
     */
    public void setEnterpriseId(String enterpriseId){
        model.enterpriseId = enterpriseId;
    }

    public void setLastAmapLat(double lastAmapLat){
        model.lastAmapLat = lastAmapLat;
    }
    public void setLastAmapLng(double lastAmapLng){
        model.lastAmapLng = lastAmapLng;
    }

    //打开相册
    public void setSelectImg(Activity activity){
        // When the permissions are not yet granted, an explanation dialog appears first. The
        // system request starts only after the user confirms, and cancelling only shows a warning.
        if (!XXPermissions.isGranted(activity, PermissionsUtils.imgPermissions)){

            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 4);
            builder.setTitle("权限申请");
            builder.setMessage("我们需要相机权限和文件访问权限来访问您的相机和文件，请授予该权限以继续使用应用。");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    XXPermissions.with(activity).permission(PermissionsUtils.imgPermissions).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // all is false when only some of the permissions were granted, and in
                            // that case the picker does not open.
                            if (all) {

                                ImagePicker imagePicker = new ImagePicker();
                                // MULTI combined with maxNum 1 limits the pick to one image. The
                                // activity's result handling must match request code 100.
                                imagePicker.pickType(ImagePickType.MULTI);
                                imagePicker.maxNum(1);
                                imagePicker.start(activity, 100);

                            } else {
                                ToastUtils.getInstance();
                                ToastUtils.getInstance().showErrorToast("当前应用缺少必要权限。请点击\"设置\" - \"权限\" - 打开所需权限后再使用此功能");
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // never is true when the user has refused permanently, so
                            // XXPermissions opens the app's permission settings screen instead of
                            // showing a toast.
                            if (never) {
                                XXPermissions.startPermissionActivity(activity, permissions);
                            }else {
                                ToastUtils.getInstance();
                                ToastUtils.getInstance().showWarningToast("权限获取失败");
                            }
                        }
                    });

                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ToastUtils.getInstance().showWarningToast("权限获取失败");
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();

        }else {
            // The permissions are already held, so the same one-image picker opens directly.
            ImagePicker imagePicker = new ImagePicker();
            imagePicker.pickType(ImagePickType.MULTI);
            imagePicker.maxNum(1);
            imagePicker.start(activity, 100);
        }
    }

    public void setCertification(){
        model.setCertification();
    }

    public void setTrueName(String trueName){
        model.trueName = trueName;
    }

    public void setDriverLicenseImgId(String driverLicenseImgId) {
        model.driverLicenseImgId = driverLicenseImgId;
    }

    public void setDriverLicenseType(String driverLicenseType) {
        model.driverLicenseType = driverLicenseType;
    }
    public void setQualificationCertificateNumber(String qualificationCertificateNumber) {
        model.qualificationCertificateNumber = qualificationCertificateNumber;
    }

    public void setQualificationCertificateNumberImgId(String qualificationCertificateNumberImgId) {
        model.qualificationCertificateNumberImgId = qualificationCertificateNumberImgId;
    }

    public void setIdCard(String idCard){
        model.idCard = idCard;
    }

    public void setGrade(int grade){
        model.grade = grade;
    }
    /**
     * Returns 0 until setCertification passes validation, and 1 or 3 afterwards, as computed
     * there.
     */
    public int getIsVerification(){
        return model.isVerification;
    }
    public void setUserType(int userType){ model.userType = userType;}
    public void setIdCardImgId(String idCardImgId){ model.idCardImgId = idCardImgId;}
    public void setIdCardReverseImgId(String idCardReverseImgId){ model.idCardReverseImgId = idCardReverseImgId;}
    public void setName(String name){ model.name = name;}
    public void unSimple(){
        model.unSimple();
    }
    public void memberBind(String enterpriseId){
        model.memberBind(enterpriseId);
    }
}
