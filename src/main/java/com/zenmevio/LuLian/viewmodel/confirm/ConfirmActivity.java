/*
 * Lets the user pick a car and a driver for an order and confirm carriage of it. The order arrives
 * in the intent. The car picker (request 1001) and, for user type 2, the driver picker (request
 * 1002) return their choices to onActivityResult, while for user type 1 the driver record is
 * fetched from the server. Each picker choice updates the shared carId, driverId and stored car
 * specs, then re-runs the requirement check that enables or disables the confirm button.
 * Confirming checks the account state and ids and opens the transport protocol (request 101); only
 * a 102 result from it sends the confirmation, whose success posts two EventBus strings and closes
 * the screen.
 */
package com.zenmevio.LuLian.viewmodel.confirm;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Car;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.InfoDesc;
import com.zenmevio.LuLian.bean.Orders;
import com.zenmevio.LuLian.bean.Owner;
import com.zenmevio.LuLian.databinding.ActivityConfirmBinding;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.DictionaryUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.utils.dialogutils.ErrorCarriageDialog;
import com.zenmevio.LuLian.utils.dialogutils.NormalDialog;
import com.zenmevio.LuLian.viewmodel.car.CarsActivity;
import com.zenmevio.LuLian.viewmodel.drivers.DriversActivity;
import com.zenmevio.LuLian.viewmodel.protocol.ProtocolActivity;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.net.JsonUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 描述：确认承运界面
 * </p>
 */
public class ConfirmActivity extends BaseVMActivity<ActivityConfirmBinding, ConfirmViewModel> {
    /**
     * Order passed in under "orderInfo"; its infoDesc JSON holds the required car type and length
     * that verificationCar checks against.
     */
    private Orders item;
    /**
     * Stays empty until a car is chosen; the confirm click refuses to proceed while this or
     * driverId is empty.
     */
    private String carId = "";
    private String driverId = "";
    /**
     * Specs of the currently selected car, kept so that a later driver change can re-run the
     * requirement check against that car; they stay 0 until a car is picked.
     */
    private int selCarTypeId;
    private int selCarLengthId;
    private int selCarLoad;

    @Override
    protected ActivityConfirmBinding inflateViewBinding() {
        return ActivityConfirmBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ConfirmViewModel createVM() {
        return new ViewModelProvider(this).get(ConfirmViewModel.class);
    }

    @Override
    public void init() {
        initView();
        item = (Orders) getIntent().getSerializableExtra("orderInfo");
        if (ObjectUtils.isNotEmpty(item)) {
            // infoDesc is a JSON string parsed into InfoDesc; its car type and length are shown as
            // the requirement the chosen car must meet.
            InfoDesc infoDesc = JsonUtil.fromJson(item.getInfoDesc(), InfoDesc.class);
            binding.tvSelectModel.setText(infoDesc.getCarType());
            binding.tvChooseCaptain.setText(infoDesc.getCarLength());
        }
        // For user type 1 the driver record comes from the server and fills driverId through the
        // driverInfo observer.
        if (Current.getMyUser().getUserType() == 1) {//司机
            vm.getDriverInfo();
        }
        // Registered after getDriverInfo is started; LiveData still hands its latest value to an
        // observer once the activity is active.
        initObserve();
    }

    public void initView() {
        //标题栏
        binding.stTitle.setMainTitle("确认承运");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(view -> finish());

        //监听点击事件
        binding.tvSelectVehicle.setOnClickListener(onClickListener);
        binding.tvChooseDriver.setOnClickListener(onClickListener);
        binding.btConfirm.setOnClickListener(onClickListener);
    }

    /**
     * <p>
     * 描述：控件点击事件监听
     * </p>
     */
    private final View.OnClickListener onClickListener = v -> {
        // All three views share this listener, so one double-click guard covers them.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvSelectVehicle:
                startActivityForResult(new Intent(this, CarsActivity.class), 1001);
                break;
            case R.id.tvChooseDriver:
                // Other user types get no picker here; their driverId comes from the driverInfo
                // observer.
                if (Current.getMyUser().getUserType() == 2) {
                    startActivityForResult(new Intent(this, DriversActivity.class), 1002);
                }
                break;
            case R.id.btConfirm:
                // Only account state 1 may proceed: state 4 gets the forbidden message and any
                // other state the frozen one.
                if (Current.getMyUser().getState() == 4) {
                    ToastUtils.getInstance().showWarningToast("您的账号被禁止承运，无法承运");
                    return;
                } else if (Current.getMyUser().getState() != 1) {
                    ToastUtils.getInstance().showWarningToast("您的账号已被冻结，无法承运");
                    return;
                }
                // The button is normally enabled only once both ids are set, but this check also
                // covers the order id.
                if (StringUtils.isEmpty(item.getId()) || StringUtils.isEmpty(driverId) || StringUtils.isEmpty(carId)) {
                    ToastUtils.getInstance().showErrorToast("数据错误，请稍后再试");
                    return;
                }
                // Nothing is sent yet; confirmation waits for the protocol screen's result.
                showProtocol();
                break;
        }
    };

