/*
 * Exposes order data and actions to the order screens, passing each request on to an OrderModel
 * and sharing that model's LiveData objects directly with observers. Setters and auth/stop write
 * order fields into the model. auth and stop also post a SaveJTSdkBean on the default EventBus to
 * report the start (type 1) or end (type 2) of a transport. setImgPermissions gets camera and
 * storage permission, through an explanation dialog if needed, and then opens the multi-select
 * image picker with request code 100.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.order;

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
import com.zenmevio.LuLian.bean.Orders;
import com.zenmevio.LuLian.bean.SaveJTSdkBean;
import com.zenmevio.LuLian.utils.PermissionsUtils;
import com.zenmevio.LuLian.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderViewModel extends BaseViewModel<OrderModel> {
    /**
     * These initializers run after the BaseViewModel constructor and read its model field. Each
     * public LiveData is therefore the model's own object, not a copy, so whatever the model posts
     * reaches observers of these fields.
     */
    public MutableLiveData<List<Orders>> orderList=model.orderList;
    public MutableLiveData<String> error=model.error;
    public MutableLiveData<Integer> orderState=model.orderState;
    public MutableLiveData<String> cancelOrder=model.cancelOrder;
    public MutableLiveData<String> applyCancellation=model.applyCancellation;
    public MutableLiveData<String> loadCarImg=model.loadCarImg;
    public MutableLiveData<Img> uploadImg=model.uploadImg;
    public MutableLiveData<String> confirmOrder=model.confirmOrder;
    /**
     * Set by setImgPermissions before the picker or the permission dialog opens. It stays public
     * so callers can read which image type the last pick was for.
     */
    public int imgType=0;

    public void setOrderId(String id){
        model.id=id;
    }

    @Override
    protected OrderModel getModel() {
        return new OrderModel();
    }

    public void setSortType(String sortTye){
        model.sortType=sortTye;
    }

    public String getSortType(){
        return model.sortType;
    }

    public void setState(String state){
        model.state=state;
    }

    /**
     * pageRefresh is passed unchanged to the model, which decides paging from it.
     */
    public void getOrderList(boolean pageRefresh) {
        model.getOrderList(pageRefresh);
    }

    public void setHide(){
        model.setHide();
    }

    public void uploadImg(int type,String img){
        model.uploadImg(type,img);
    }

    /**
     * If the image permissions are missing, a dark dialog asks first. Confirming requests them
     * through XXPermissions, and cancelling only shows a warning toast. If they are already
     * granted, the picker opens at once. Every path that opens the picker uses request code 100
     * and allows up to max images, so the result arrives in the activity's onActivityResult.
     */
    public void setImgPermissions(Activity activity, int type, int max){
        imgType=type;

        if (!XXPermissions.isGranted(activity, PermissionsUtils.imgPermissions)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity,AlertDialog.THEME_DEVICE_DEFAULT_DARK);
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
                                    // all is false when only part of the requested permissions was
                                    // granted; the picker then stays closed and an error toast
                                    // explains how to enable them.
                                    if (all) {
                                        if(type==1){
                                            new ImagePicker().pickType(ImagePickType.MULTI)
                                                    .maxNum(max).start(activity, 100);
                                        }else {
                                            new ImagePicker().pickType(ImagePickType.MULTI)
                                                    .maxNum(max).start(activity, 100);
                                        }
                                    }else {
                                        ToastUtils.getInstance().showErrorToast("当前应用缺少必要权限。请点击\"设置\" - \"权限\" - 打开所需权限后再使用此功能");
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // never means the user chose not to be asked again, so the
                                    // system permission settings page for these permissions is
                                    // opened instead of a toast.
                                    if(never){
                                        XXPermissions.startPermissionActivity(activity, permissions);
                                    }else {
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
            builder.create().show();
        }else {
            if(type==1){
                new ImagePicker().pickType(ImagePickType.MULTI)
                        .maxNum(max).start(activity, 100);
            }else {
                new ImagePicker().pickType(ImagePickType.MULTI)
                        .maxNum(max).start(activity, 100);
            }
        }
    }


    public void setLoadCarImgId(String loadCarImgId){
        model.loadCarImgId=loadCarImgId;
    }

    public String getLoadCarImgId(){
        return model.loadCarImgId;
    }

    /**
     * Copies the order's ids, image ids, release type, weight and rear plate into the model before
     * setOrderState runs, so that call works on this order's values.
     */
    public void auth(Orders orders){

        model.id=orders.getId();
        model.loadCarImgId=orders.getLoadCarImgId();
        model.receiptImgId=orders.getReceiptImgId();
        model.releaseType=orders.getReleaseType();
        model.goodWeight=orders.getGoodWeight();
        model.rearPlateNum=orders.getRearPlateNum();
        model.setOrderState(orders.getState());

        // Reports the start of transport: event type 1 with sdkType "0", carrying the whole order
        // for whoever subscribes on EventBus.
        SaveJTSdkBean jtSdkBean1=new SaveJTSdkBean();
        jtSdkBean1.setItem(orders);
        jtSdkBean1.setType(1);
        jtSdkBean1.setRemark("运输开始");
        jtSdkBean1.setSdkType("0");
        EventBus.getDefault().post(jtSdkBean1);

    }

    /**
     * type 1 ends transport: it copies the order fields (without rearPlateNum) and calls
     * setOrderState, with sdkType "1". type 2 sends a driver cancellation with reason reText, with
     * sdkType "2". Any other type still posts the event, but with no remark or sdkType set.
     */
    public void stop(Orders orders,int type,String reText){
        SaveJTSdkBean jtSdkBean1=new SaveJTSdkBean();

        if(type==1){
            model.id=orders.getId();
            model.loadCarImgId=orders.getLoadCarImgId();
            model.receiptImgId=orders.getReceiptImgId();
            model.releaseType=orders.getReleaseType();
            model.goodWeight=orders.getGoodWeight();
            model.setOrderState(orders.getState());
            jtSdkBean1.setRemark("运输结束");
            jtSdkBean1.setSdkType("1");
        }else if(type==2){
            model.setOrdersCancelling(orders.getId(),reText);
            jtSdkBean1.setRemark("司机自主取消运单");
            jtSdkBean1.setSdkType("2");
        }
        // Set on every branch, so each stop event carries the order and event type 2.
        jtSdkBean1.setItem(orders);
        jtSdkBean1.setType(2);
        EventBus.getDefault().post(jtSdkBean1);

    }


    public void setCancelOrder(Orders orders){
        // Cancelling needs both the order id and the goods id of the order.
        model.setCancelOrder(orders.getId(),orders.getGoodsId());
    }

    public void deleteImg(String imgId){
        model.deleteImg(imgId);
    }

    public void requestloadCarImg(String loadCarImgId){
        model.requestloadCarImg(loadCarImgId);
    }

    public void upLocation(double lat,double lng){
        model.upLocation(lat,lng);
    }

    public void confirmOrder(Orders orders){
        model.confirmOrder(orders);
    }


}
