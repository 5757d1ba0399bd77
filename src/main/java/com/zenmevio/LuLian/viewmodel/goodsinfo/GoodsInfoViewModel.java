/*
 * Links the goods detail screen to its model by re-exposing the model's LiveData and reading and
 * writing its cached goods and enterprise. On top of that it adds two screen helpers. setTextColor
 * turns the goods' contact fields into a coloured phone string. getPosition asks for location
 * permission, then takes a single fix and shows the distance to the enterprise. Both helpers read
 * the cached goods or enterprise, so they must run after those are cached.
 */
package com.zenmevio.LuLian.viewmodel.goodsinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.maps.model.LatLng;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Enterprise;
import com.zenmevio.LuLian.bean.Goods;
import com.zenmevio.LuLian.utils.AMapLocationClientUtils;
import com.zenmevio.LuLian.utils.PermissionsUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.maps.DrivingRouteOverlay;
import com.xuexiang.xutil.common.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class GoodsInfoViewModel extends BaseViewModel<GoodsInfoModel> {
    /**
     * These are the model's own LiveData objects, so values the model sets reach observers of
     * these fields.
     */
    public MutableLiveData<Goods> goodsInfo=model.goodsInfo;
    public MutableLiveData<Enterprise> enterpriseInfo=model.enterpriseInfo;
    public MutableLiveData<String> error=model.error;


    @Override
    protected GoodsInfoModel getModel() {
        return new GoodsInfoModel();
    }

    public Goods getInfo() {
        return model.info;
    }

    public void setInfo(Goods info) {
        model.info = info;
    }

    public Enterprise getEnterprise() {
        return model.enterprise;
    }

    public void setEnterprise(Enterprise mEnterprise) {
        model.enterprise = mEnterprise;
    }

    public void getGoodsInfo(String id){
        model.getGoodsInfo(id);
    }

    public void getEnterprise(String id){
        model.getEnterprise(id);
    }

    /**
     * Joins province, city, area and street with no separator; the goods must be cached, which the
     * screen checks before calling.
     */
    public String getStartingPoint(){
        return String.format("%s%s%s%s",getInfo().getFromProvinceName(),getInfo().getFromCityName(),getInfo().getFromAreaName(),getInfo().getFromAddress());
    }

    public void setTextColor(Activity activity, TextView tv){
        // Builds code-tel when both parts exist, appends /phone when a mobile number exists too,
        // and otherwise falls back to the mobile alone; with no numbers the string stays empty.
        String contactTel="";
        if (!StringUtils.isEmpty(getInfo().getContactTelCode()) && !StringUtils.isEmpty(getInfo().getContactTel())){
            contactTel=String.format("%s-%s",getInfo().getContactTelCode(),getInfo().getContactTel());
        }
        if (!StringUtils.isEmpty(contactTel)){
            if (!StringUtils.isEmpty(getInfo().getContactPhone())){
                contactTel=String.format("%s/%s", contactTel, getInfo().getContactPhone());
            }
        }else {
            if (!StringUtils.isEmpty(getInfo().getContactPhone())){
                contactTel=getInfo().getContactPhone();
            }
        }
        SpannableStringBuilder style=new SpannableStringBuilder();
        style.append(contactTel);
        // With no slash, indexOf gives -1 and the span starts at 0, covering the whole string; for
        // "A-B/C" the slash is at 3, so the span covers only "C" from 4 to 5.
        int index=contactTel.indexOf("/");
        ClickableSpan click=new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Colours the span and drops the underline a clickable span gets by default; the
                // span's own click does nothing.
                ds.setColor(activity.getResources().getColor(R.color.listen_button));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        };
        style.setSpan(click,index+1,contactTel.length(), 0);
        // LinkMovementMethod lets the span receive touches, and the transparent highlight hides
        // the pressed-state background.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(style, TextView.BufferType.SPANNABLE);
        tv.setHighlightColor(ContextCompat.getColor(activity,R.color.colorTransparent));
    }

    public void getPosition(Activity activity, TextView tv){
        // Without location permission, a rationale dialog asks first and confirming requests it.
        // The distance is measured only if every requested permission is granted, and a permanent
        // denial opens the system permission page instead.
        if (!XXPermissions.isGranted(activity,PermissionsUtils.locationPermissions)){
            AlertDialog.Builder builder=new AlertDialog.Builder(activity,AlertDialog.THEME_DEVICE_DEFAULT_DARK);
            builder.setTitle("权限申请");
            builder.setMessage("我们需要位置权限来获取您的位置信息进行定位等，请授予该权限以继续使用应用。");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    XXPermissions.with(activity)
                            .permission(PermissionsUtils.locationPermissions)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        enterpriseDistance(tv);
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
            // Cancelling only shows a warning, and the distance field keeps its previous text.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ToastUtils.getInstance().showWarningToast("权限获取失败");
                }
            });
            builder.create().show();
            return;
        }
        enterpriseDistance(tv);

    }

    private void enterpriseDistance(TextView tv){
        AMapLocationClientUtils utils=AMapLocationClientUtils.getUtils();
        // Configures the shared location client for a single fix before registering the listener
        // and starting it.
        utils.setSingleTargeting();
        utils.setLocationListener(aMapLocation -> {
            // An error code of 0 means the fix succeeded; any other code shows that the position
            // is unavailable.
            if (aMapLocation.getErrorCode()==0){
                // 事例化起点
                LatLng startPoint = new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                // 事例化终点
                LatLng endPoint = new LatLng(getEnterprise().getaMapLat(),getEnterprise().getaMapLng());
                // The distance is divided by 1000, shown in kilometres and rounded half-up to two
                // places, so 12345.678 becomes 12.35; the enterprise is read when the fix arrives,
                // so it must be cached by then.
                double distance = DrivingRouteOverlay.calculateDistance(startPoint, endPoint)/1000;
                BigDecimal b = new BigDecimal(distance);
                distance = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                tv.setText( String.format("当前距离企业%s公里",distance));
            }else {
                tv.setText( "无法获取您的定位信息");
            }
        });
        utils.startLocation();
    }
}
