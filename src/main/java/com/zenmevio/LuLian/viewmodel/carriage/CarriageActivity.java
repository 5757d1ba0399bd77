/*
 * Screen where the user confirms carrying a goods listing: it takes the goods and enterprise from
 * the intent, lets the user pick a car and a driver on child screens, checks the car against the
 * listing, and submits. The chosen car and driver ids live in the view model's model. Each pick
 * ends in setIsOperate, which enables the submit button only when verificationCar passes and both
 * ids are set. Submitting runs the view model's account and tonnage checks, then opens the
 * protocol screen with request code 101. Its result code 102 sends the shipment request, and the
 * success LiveData then closes the screen. Location is fetched at start when GPS is on, and the
 * location client is stopped in destroy.
 */
package com.zenmevio.LuLian.viewmodel.carriage;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Car;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.Enterprise;
import com.zenmevio.LuLian.bean.Goods;
import com.zenmevio.LuLian.bean.InfoDesc;
import com.zenmevio.LuLian.bean.Owner;
import com.zenmevio.LuLian.databinding.ActivityCarriageBinding;
import com.zenmevio.LuLian.utils.AMapLocationClientUtils;
import com.zenmevio.LuLian.utils.DictionaryUtils;
import com.zenmevio.LuLian.utils.MoneyTextWatcher;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.utils.dialogutils.GPSDialog;
import com.zenmevio.LuLian.utils.dialogutils.NormalDialog;
import com.zenmevio.LuLian.viewmodel.car.CarsActivity;
import com.zenmevio.LuLian.viewmodel.drivers.DriversActivity;

