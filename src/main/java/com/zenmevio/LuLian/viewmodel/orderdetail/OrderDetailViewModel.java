/*
 * Gives a view access to OrderDetailModel: it exposes the model's LiveData objects, stores the
 * order, goods and enterprise in the model's fields, and forwards each request to it. It also
 * holds view helpers. One asks for camera and file permissions before opening a single-image
 * picker. One posts a transport-start event before updating the order state. One formats the
 * goods' contact numbers into a coloured span on a TextView. The setters must run before the
 * requests that read those fields.
 */
package com.zenmevio.LuLian.viewmodel.orderdetail;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lwkandroid.imagepicker.ImagePicker;
import com.lwkandroid.imagepicker.data.ImagePickType;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Enterprise;
import com.zenmevio.LuLian.bean.Goods;
import com.zenmevio.LuLian.bean.Img;
import com.zenmevio.LuLian.bean.Orders;
import com.zenmevio.LuLian.bean.SaveJTSdkBean;
import com.zenmevio.LuLian.utils.PermissionsUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.xuexiang.xutil.common.StringUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailViewModel extends BaseViewModel<OrderDetailModel> {

    /**
     * These are the same instances the model sets, so results from model callbacks reach observers
     * here; model must already be non-null when these initializers run.
     */
    public MutableLiveData<Orders> orderDetail = model.orderDetail;
    public MutableLiveData<String> error = model.error;
    public MutableLiveData<Goods> goodsInfo = model.goodsInfo;
    public MutableLiveData<Enterprise> enterprise = model.enterprise;
    public MutableLiveData<String> orderState = model.orderState;
    public MutableLiveData<String> loadCarImg = model.loadCarImg;
    public MutableLiveData<Img> uploadImg = model.uploadImg;

    /**
     * Each call builds a fresh model with empty fields and LiveData.
     */
    @Override
    protected OrderDetailModel getModel() {
        return new OrderDetailModel();
    }

    public Orders getItem() {
        return model.item;
    }

    /**
     * Also feeds auth: it takes the state from its argument, but the id, images, plate and weight
     * it sends come from the item stored here.
     */
    public void setItem(Orders item) {
        model.item = item;
    }

    public Goods getGoods() {
        return model.goods;
    }

    /**
     * Must be set before getEnterpriseInfo or setTextColor, both of which dereference it.
     */
    public void setGoods(Goods goods) {
        model.goods = goods;
    }

    public Enterprise getEnterprise() {
        return model.mEnterprise;
    }

    public void setEnterprise(Enterprise enterprise) {
        model.mEnterprise = enterprise;
    }

    public void setImgPermissions(Activity activity) {
        // 没有获取到动态权限
        if (!XXPermissions.isGranted(activity, PermissionsUtils.imgPermissions)) {
            // 4: device default dark dialog theme
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, 4);
            alertDialog.setTitle("权限申请");
            alertDialog.setMessage("我们需要相机权限和文件访问权限来访问您的相机和文件，请授予该权限以继续使用应用。");
            alertDialog.setPositiveButton("确定", (dialogInterface, i) -> XXPermissions.with(activity).permission(PermissionsUtils.imgPermissions).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // all is false when only part of the set was granted; the picker then stays
                    // closed and the user is told to grant the rest in settings.
                    if (all) {
                        // 全部权限都同意
                        new ImagePicker().pickType(ImagePickType.MULTI).maxNum(1).start(activity, 100);
                    } else {
                        ToastUtils.getInstance().showErrorToast("当前应用缺少必要权限。请点击\"设置\" - \"权限\" - 打开所需权限后再使用此功能");
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // never is true when a permission was denied permanently, so asking again
                    // cannot work and the system permission settings page is opened for those
                    // permissions.
                    if (never) {
                        XXPermissions.startPermissionActivity(activity, permissions);
                    } else {
                        ToastUtils.getInstance().showWarningToast("权限获取失败");
                    }
                }
            }));

            // Cancelling only shows a warning; no permission request is made.
            alertDialog.setNegativeButton("取消", (dialogInterface, i) -> ToastUtils.getInstance().showWarningToast("权限获取失败"));
            alertDialog.create().show();

        } else {
            // 已有权限，直接选择图片
            new ImagePicker().pickType(ImagePickType.MULTI).maxNum(1).start(activity, 100);
        }
    }

    public void uploadImg(File file) {
        model.uploadImg(file);
    }

    /**
     * Posts the event first, so it goes out even if the state request later fails.
     */
    public void auth(Orders item) {
        SaveJTSdkBean saveJTSdkBean = new SaveJTSdkBean();
        saveJTSdkBean.setItem(item);
        saveJTSdkBean.setType(1);
        // Type 1, this remark and sdk type "0" mark the event as transport start for its
        // subscribers.
        saveJTSdkBean.setRemark("运输开始");
        saveJTSdkBean.setSdkType("0");

        EventBus.getDefault().post(saveJTSdkBean);

        model.setOrderState(item.getState());

    }

    public void deleteImg(String imgId) {
        model.deleteImg(imgId);
    }

    public void requestloadCarImg(String imgId) {
        model.requestloadCarImg(imgId);
    }

    public void getGoodsInfo() {
        model.getGoodsInfo();
    }

    public void getEnterpriseInfo() {
        model.getEnterpriseInfo();
    }

    public void requestOrderDetail(String orderId) {
        model.requestOrderDetail(orderId);
    }

    public void setTextColor(Activity activity, TextView contactInfor) {
        String phone = "";
        // The landline is used only when both code and number are present, e.g. code "0531" and
        // number "888" give "0531-888".
        if (!StringUtils.isEmpty(getGoods().getContactTelCode()) && !StringUtils.isEmpty(getGoods().getContactTel())) {
            phone = getGoods().getContactTelCode() + "-" + getGoods().getContactTel();
        }
        if (!StringUtils.isEmpty(phone)) {
            // With a mobile number too the text becomes "0531-888/139…"; with only a mobile number
            // it is that number alone, and with neither it is "".
            phone = StringUtils.isEmpty(getGoods().getContactPhone()) ? phone : String.format("%s/%s", phone, getGoods().getContactPhone());
        } else {
            phone = StringUtils.isEmpty(getGoods().getContactPhone()) ? "" : getGoods().getContactPhone();
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append(phone);

        // Marks where the mobile part begins; it is -1 when there is no "/".
        int firstLocation = phone.indexOf("/");

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The span only recolours the text and removes the underline; its onClick does
                // nothing.
                ds.setColor(activity.getResources().getColor(R.color.listen_button));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        };

        // In "0531-888/139…" the span runs from just past "/" to the end, colouring only the
        // mobile number; without "/" it starts at 0 and colours the whole text.
        builder.setSpan(clickableSpan, firstLocation + 1, phone.length(), 0);
        // A ClickableSpan gets touches only with LinkMovementMethod set.
        contactInfor.setMovementMethod(LinkMovementMethod.getInstance());
        contactInfor.setText(builder, TextView.BufferType.SPANNABLE);
        // A transparent highlight hides the colour a span would flash when pressed.
        contactInfor.setHighlightColor(ContextCompat.getColor(activity, R.color.colorTransparent));

    }
}
