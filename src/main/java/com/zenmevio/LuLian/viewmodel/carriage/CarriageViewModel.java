/*
 * Thin layer between CarriageActivity and CarriageModel: its getters and setters forward to the
 * model's fields, and its LiveData fields are the model's own instances. It adds the location
 * fetch with its permission prompt, the checks run before submitting, which end by opening the
 * protocol screen, and the dialog that explains a failed car check.
 */
package com.zenmevio.LuLian.viewmodel.carriage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.Enterprise;
import com.zenmevio.LuLian.bean.Goods;
import com.zenmevio.LuLian.bean.User;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.AMapLocationClientUtils;
import com.zenmevio.LuLian.utils.PermissionsUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.utils.dialogutils.ErrorCarriageDialog;
import com.zenmevio.LuLian.viewmodel.protocol.ProtocolActivity;
import com.xuexiang.xutil.common.StringUtils;

import java.util.List;

public class CarriageViewModel extends BaseViewModel<CarriageModel> {
    @Override
    protected CarriageModel getModel() {
        return new CarriageModel();
    }

    /**
     * Same instance as the model's LiveData, so the model's setValue reaches the activity's
     * observers.
     */
    public MutableLiveData<User> driverInfo = model.driverInfo;

    public void setDriverId(String driverId) {
        model.driverId = driverId;
    }

    public String getDriverId() {
        return model.driverId;
    }

    public void setCarId(String carId) {
        model.carId = carId;
    }

    public String getCarId() {
        return model.carId;
    }

    public void setaMapLat(double aMapLat) {
        model.aMapLat = aMapLat;
    }

    public void setaMapLng(double aMapLng) {
        model.aMapLng = aMapLng;
    }

    public void getDriverInfo() {
        model.getDriverInfo();
    }

    public MutableLiveData<String> confirmShipping = model.confirmShipping;
    //error info
    public MutableLiveData<String> error = model.error;

    public void setGoods(Goods goods) {
        model.goods = goods;
    }

    public void setEnterprise(Enterprise enterprise) {
        model.enterprise = enterprise;
    }

    public Goods getGoods() {
        return model.goods;
    }

    public Enterprise getEnterprise() {
        return model.enterprise;
    }

    /**
     * 获取自己的经纬度
     */
    public void getLocation(final Activity activity) {
        // Without location permission, an explanation dialog comes first; its confirm button
        // requests the permission. Location starts only when every requested permission is
        // granted. A partial grant or a cancel only shows a toast, and a permanent denial opens
        // the permission settings page.
        if (!XXPermissions.isGranted(activity, PermissionsUtils.locationPermissions)) {
            AlertDialog.Builder normalDialog = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
            normalDialog.setTitle("权限申请");
            normalDialog.setMessage("我们需要位置权限来获取您的位置信息进行定位等，请授予该权限以继续使用应用。");
            normalDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    XXPermissions.with(activity)
                            .permission(PermissionsUtils.locationPermissions)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        // The listener is set before startLocation so the first
                                        // fix is caught; only successful fixes overwrite lat and
                                        // lng, and failures keep the previous values.
                                        AMapLocationClientUtils.getUtils().setSingleTargeting();
                                        //设置定位回调监听
                                        AMapLocationClientUtils.getUtils().setLocationListener(location -> {
                                            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                                                setaMapLat(location.getLatitude());
                                                setaMapLng(location.getLongitude());
                                            }
                                        });
                                        AMapLocationClientUtils.getUtils().startLocation();
                                    } else {
                                        ToastUtils.getInstance().showWarningToast("部分权限获取失败");
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        XXPermissions.startPermissionActivity(activity, permissions);
                                    } else {
                                        ToastUtils.getInstance().showWarningToast("权限获取失败");
                                    }
                                }
                            });
                }
            });
            normalDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ToastUtils.getInstance().showWarningToast("权限获取失败");
                }
            });
            normalDialog.create().show();
        } else {
            // Same steps as the granted branch above, run directly when permission is already
            // held.
            AMapLocationClientUtils.getUtils().setSingleTargeting();
            //设置定位回调监听
            AMapLocationClientUtils.getUtils().setLocationListener(location -> {
                if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    setaMapLat(location.getLatitude());
                    setaMapLng(location.getLongitude());
                }
            });
            AMapLocationClientUtils.getUtils().startLocation();
        }
    }

    public void setShipment(Activity activity, String etGoodsWeight) {
        // State 4 is checked first so it gets its own message; any other state except 1 gets the
        // frozen-account message.
        if (Current.getMyUser().getState() == 4) {
            ToastUtils.getInstance().showWarningToast("您的账号被禁止承运，无法承运");
            return;
        }
        if (Current.getMyUser().getState() != 1) {
            ToastUtils.getInstance().showWarningToast("您的账号已被冻结，无法承运");
            return;
        }
        // After the numeric check, release type 2 also needs a non-empty entry. The entry must not
        // exceed the surplus: with surplus 20, "25" is rejected and "20" passes.
        if (!Utils.isNumber(etGoodsWeight)) {
            ToastUtils.getInstance().showWarningToast("请输入正确的吨位数");
            return;
        }
        //需要填写吨位信息
        if (getGoods().getReleaseType() == 2 && StringUtils.isEmpty(etGoodsWeight)) {
            ToastUtils.getInstance().showWarningToast("请输入您可以承运的吨数");
            return;
        }
        if (getGoods().getSurplusTons() < StringUtils.toFloat(etGoodsWeight)) {
            ToastUtils.getInstance().showWarningToast("吨数不能大于剩余吨数");
            return;
        }
        //显示阅读协议
        showProtocol(activity);
    }

    /**
     * 跳转至运输协议界面
     */
    private void showProtocol(Activity activity) {
        // Request code 101 is handled in CarriageActivity.onActivityResult, where result 102 sends
        // the shipment.
        Intent intent = new Intent(activity, ProtocolActivity.class);
        intent.putExtra("title", "运输协议");
        intent.putExtra("web_url", HttpPath.getProtocolurl(2));
        activity.startActivityForResult(intent, 101);
    }

    public void confirmShipping(double goodWeigth) {
        // Called only after the protocol screen returns 102; the result arrives through
        // confirmShipping or error.
        model.confirmShipping(goodWeigth);
    }

    /**
     * 错误信息提示dialog
     */
    public void showErrorCarriageDialog(Activity activity, String verifyMarketingRegulations, String type, String verifyGoodsLength, String length, String verifyGoodsWeight, String weight) {
        // Besides the listing and car values, the dialog shows the enterprise's required
        // assessment and the current user's driver assessment.
        ErrorCarriageDialog mDialog = new ErrorCarriageDialog(activity);
        mDialog.setItemText(verifyMarketingRegulations, type, verifyGoodsLength, length,
                verifyGoodsWeight, weight, getEnterprise().getRequiredriverAssess(), Current.getMyUser().getDriverAssess()).show();
    }
}