import java.text.NumberFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CarriageActivity extends BaseVMActivity<ActivityCarriageBinding, CarriageViewModel> {

    @Override
    protected ActivityCarriageBinding inflateViewBinding() {
        return ActivityCarriageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CarriageViewModel createVM() {
        return new ViewModelProvider(this).get(CarriageViewModel.class);
    }

    @Override
    public void init() {
        // Both extras are read as Serializable Goods and Enterprise; if either is absent, initView
        // shows a toast and finishes.
        vm.setGoods((Goods) getIntent().getSerializableExtra("goods"));
        vm.setEnterprise((Enterprise) getIntent().getSerializableExtra("enterprise"));
        // initView may request driver info before setObserve attaches its observers; LiveData
        // hands a new observer its latest value, so a result that arrives first is still shown.
        initView();
        setObserve();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 is the transport protocol screen opened by
        // CarriageViewModel.showProtocol. Result 102 sends the shipment with the entered weight;
        // result 103 only warns the user to read and agree to the protocol.
        if (requestCode == 101) {
            if (resultCode == 102) {
                loading.show();
                String goodsWeigth = binding.etGoodsWeight.getText().toString();
                // The weight text has already passed Utils.isNumber in
                // CarriageViewModel.setShipment, because the protocol screen is only opened after
                // that check.
                vm.confirmShipping(Double.parseDouble(goodsWeigth));
            }
            if (resultCode == 103) {
                ToastUtils.getInstance().showWarningToast("请阅读并同意运输协议");
            }
        }
        // Code 1001 is the CarsActivity pick; any other request code with RESULT_OK and data is
        // read as the driver pick from DriversActivity (1002).
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1001) {
                showSelectCar((Car) data.getSerializableExtra("selectCar"));
            } else {
                showSelectDriver((Owner) data.getSerializableExtra("selectDriverCarOwner"));
            }
        }
    }

    public void initView() {
        // The weight field's watcher uses two digits, matching the two-place rounding in
        // CarriageModel.confirmShipping.
        binding.etGoodsWeight.addTextChangedListener(new MoneyTextWatcher(binding.etGoodsWeight).setDigits(2));
        binding.stTitle.setMainTitle("确认承运");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(view -> finish());
        // Every later step reads goods and enterprise, so the screen closes without them; the
        // return stops the remaining setup from running after finish().
        if (vm.getGoods() == null || vm.getEnterprise() == null) {
            ToastUtils.getInstance().showWarningToast("货源信息错误，请重试");
            finish();
            return;
        }
        // For release type 1 the weight is fixed to the remaining tonnage and the row is hidden,
        // e.g. surplus 30.5 fills "30.5". Otherwise the row is shown, unless receiptUploadPos is
        // non-empty and lacks "1". For example "2,3" hides the row and sets "0", while "1,2" shows
        // it.
        if (vm.getGoods().getReleaseType() == 1) {
            binding.etGoodsWeight.setText(String.valueOf(vm.getGoods().getSurplusTons()));
            binding.lyGoodsWeight.setVisibility(View.GONE);
        } else {
            if (!StringUtils.isEmpty(vm.getEnterprise().getReceiptUploadPos())) {
                if (!vm.getEnterprise().getReceiptUploadPos().contains("1")) {
                    binding.lyGoodsWeight.setVisibility(View.GONE);
                    binding.etGoodsWeight.setText("0");
                } else {
                    binding.lyGoodsWeight.setVisibility(View.VISIBLE);
                }
            } else {
                binding.lyGoodsWeight.setVisibility(View.VISIBLE);
            }
        }
        // Only user type 1 loads its own driver record; the driverInfo observer then fills
        // driverId and the driver label.
        if (Current.getMyUser().getUserType() == 1) {
            vm.getDriverInfo();
        }
        //获取地址信息
        showGPSDialog();
        // onClickListener is a field set when the activity is constructed, so it already exists
        // when init runs.
        binding.tvSelectCar.setOnClickListener(onClickListener);
        binding.tvSelectDriver.setOnClickListener(onClickListener);
        binding.btSubmit.setOnClickListener(onClickListener);
    }

    private void showGPSDialog() {
        // 创建位置管理器
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // 判断是否开启了GPS定位功能
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // With GPS off only the dialog shows and no location is requested here, so the model's
        // aMapLat and aMapLng stay at 0 unless set later.
        if (!gps) {
            GPSDialog gpsDialog = new GPSDialog(this);
            gpsDialog.show();
        } else {
            //获取地址信息
            vm.getLocation(this);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Releases the shared AMap location client that getLocation configured and started.
        AMapLocationClientUtils.getUtils().stopLocation();
        AMapLocationClientUtils.getUtils().destroyLocation();
    }

    private void setObserve() {
        vm.driverInfo.observe(this, user -> {
            // driverId is stored even when trueName is empty; in that case only the hint is shown.
            vm.setDriverId(user.getId());
            if (!StringUtils.isEmpty(user.getTrueName())) {
                binding.tvSelectDriver.setText(user.getTrueName());
            } else {
                binding.tvSelectDriver.setHint("请选择司机");
            }
        });
        vm.confirmShipping.observe(this, s -> {
            // Dismisses the loading dialog shown in onActivityResult, posts two string events to
            // EventBus subscribers, then closes the screen.
            loading.dismiss();
            ToastUtils.getInstance().showSuccessToast("提交承运信息成功");
            EventBus.getDefault().post("orderRefresh");
            EventBus.getDefault().post("ShipmentSuccess");
            finish();
        });
        // Any failed request in the model reports through error, so the loading dialog is
        // dismissed here too.
        vm.error.observe(this, error -> {
            loading.dismiss();
            ToastUtils.getInstance().showErrorToast(error);
        });
    }

    //点击事件
    private final View.OnClickListener onClickListener = v -> {
        // Rapid repeat taps are dropped so that a second child screen or a second submit is not
        // started.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvSelectCar:
                Intent intent = new Intent(this, CarsActivity.class);
                // Forwards the enterprise's isRestrictVehicles flag to the car list.
                intent.putExtra("isRestrictVehicles", vm.getEnterprise().getIsRestrictVehicles());
                startActivityForResult(intent, 1001);
                break;
            case R.id.tvSelectDriver:
                // Only user type 2 opens the driver list; for other types the tap does nothing.
                if (Current.getMyUser().getUserType() == 2) {
                    startActivityForResult(new Intent(this, DriversActivity.class), 1002);
                }
                break;
            case R.id.btSubmit:
                String etGoodsWeight = binding.etGoodsWeight.getText().toString();
                // Both ids start as "" in CarriageModel, so submitting before a car and a driver
                // are chosen only shows an error toast.
                if (StringUtils.isEmpty(vm.getGoods().getId()) || StringUtils.isEmpty(vm.getDriverId()) || StringUtils.isEmpty(vm.getCarId())) {
                    ToastUtils.getInstance().showErrorToast("数据错误，请稍后再试");
                    return;
                }
                // setShipment sends nothing itself; it validates and opens the protocol screen,
                // and the request goes out from onActivityResult.
                vm.setShipment(this, etGoodsWeight);
                break;
        }
    };

    /**
     * 选择车
     */
    private void showSelectCar(Car carsBeans) {
        // For user type 2, a car with a bound driver asks whether that driver should carry. Index
        // 1 (confirm) also sets the driver, and either button still sets the car. Other user
        // types, and cars without a driver, set only the car.
        if (!StringUtils.isEmpty(carsBeans.getDriverId())) {
            if (Current.getMyUser().getUserType() == 2) {
                NormalDialog normalDialog = new NormalDialog(this);
                normalDialog.setContent(String.format("该车辆绑有司机:%s，是否确认该司机承运", carsBeans.getDriverName()));
                normalDialog.setNames(new String[]{"取消", "确认"});
                normalDialog.setOnItemsClickListener((text, i) -> {
                    if (i == 1) {
                        vm.setDriverId(carsBeans.getDriverId());
                        binding.tvSelectDriver.setText(carsBeans.getDriverName());
                    }
                    vm.setCarId(carsBeans.getId());
                    binding.tvSelectCar.setText(carsBeans.getCarNum());
                    // operateCar remembers the car's type, length and load so that a later driver
                    // pick can rerun the check against it.
                    operateCar(carsBeans.getCarTypeId(), carsBeans.getCarLengthId(), carsBeans.getLdTn());
                });
                normalDialog.show();
            } else {
                vm.setCarId(carsBeans.getId());
                binding.tvSelectCar.setText(carsBeans.getCarNum());
                operateCar(carsBeans.getCarTypeId(), carsBeans.getCarLengthId(), carsBeans.getLdTn());
            }
        } else {
            vm.setCarId(carsBeans.getId());
            binding.tvSelectCar.setText(carsBeans.getCarNum());
            operateCar(carsBeans.getCarTypeId(), carsBeans.getCarLengthId(), carsBeans.getLdTn());
        }
    }

    /**
     * 选择司机认证车
     */
    private void showSelectDriver(Owner driverInfoBeans) {
        // Mirrors showSelectCar: for user type 2, a driver with a bound car asks whether to use
        // it. Confirming sets the car and replaces the remembered specs; cancelling keeps the
        // specs of the car picked earlier. Either way the driver is set and the check reruns.
        if (!StringUtils.isEmpty(driverInfoBeans.getCarId())) {
            if (Current.getMyUser().getUserType() == 2) {
                NormalDialog normalDialog = new NormalDialog(this);
                normalDialog.setContent(String.format("该司机有绑定车辆:%s，是否使用该车辆", driverInfoBeans.getCarNum()));
                normalDialog.setNames(new String[]{"取消", "确认"});
                normalDialog.setOnItemsClickListener((text, i) -> {
                    if (i == 1) {
                        vm.setCarId(driverInfoBeans.getCarId());
                        binding.tvSelectCar.setText(driverInfoBeans.getCarNum());
                        selectedCarTypeId = driverInfoBeans.getCarTypeId();
                        selectedCarLengthId = driverInfoBeans.getCarLengthId();
                        selectedCarLoadWeight = driverInfoBeans.getCarLoadWeight();
                    }
                    vm.setDriverId(driverInfoBeans.getDriverId());
                    binding.tvSelectDriver.setText(driverInfoBeans.getTrueName());
                    setIsOperate(selectedCarTypeId, selectedCarLengthId, selectedCarLoadWeight);
                });
                normalDialog.show();
            } else {
                vm.setDriverId(driverInfoBeans.getDriverId());
                binding.tvSelectDriver.setText(driverInfoBeans.getTrueName());
                // For other user types the driver's bound car specs are checked, but they are not
                // remembered and carId is not changed.
                setIsOperate(driverInfoBeans.getCarTypeId(), driverInfoBeans.getCarLengthId(), driverInfoBeans.getCarLoadWeight());
            }
        } else {
            vm.setDriverId(driverInfoBeans.getDriverId());
            binding.tvSelectDriver.setText(driverInfoBeans.getTrueName());
            // A driver with no bound car is checked against the remembered car, or against zeros
            // if no car was picked yet.
            setIsOperate(selectedCarTypeId, selectedCarLengthId, selectedCarLoadWeight);
        }
    }

    /**
     * Type, length and load of the last car accepted through operateCar or the driver dialog; each
     * is 0 until a car is chosen.
     */
    private int selectedCarTypeId;
    private int selectedCarLengthId;
    private int selectedCarLoadWeight;

    private void operateCar(int carTypeId, int carLengthId, int carLoadWeight) {
        selectedCarTypeId = carTypeId;
        selectedCarLengthId = carLengthId;
        selectedCarLoadWeight = carLoadWeight;
        setIsOperate(carTypeId, carLengthId, carLoadWeight);
    }

    private void setIsOperate(int carTypeId, int carLengthId, int carLoadWeight) {
        // All four must hold. For example, a car that passes with no driver id yet disables the
        // button and shows the prompt to select a car and driver.
        if (verificationCar(carTypeId, carLengthId, carLoadWeight) && ObjectUtils.isNotEmpty(vm.getGoods())
                && !StringUtils.isEmpty(vm.getCarId()) && !StringUtils.isEmpty(vm.getDriverId())) {
            binding.btSubmit.setEnabled(true);
            binding.btSubmit.setText("确认承运");
        } else {
            binding.btSubmit.setEnabled(false);
            binding.btSubmit.setText("请选择车辆和司机");
        }
    }

    /**
     * 验证 车（车辆类型，车辆长度，操作员诚信）
     */
    private boolean verificationCar(int carTypeId, int carLengthId, int carLoadWeight) {
        // A type or length id with no dictionary name falls back to "0".
        String carType = "0";
        if (!StringUtils.isEmpty(DictionaryUtils.getNameFroId(carTypeId))) {
            carType = DictionaryUtils.getNameFroId(carTypeId);
        }
        String carLength = "0";
        if (!StringUtils.isEmpty(DictionaryUtils.getNameFroId(carLengthId))) {
            carLength = DictionaryUtils.getNameFroId(carLengthId);
        }
        //获取货源发布信息
        InfoDesc infoDesc = new Gson().fromJson(vm.getGoods().getInfoDesc(), InfoDesc.class);
        //0-不限
        String goodsCarType = infoDesc.getCarType();
        //0-不限
        String goodsCarLength = infoDesc.getCarLength().replace("米", "");
        // US-locale grouping separators are stripped, so 12345.5 becomes "12345.5". The
        // weight and carLoadWeight only feed the dialog and are not checked.
        String goodsWeight = NumberFormat.getInstance(Locale.US).format(vm.getGoods().getGoodsWeight()).replace(",", "");
        // The car's type name must equal the listing's type unless the listing allows any type.
        if (!goodsCarType.equals("不限") && !goodsCarType.equals(carType)) {
            vm.showErrorCarriageDialog(this, goodsCarType, carType, goodsCarLength, carLength, goodsWeight, carLoadWeight + "");
            return false;
        }
        // The car must be at least as long as required: with 9.6 required, a car of "13" passes
        // and "6.8" fails. A length that fell back to "0" fails any positive requirement.
        if (!goodsCarLength.equals("不限") && Float.parseFloat(goodsCarLength) > Float.parseFloat(carLength)) {
            vm.showErrorCarriageDialog(this, goodsCarType, carType, goodsCarLength, carLength, goodsWeight, carLoadWeight + "");
            return false;
        }
        // An assessment of 0 or less skips this check; otherwise it must reach the enterprise's
        // requirement, e.g. 3 against 4 fails. Each failed check shows the error dialog and
        // returns false.
        if (Current.getMyUser().getDriverAssess() > 0 && Current.getMyUser().getDriverAssess() < vm.getEnterprise().getRequiredriverAssess()) {
            vm.showErrorCarriageDialog(this, goodsCarType, carType, goodsCarLength, carLength, goodsWeight, carLoadWeight + "");
            return false;
        }
        return true;
    }
}