    /**
     * <p>
     * 描述：展示运输协议
     * </p>
     */
    private void showProtocol() {
        Intent intent = new Intent(this, ProtocolActivity.class);
        intent.putExtra("title", "运输协议");
        intent.putExtra("web_url", HttpPath.getProtocolurl(2));

        // Request 101 is handled first in onActivityResult, where result code 102 counts as
        // agreement.
        startActivityForResult(intent, 101);
    }

    private void initObserve() {
        vm.error.observe(this, s -> {
            loading.dismiss();
            ToastUtils.getInstance().showErrorToast(s);
        });
        vm.confirmOrder.observe(this, s -> {
            loading.dismiss();
            ToastUtils.getInstance().showSuccessToast("确认车辆与司机成功");
            // Posted as plain strings, so subscribers elsewhere must match these exact values.
            EventBus.getDefault().post("noLocation");
            EventBus.getDefault().post("orderRefresh");
            finish();
        });
        vm.driverInfo.observe(this, user -> {
            driverId = user.getId();
            // Without a real name the label falls back to a hint, but driverId is set either way.
            if (!StringUtils.isEmpty(user.getTrueName())) {
                binding.tvChooseDriver.setText(user.getTrueName());
            } else {
                binding.tvChooseDriver.setHint("请选择司机");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than 102, including backing out, only shows a warning; no confirmation
        // is sent.
        if (requestCode == 101) {//协议
            if (resultCode == 102) {
                loading.show();
                vm.confirmOrder(item.getId(), carId, driverId);
            } else {
                ToastUtils.getInstance().showWarningToast("请阅读并同意运输协议");
            }
        }
        // Any RESULT_OK with data whose request code is not 1001 is read as a driver or owner
        // selection, which is how request 1002 from the driver picker arrives.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1001) {//选择车辆
                showSelectCar((Car) data.getSerializableExtra("selectCar"));
            } else {//选择司机或车主
                Owner owner = (Owner) data.getSerializableExtra("selectDriverCarOwner");
                driverId = owner.getDriverId();
                binding.tvChooseDriver.setText(owner.getTrueName());
                binding.tvChooseDriver.setTextColor(getResources().getColor(R.color.color_171F39));
                showSelectDriver(owner);
            }
        }
    }

    /**
     * <p>
     * 描述：展示选中使用的车辆
     * </p>
     *
     * @param item 选中的车辆
     */
    private void showSelectCar(Car item) {
        // The dialog is offered only to user type 2 when the car already has a bound driver; in
        // every other case the car is taken directly.
        if (!StringUtils.isEmpty(item.getDriverId())) {
            if (Current.getMyUser().getUserType() == 2) {
                NormalDialog dialog = new NormalDialog(this);
                dialog.setContent(String.format("该车辆绑有司机:%s，是否确认该司机承运", item.getDriverName()));
                dialog.setNames(new String[]{"取消", "确认"});
                dialog.setOnItemsClickListener((text, position) -> {
                    // Position 1 is the confirm button, and only then is the bound driver adopted;
                    // with either button the car itself is still selected and checked.
                    if (position == 1) {
                        driverId = item.getDriverId();
                        binding.tvChooseDriver.setText(item.getDriverName());
                    }
                    carId = item.getId();
                    binding.tvSelectVehicle.setText(item.getCarNum());
                    //判断车辆是否符合运输要求
                    operateCar(item.getCarTypeId(), item.getCarLengthId(), item.getLdTn());
                });
                dialog.show();
            } else {
                carId = item.getId();
                binding.tvSelectVehicle.setText(item.getCarNum());
                //判断车辆是否符合运输要求
                operateCar(item.getCarTypeId(), item.getCarLengthId(), item.getLdTn());
            }
        } else {
            carId = item.getId();
            binding.tvSelectVehicle.setText(item.getCarNum());
            //判断车辆是否符合运输要求
            operateCar(item.getCarTypeId(), item.getCarLengthId(), item.getLdTn());
        }
    }

    /**
     * <p>
     * 描述：展示选中的司机
     * </p>
     *
     * @param item 选择的司机
     */
    private void showSelectDriver(Owner item) {
        // Mirrors showSelectCar: user type 2 may adopt the driver's bound car through a dialog.
        if (!StringUtils.isEmpty(item.getCarId())) {//该司机有绑定车辆
            if (Current.getMyUser().getUserType() == 2) {
                NormalDialog dialog = new NormalDialog(this);
                dialog.setContent(String.format("该司机有绑定车辆:%s，是否使用该车辆", item.getCarNum()));
                dialog.setNames(new String[]{"取消", "确认"});
                dialog.setOnItemsClickListener((text, position) -> {
                    // On confirm the bound car replaces the selection and its specs are stored; on
                    // cancel the check below runs against the previously selected car's stored
                    // specs.
                    if (position == 1) {
                        carId = item.getCarId();
                        selCarTypeId = item.getCarTypeId();
                        selCarLengthId = item.getCarLengthId();
                        selCarLoad = item.getCarLoadWeight();
                        binding.tvSelectVehicle.setText(item.getCarNum());
                    }
                    driverId = item.getDriverId();
                    binding.tvChooseDriver.setText(item.getTrueName());
                    //判断车辆是否符合运输要求
                    setIsOperate(selCarTypeId, selCarLengthId, selCarLoad);
                });
                dialog.show();
            } else {
                // Here the check uses the specs of the driver's bound car, but carId and the
                // stored specs stay unchanged.
                driverId = item.getDriverId();
                binding.tvChooseDriver.setText(item.getTrueName());
                //判断车辆是否符合运输要求
                setIsOperate(item.getCarTypeId(), item.getCarLengthId(), item.getCarLoadWeight());
            }
        } else {
            // With no bound car, the driver is checked against the stored specs of the currently
            // selected car.
            driverId = item.getDriverId();
            binding.tvChooseDriver.setText(item.getTrueName());
            //判断车辆是否符合运输要求
            setIsOperate(selCarTypeId, selCarLengthId, selCarLoad);
        }
    }

    /**
     * <p>
     * 描述：判断车辆是否符合运输要求
     * </p>
     *
     * @param carTypeId    车辆类型ID
     * @param carLengthId  车长ID
     * @param carLoadSrt   车辆载重
     */
    private void operateCar(int carTypeId, int carLengthId, int carLoad) {
        // Storing the specs first lets showSelectDriver re-check the same car later.
        selCarTypeId = carTypeId;
        selCarLengthId = carLengthId;
        selCarLoad = carLoad;
        setIsOperate(carTypeId, carLengthId, carLoad);
    }

    /**
     * The button text tells the user why confirming is unavailable whenever the check fails.
     */
    private void setIsOperate(int carTypeId, int carLengthId, int carLoadSrt) {
        // verificationCar runs before the id checks, so a mismatch dialog can appear even while
        // the driver is not chosen yet.
        if (verificationCar(carTypeId, carLengthId, carLoadSrt) && !StringUtils.isEmpty(carId) && !StringUtils.isEmpty(driverId)) {
            binding.btConfirm.setEnabled(true);
            binding.btConfirm.setText("确认承运");
        } else {
            binding.btConfirm.setEnabled(false);
            binding.btConfirm.setText("请选择车辆和司机");
        }
    }

    /**
     * <p>
     * 描述：判断车辆是否符合运输要求
     * </p>
     *
     * @param carTypeId    车辆类型ID
     * @param carLengthId  车辆车长ID
     * @param loadWeight   车辆载重
     * @return 是否符合运输要求
     */
    private boolean verificationCar(int carTypeId, int carLengthId, int loadWeight) {
        // Ids are turned into display names through the dictionary; a missing name becomes "0",
        // which never equals a required type and fails any length requirement above 0.
        String carType = StringUtils.isEmpty(DictionaryUtils.getNameFroId(carTypeId)) ? "0" : DictionaryUtils.getNameFroId(carTypeId);
        String carLength = StringUtils.isEmpty(DictionaryUtils.getNameFroId(carLengthId)) ? "0" : DictionaryUtils.getNameFroId(carLengthId);
        // Parsed again from the order's JSON on every call.
        InfoDesc infoDesc = JsonUtil.fromJson(item.getInfoDesc(), InfoDesc.class);
        String goodType = infoDesc.getCarType();
        // Strips the metre suffix so the requirement can be parsed as a number: "4.2米" becomes
        // "4.2".
        String goodCarLength = infoDesc.getCarLength().replace("米", "");
        String goodWeight = StringUtils.toString(item.getGoodWeight());

        //车型不符
        if (!goodType.equals("不限") && !goodType.equals(carType)) {
            showErrorCarriageDialog(goodType, carType, goodCarLength, carLength, goodWeight, String.valueOf(loadWeight));
            return false;
        }
        //车长不符
        if (!goodCarLength.equals("不限") && Float.parseFloat(goodCarLength) > Float.parseFloat(carLength)) {
            showErrorCarriageDialog(goodType, carType, goodCarLength, carLength, goodWeight, String.valueOf(loadWeight));
            return false;
        }
        // Load weight is never compared; it only appears in the mismatch dialog.
        return true;
    }

    /**
     * <p>
     * 描述：显示车辆不符合要求弹框
     * </p>
     *
     * @param neededType   需要车型
     * @param carType      车辆车型
     * @param neededLength 需要车长
     * @param carLength    车辆车长
     * @param neededWeight 需要载重
     * @param carLoadWt    车辆载重
     */
    private void showErrorCarriageDialog(String neededType, String carType, String neededLength, String carLength, String neededWeight, String carLoadWt) {
        // Shows the required and actual value for each requirement so the user can see which one
        // failed.
        new ErrorCarriageDialog(this).setItemText(neededType, carType, neededLength, carLength, neededWeight, carLoadWt, 0, 0).show();
    }
}
