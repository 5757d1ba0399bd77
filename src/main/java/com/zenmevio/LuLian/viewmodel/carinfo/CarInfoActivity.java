/*
 * Screen for entering or editing a vehicle: plate number, type, length, total mass and up to four
 * document photos. initView fills the form from an optional Car in the intent extra "car" and
 * wires the listeners, while setObserve reacts to the view model's LiveData for plate lookups,
 * image uploads, saves and errors. Chosen values and uploaded image ids go into the view model,
 * which validates and submits when the submit button is tapped. A successful save posts "addCar"
 * on EventBus and closes the screen, and cars in state 2 or 3 are shown read-only.
 */
package com.zenmevio.LuLian.viewmodel.carinfo;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.lwkandroid.imagepicker.data.ImageBean;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Car;
import com.zenmevio.LuLian.bean.DialogText;
import com.zenmevio.LuLian.databinding.ActivityCarInfoBinding;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.CarNOFormat;
import com.zenmevio.LuLian.utils.DictionaryUtils;
import com.zenmevio.LuLian.utils.GlideUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.utils.dialogutils.SingleSelectDialog;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xutil.common.ObjectUtils;
import com.xuexiang.xutil.common.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarInfoActivity extends BaseVMActivity<ActivityCarInfoBinding, CarInfoViewModel> {

    //是否可修改
    private boolean isUse = true;
    //车辆是否存在
    private boolean isExists = true;
    /**
     * Starts true and is cleared only after a plate typed by the user passes the length and format
     * checks and a lookup is sent; the carInfoMsg observer reads it.
     */
    private boolean test = true;
    //上传图片类型
    private int imgType = 0;

    @Override
    protected ActivityCarInfoBinding inflateViewBinding() {
        return ActivityCarInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CarInfoViewModel createVM() {
        return new ViewModelProvider(this).get(CarInfoViewModel.class);
    }

    @Override
    public void init() {
        // initView runs first, so showInfo can start a lookup before the observers exist. LiveData
        // then hands its latest value to the observer added in setObserve once the screen is
        // started.
        initView();
        setObserve();
    }

    public void initView() {
        //车牌号输入格式
        binding.etCarNum.setTransformationMethod(new CarNOFormat());
        //修改状态栏字体颜色
        StatusBarUtils.setStatusBarLightMode(this);
        //获取数据
        Car car = (Car) getIntent().getSerializableExtra("car");
        if (!ObjectUtils.isEmpty(car)) {
            showInfo(car);
        }
        binding.stTitle.setMainTitle("车辆信息");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        //左侧图片及文字适配
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        //返回监听
        binding.stTitle.setLeftTitleClickListener(v -> finish());
        // The watcher is added after showInfo, so the plate set there starts no second lookup and
        // leaves test true.
        setEditTextListener();
        //车型选择
        binding.tvCarType.setOnClickListener(onClickListener);
        //车长
        binding.tvCarLength.setOnClickListener(onClickListener);
        // 行驶证正页
        binding.imFrontDrivingLicense.setOnClickListener(onClickListener);
        // 行驶证副页
        binding.imSubpageDrivingLicense.setOnClickListener(onClickListener);
        // 道路运输许可证
        binding.imRoadTransportCertificate.setOnClickListener(onClickListener);
        // 其余证明
        binding.imEvidence.setOnClickListener(onClickListener);
        // 提交
        binding.btSubmit.setOnClickListener(onClickListener);
    }

    /**
     * 输入车牌号监听
     */
    private void setEditTextListener() {
        //车牌号监听
        binding.etCarNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //用户输入车牌号后检测车辆是否存在
                String carNum = binding.etCarNum.getText().toString().trim();
                // Only trimmed lengths 7 to 9 start a lookup, so each edit within that range sends
                // a new request. For example, typing the 7th character triggers one, and typing an
                // 8th triggers another.
                if (carNum.length() == 7 || carNum.length() == 8 || carNum.length() == 9) {
                    // The format check runs on the untrimmed text, while the lookup uses the
                    // trimmed value.
                    boolean carnumberNO = Utils.isCarnumberNO(binding.etCarNum.getText().toString());
                    if (!carnumberNO) {
                        ToastUtils.getInstance().showWarningToast("请填写正确的车牌号");
                        return;
                    }
                    vm.findCarsByCarNum(carNum);
                    // From here on, a lookup result with a non-empty id sets isExists to false.
                    test = false;
                }
            }
        });
    }

    /**
     * 绑定vm与xml数据
     */
    private void setObserve() {
        // A lookup result overwrites type, length, mass, all four image ids, state and
        // isServiceConfirm in the view model. It leaves id, carNum, curbTn, ldTn and isInternet
        // with the values showInfo set, or with their defaults.
        vm.carInfoMsg.observe(this, car -> {
            if (!StringUtils.isEmpty(car.getId())) {
                //是否有数据
                if (!test) {
                    isExists = false;
                }
            }
            // Uses the text fields of the result directly, while showInfo maps the numeric ids
            // through DictionaryUtils.
            binding.tvCarType.setText(car.getCarType());
            binding.tvCarLength.setText(car.getCarLength());
            binding.etTotalMass.setText(String.valueOf(car.getVclTn()));
            vm.setDrivingLicenseId(car.getDrivingLicenseId());
            vm.setDrivingLicenseReverseId(car.getDrivingLicenseReverseId());
            vm.setPermitnumberImgId(car.getPermitNumberImgId());
            vm.setEvidenceImgId(car.getEvidenceImgId());
            vm.setCarLengthId(car.getCarLengthId());
            vm.setCarTypeId(car.getCarTypeId());
            vm.setState(car.getState());
            vm.setIsServiceConfirm(car.getIsServiceConfirm());
            GlideUtils.setLiadImg(binding.imFrontDrivingLicense, HttpPath.getImageUrl(car.getDrivingLicenseId()));
            GlideUtils.setLiadImg(binding.imSubpageDrivingLicense, HttpPath.getImageUrl(car.getDrivingLicenseReverseId()));
            GlideUtils.setLiadImg(binding.imRoadTransportCertificate, HttpPath.getImageUrl(car.getPermitNumberImgId()));
            GlideUtils.setLiadImg(binding.imEvidence, HttpPath.getImageUrl(car.getEvidenceImgId()));
        });
        // The upload result is placed in the slot named by the current imgType. A type outside 3,
        // 4, 5 and 10 changes nothing, but the loading dialog is still dismissed.
        vm.uploadImg.observe(this, img -> {
            loading.dismiss();
            String id = img.getId();
            switch (imgType) {
                case 3://行驶证正页
                    vm.setDrivingLicenseId(id);
                    GlideUtils.setLiadImg(binding.imFrontDrivingLicense, HttpPath.getImageUrl(id));
                    break;
                case 4://行驶证副页
                    vm.setDrivingLicenseReverseId(id);
                    GlideUtils.setLiadImg(binding.imSubpageDrivingLicense, HttpPath.getImageUrl(id));
                    break;
                case 5://道路运输证图片
                    vm.setPermitnumberImgId(id);
                    GlideUtils.setLiadImg(binding.imRoadTransportCertificate, HttpPath.getImageUrl(id));
                    break;
                case 10:
                    vm.setEvidenceImgId(id);
                    GlideUtils.setLiadImg(binding.imEvidence, HttpPath.getImageUrl(id));
                    break;
            }
        });
        //提交后返回
        vm.saveCar.observe(this, s -> {
            loading.dismiss();
            ToastUtils.getInstance().showSuccessToast(s);
            // Subscribers elsewhere receive the plain string "addCar" as the signal that a car was
            // saved.
            EventBus.getDefault().post("addCar");
            finish();
        });
        //错误信息
        vm.error.observe(this, s -> {
            // Every error also closes the loading dialog that onActivityResult opened for an
            // upload.
            loading.dismiss();
            ToastUtils.getInstance().showErrorToast(s);
        });
    }

    /**
     * 有车辆数据进入
     */
    private void showInfo(Car car) {
        if (car != null) {
            //行驶证图片
            boolean frontDrivingLicense = StringUtils.isEmpty(car.getDrivingLicenseId());
            if (!frontDrivingLicense) {
                GlideUtils.setLiadImg(binding.imFrontDrivingLicense, HttpPath.getImageUrl(car.getDrivingLicenseId()));
            }
            //行驶证反面
            boolean subpageDrivingLicense = StringUtils.isEmpty(car.getDrivingLicenseReverseId());
            if (!subpageDrivingLicense) {
                GlideUtils.setLiadImg(binding.imSubpageDrivingLicense, HttpPath.getImageUrl(car.getDrivingLicenseReverseId()));
            }
            //道路运输证图片
            boolean roadTransportCertificate = StringUtils.isEmpty(car.getPermitNumberImgId());//道路运输证
            if (!roadTransportCertificate) {
                GlideUtils.setLiadImg(binding.imRoadTransportCertificate, HttpPath.getImageUrl(car.getPermitNumberImgId()));
            }
            //车牌号
            if (!StringUtils.isEmpty(car.getCarNum())) {
                binding.etCarNum.setText(car.getCarNum());
                // Fetches the stored record for this plate; its result reaches carInfoMsg while
                // test is still true, so isExists is not touched.
                vm.findCarsByCarNum(car.getCarNum());
            }

            // Zero means "not set" for type, length and mass, so those fields stay empty;
            // otherwise the id is turned into a display name.
            if (car.getCarTypeId() != 0) {
                binding.tvCarType.setText(DictionaryUtils.getNameFroId(car.getCarTypeId()));
            }
            if (car.getCarLengthId() != 0) {
                binding.tvCarLength.setText(DictionaryUtils.getNameFroId(car.getCarLengthId()));
            }
            if (car.getVclTn() != 0) {
                binding.etTotalMass.setText(StringUtils.toString(Integer.valueOf(car.getVclTn())));
            }
            if (!StringUtils.isEmpty(car.getEvidenceImgId())) {
                GlideUtils.setLiadImg(binding.imEvidence, HttpPath.getImageUrl(car.getEvidenceImgId()));
            }

            // Every field is copied into the view model so that a submit without edits resends the
            // same values. Submit still overwrites carNum and vclTn with the form text. For
            // example, vclTn 0 is stored here as "0", but the mass field stays empty, so submit
            // sends "" and fails the mass check.
            vm.setId(car.getId());
            vm.setState(car.getState());
            vm.setCurbTn(car.getCurbTn());
            vm.setLdTn(car.getLdTn());
            vm.setIsInternet(car.getIsInternet());
            vm.setDrivingLicenseId(car.getDrivingLicenseId());
            vm.setDrivingLicenseReverseId(car.getDrivingLicenseReverseId());
            vm.setPermitnumberImgId(car.getPermitNumberImgId());
            vm.setEvidenceImgId(car.getEvidenceImgId());
            vm.setCarLengthId(car.getCarLengthId());
            vm.setCarTypeId(car.getCarTypeId());
            vm.setCarNum(car.getCarNum());
            vm.setVclTn(String.valueOf(car.getVclTn()));
            // States 2 and 3 lock the form: the submit button is hidden, both text fields are
            // disabled, and isUse set to false makes onClickListener refuse every tap on type,
            // length and images.
            if (car.getState() == 2 || car.getState() == 3) {
                ToastUtils.getInstance().showInfoToast("此车辆信息已审核，无法修改");
                binding.btSubmit.setVisibility(View.GONE);
                binding.etCarNum.setEnabled(false);
                binding.etTotalMass.setEnabled(false);
                isUse = false;
            }
            //行驶证读取异常原因返回
            if (car.getState() == 4) {
                binding.lyErrorMsg.setVisibility(View.VISIBLE);
                binding.tvErrorMsg.setText(car.getVerificationErrorDesc());
            }

        }

    }

    //点击事件监听
    private final View.OnClickListener onClickListener = view -> {
        //只查看模式不在接受点击
        if (!isUse) {
            // The read-only check comes before the fast-click check, so a locked form answers
            // every tap with this toast.
            ToastUtils.getInstance().showInfoToast("此车辆信息已审核，无法修改");
            return;
        }
        //点击事件过快问题
        if (Utils.isFastDoubleClick()) {
            // Drops taps that Utils.isFastDoubleClick reports as too close together, so no second
            // dialog or picker opens.
            return;
        }
        switch (view.getId()) {
            case R.id.tvCarType://车型选择
                showSingleSelectDialog(1, binding.tvCarType, "选择车型");
                break;
            case R.id.tvCarLength://车长选择
                showSingleSelectDialog(2, binding.tvCarLength, "选择车长");
                break;
            case R.id.imFrontDrivingLicense://行驶证正面
                //跳转拍照和相册选择后上传
                imgType = 3;
                // imgType has to be set before this call, because the later result is routed by
                // it.
                vm.setPermissions(this);
                break;
            case R.id.imSubpageDrivingLicense://行驶证副页
                //跳转拍照和相册选择后上传
                imgType = 4;
                vm.setPermissions(this);
                break;
            case R.id.imRoadTransportCertificate://道路运输许可证
                //跳转拍照和相册选择后上传
                imgType = 5;
                vm.setPermissions(this);
                break;
            case R.id.imEvidence://其他证件
                //跳转拍照和相册选择后上传
                imgType = 10;
                vm.setPermissions(this);
                break;
            case R.id.btSubmit://提交按钮
                //提交数据至ViewModel
                String carNum = binding.etCarNum.getText().toString();
                String vclTn = binding.etTotalMass.getText().toString();
                vm.setCarNum(carNum);
                vm.setVclTn(vclTn);
                vm.toSaveCar();
                break;
        }
    };

    /**
     * 选择车型车长
     *
     * @param typeSelecte 1车型 其他车长
     * @param tv          显示文字TextView
     * @param name        显示标题
     */
    private void showSingleSelectDialog(int typeSelecte, TextView tv, String name) {
        // Selects the dictionary list: 1 for vehicle type and 2 for any other typeSelecte. For
        // example, typeSelecte 2 gives getListFroType(2).
        int i = 2;
        if (typeSelecte == 1) {
            i = 1;
        }
        List<DialogText> listFroType = DictionaryUtils.getListFroType(i);
        SingleSelectDialog singleSelectDialog = new SingleSelectDialog(this, listFroType, 0);
        singleSelectDialog
                .setTitle(name)
                .onSetOnItemsSelectListener((view1, text) -> {
                    listFroType.get(text).setSelect(true);
                    if (typeSelecte == 1) {
                        // text is the index of the chosen item. Its id string is parsed with
                        // Integer.parseInt, so dictionary ids must be numeric strings.
                        vm.setCarTypeId(Integer.parseInt(listFroType.get(text).getId()));
                    } else {
                        vm.setCarLengthId(Integer.parseInt(listFroType.get(text).getId()));
                    }
                    tv.setText(listFroType.get(text).getText());
                    // Switches the label to the normal text colour once a value has been chosen.
                    tv.setTextColor(getResources().getColor(R.color.color_33));
                })
                .show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 100 is handled; any other result returns
        // without feedback.
        if (Activity.RESULT_OK != resultCode || 100 != requestCode) {
            return;
        }
        if (data != null) {
            // Only the first picked image is uploaded. The loading dialog shown here is closed by
            // the uploadImg or error observer.
            ArrayList<ImageBean> imagePath = data.getParcelableArrayListExtra("ImageBeans");
            loading.show();
            File file = new File(imagePath.get(0).getImagePath());
            vm.setUploadImg(imgType, file);
        } else {
            ToastUtils.getInstance().showErrorToast("图片错误，请重试!");
        }
    }
}
