/*
 * Exposes the car-info model's LiveData to the screen and forwards every form value and action to
 * that model, which holds the state and makes the requests. The setters only copy a value into a
 * model field, and nothing is sent until findCarsByCarNum, setUploadImg or toSaveCar is called, so
 * the fields a request needs must be set first. setPermissions puts the image picker behind the
 * image permissions and explains them in a dialog before it asks for them.
 */
package com.zenmevio.LuLian.viewmodel.carinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Car;
import com.zenmevio.LuLian.bean.Img;
import com.zenmevio.LuLian.utils.PermissionsUtils;
import com.zenmevio.LuLian.utils.ToastUtils;

import java.io.File;
import java.util.List;

public class CarInfoViewModel extends BaseViewModel<CarInfoModel> {

    /**
     * These four fields hold the model's own LiveData objects, read once when the view model is
     * built, so any value the model posts shows up here. Java runs field initializers after the
     * base constructor, so model must already be assigned by then.
     */
    public MutableLiveData<Car> carInfoMsg = model.carInfoMsg;
    public MutableLiveData<String> error = model.error;
    public MutableLiveData<Img> uploadImg = model.uploadImg;
    public MutableLiveData<String> saveCar = model.saveCar;

    @Override
    protected CarInfoModel getModel() {
        return new CarInfoModel();
    }


    public void setDrivingLicenseId(String drivingLicenseId) {
        model.drivingLicenseId = drivingLicenseId;
    }

    public void setDrivingLicenseReverseId(String drivingLicenseReverseId) {
        model.drivingLicenseReverseId = drivingLicenseReverseId;
    }

    public void setPermitnumberImgId(String permitnumberImgId) {
        model.permitnumberImgId = permitnumberImgId;
    }

    public void setEvidenceImgId(String evidenceImgId) {
        model.evidenceImgId = evidenceImgId;
    }

    public void setId(String id) {
        model.id = id;
    }

    public void setState(int state) {
        model.state = state;
    }

    public void setIsServiceConfirm(int isServiceConfirm) {
        model.isServiceConfirm = isServiceConfirm;
    }

    public void setCarLengthId(int carLengthId) {
        model.carLengthId = carLengthId;
    }

    public void setCarTypeId(int carTypeId) {
        model.carTypeId = carTypeId;
    }

    public void setIsInternet(int isInternet) {
        model.isInternet = isInternet;
    }

    public void setCarNum(String carNum) {
        model.carNum = carNum;
    }

    public void setVclTn(String vclTn) {
        model.vclTn = vclTn;
    }

    public void setCurbTn(double curbTn) {
        model.curbTn = curbTn;
    }

    public void setLdTn(double ldTn) {
        model.ldTn = ldTn;
    }

    public void findCarsByCarNum(String carNum) {
        model.findCarsByCarNum(carNum);
    }

    /**
     * Lets the user pick one image for the activity. When all image permissions are already
     * granted, the picker starts at once. Otherwise a dialog explains why camera and file access
     * are needed, and the request is made only after the user confirms. Both paths start the
     * picker with request code 100, so the activity's result handling depends on that code and
     * both calls must change together.
     */
    public void setPermissions(Activity activity) {
        if (!XXPermissions.isGranted(activity, PermissionsUtils.imgPermissions)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
            builder.setTitle("权限申请");
            builder.setMessage("我们需要相机权限和文件访问权限来访问您的相机和文件，请授予该权限以继续使用应用。");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    XXPermissions.with(activity)
                            .permission(PermissionsUtils.imgPermissions)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // The picker opens only when every requested permission was
                                    // granted; a partial grant only shows a warning.
                                    if (all) {
                                        // MULTI combined with maxNum(1) still limits the selection
                                        // to a single image.
                                        new ImagePicker().pickType(ImagePickType.MULTI)
                                                .maxNum(1)
                                                .start(activity, 100);
                                    } else {
                                        ToastUtils.getInstance().showWarningToast("部分权限获取失败");
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // A permanent denial can no longer be asked for in a dialog,
                                    // so the app's permission settings page is opened instead; an
                                    // ordinary denial only warns.
                                    if (never) {
                                        XXPermissions.startPermissionActivity(activity, permissions);
                                    } else {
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

        } else {
            new ImagePicker().pickType(ImagePickType.MULTI)
                    .maxNum(1)
                    .start(activity, 100);
        }
    }

    /**
     * Forwards the picked file to the model together with its imgType, unchanged.
     */
    public void setUploadImg(int imgType, File file) {
        model.setUploadImg(imgType, file);
    }

    public void toSaveCar() {
        model.toSaveCar();
    }
}
