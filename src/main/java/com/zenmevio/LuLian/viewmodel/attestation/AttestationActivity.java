/*
 * Shows a user's verification data and lets them fill in or submit it. On start it asks the view
 * model for the user's details, and the returned User decides between a read-only summary of
 * passed verification and the editable form. Tapping an image slot stores the slot in imgType and
 * hands picking to the view model; the picked file comes back through onActivityResult, is
 * uploaded, and showImage writes the returned id into the view model and the thumbnail. Logistics
 * selection goes through LogisticsActivity via an activity-result launcher. A successful
 * submission updates the cached Current user, posts a refresh event and closes the screen.
 */
package com.zenmevio.LuLian.viewmodel.attestation;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.SimpleListBean;
import com.zenmevio.LuLian.bean.User;
import com.zenmevio.LuLian.databinding.ActivityAttestationBinding;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.AMapLocationClientUtils;
import com.zenmevio.LuLian.utils.GlideUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.dialogutils.NormalDialog;
import com.zenmevio.LuLian.utils.dialogutils.SelectDialog;
import com.zenmevio.LuLian.viewmodel.carinfo.CarInfoActivity;
import com.zenmevio.LuLian.viewmodel.logistics.LogisticsActivity;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AttestationActivity extends BaseVMActivity<ActivityAttestationBinding, AttestationViewModel> {

    /**
     * Image slot code for the pending pick: 8 front ID card, 9 back ID card, 2 driver license, 7
     * qualification certificate, as set in onClickListener and read back in showImage. It is read
     * only when the upload result arrives, so it must still hold the slot chosen when the picker
     * opened.
     */
    private int imgType = 0;
    /**
     * Registered in initView. AndroidX requires registerForActivityResult before the activity is
     * started, so it cannot be created lazily on a click.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    protected ActivityAttestationBinding inflateViewBinding() {
        return ActivityAttestationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected AttestationViewModel createVM() {
        return new ViewModelProvider(this).get(AttestationViewModel.class);
    }

    /**
     * Views, listeners and observers are set up before the request, so the driver result always
     * finds showUI attached. The loading shown here is dismissed by showUI or by the error
     * observer.
     */
    @Override
    public void init() {
        initView();
        initObserve();
        loading.show();
        vm.getDriverDetail();
    }

    public void initView() {
        binding.stTitle.setMainTitle("认证资料");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(v -> finish());
        binding.imIDCardFront.setOnClickListener(onClickListener);
        binding.imIDCardBack.setOnClickListener(onClickListener);
        binding.imDriverLicense.setOnClickListener(onClickListener);
        binding.imQualificationCertificate.setOnClickListener(onClickListener);
        binding.btSubmit.setOnClickListener(onClickListener);
        binding.tvLogistics.setOnClickListener(onClickListener);
        binding.lyLogistics.setOnClickListener(onClickListener);
        binding.tvBind.setOnClickListener(onClickListener);
        binding.tvLogistics.setOnClickListener(onClickListener);
        binding.lyGoLogistics.setOnClickListener(onClickListener);
        binding.lyLogistics.setVisibility(View.VISIBLE);
        // The two checkboxes behave like a radio pair. Checking one unchecks the other. That
        // triggers the other's else branch, but by then this box already reports checked, so the
        // type is not reset to 0. The type falls to 0 only when both end up unchecked.
        binding.rbDriver.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.rbOwner.setChecked(false);
                vm.setUserType(1);
                changeUI(1);
                showMsgTextView(true);
                showMsg(1);
            } else {
                if (!binding.rbOwner.isChecked()) {
                    vm.setUserType(0);
                }
            }
        });

        binding.rbOwner.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                vm.setUserType(2);
                binding.rbDriver.setChecked(false);
                changeUI(2);
                showMsgTextView(true);
                showMsg(2);
            } else {
                if (!binding.rbDriver.isChecked()) {
                    vm.setUserType(0);
                }
            }
        });
        // Result code 100 only stores the chosen enterprise id for the pending submission. Any
        // other code shows the name in both labels and binds immediately through memberBind. A
        // missing intent or a missing "Logistics" extra is ignored.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (ObjectUtils.isNotEmpty(result.getData())) {
                        SimpleListBean ltb = (SimpleListBean) result.getData().getSerializableExtra("Logistics");
                        if (ObjectUtils.isNotEmpty(ltb)) {
                            if (result.getResultCode() == 100) {
                                binding.tvLogistics1.setText(ltb.getName());
                                vm.setEnterpriseId(ltb.getId());
                            } else {
                                binding.tvLogistics1.setText(ltb.getName());
                                binding.tvLogistics.setText(ltb.getName());
                                vm.memberBind(ltb.getId());
                            }
                        }

                    }
                });
    }

    /**
     * Both hint texts are always shown or hidden together.
     */
    private void showMsgTextView(boolean b) {
        binding.tvAttestationMsg.setVisibility(b ? View.VISIBLE : View.GONE);
        binding.tvAttestationMsg2.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * Type 1 gives the driver wording and any other value the fleet-captain wording. Each variant
     * colours and underlines two ranges of its first text.
     */
    private void showMsg(int type) {
        if (type == 1) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("认证资料前，需要准备好驾驶员的相关材料：驾驶证的正反面，进行拍照或者保存到手机中；需绑定的车辆相关信息：行驶证的正反面，道路运输证，进行拍照或者保存到手机中；");
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.color_F425D));
                    ds.setUnderlineText(true);
                }
            };
            // The span offsets are character positions in the appended text above. If that text is
            // edited, these numbers must move with it or the wrong characters are highlighted.
            builder.setSpan(clickableSpan1, 20, 27, 0);
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.color_F425D));
                    ds.setUnderlineText(true);
                }
            };
            builder.setSpan(clickableSpan2, 52, 65, 0);
            binding.tvAttestationMsg.setText(builder, TextView.BufferType.SPANNABLE);
            binding.tvAttestationMsg2.setText("认证资料后，如自己添加车辆，通过该车辆产生的运费、油卡费用进入自己的账户；如关联车队长的车辆所产生的运费、油卡费用将会进入车队长账户，由车队长申请提现。");
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("认证资料前，需要准备好本人的相关材料：本人身份证的正反面，进行拍照或者保存到手机中；需绑定的车辆相关信息：行驶证的正反面，道路运输证，进行拍照或者保存到手机中;");
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.color_F425D));
                    ds.setUnderlineText(true);
                }
            };
            // These offsets differ from the driver branch because the text before each highlighted
            // part has a different length.
            builder.setSpan(clickableSpan1, 19, 28, 0);
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.color_F425D));
                    ds.setUnderlineText(true);
                }
            };
            builder.setSpan(clickableSpan2, 53, 66, 0);
            binding.tvAttestationMsg.setText(builder, TextView.BufferType.SPANNABLE);
            binding.tvAttestationMsg2.setText("认证资料后，添加车辆可以指派给某个驾驶员，所产生的运费、油卡费用将会进入车队长账户。");
        }

    }

    /**
     * The four image slots only record imgType and delegate the picker to the view model. The
     * upload itself starts later in onActivityResult.
     */
    private final View.OnClickListener onClickListener = v -> {
        switch (v.getId()) {
            case R.id.imIDCardFront:
                imgType = 8;
                vm.setSelectImg(this);
                break;
            case R.id.imIDCardBack:
                imgType = 9;
                vm.setSelectImg(this);
                break;
            case R.id.imDriverLicense:
                imgType = 2;
                vm.setSelectImg(this);
                break;
            case R.id.imQualificationCertificate:
                imgType = 7;
                vm.setSelectImg(this);
                break;
            case R.id.btSubmit:
                vm.setCertification();
                break;
            case R.id.tvBind:
                setLogistics(2);
                break;
            case R.id.tvLogistics:
            case R.id.lyLogistics:
                showSelectPhoneDialog();
                break;
            case R.id.lyGoLogistics:
                setLogistics(1);
                break;
        }
    };

    /**
     * The type extra tells LogisticsActivity which flow is running. Its result comes back to the
     * launcher callback in initView.
     */
    private void setLogistics(int type) {
        Intent intent = new Intent(this, LogisticsActivity.class);
        intent.putExtra("type", type);
        launcher.launch(intent);
    }

    /**
     * Position 1 opens selection with type 2, the same as the bind button. Any other position asks
     * for confirmation before unbinding.
     */
    private void showSelectPhoneDialog() {
        SelectDialog dialog = new SelectDialog(this, 0);
        dialog.onSetOnItemsClickListener((view, position) -> {
            if (position == 1) {
                setLogistics(2);

            } else {
                showMsgDialog();

            }
        });

        dialog.setNames(new String[]{"替换", "解绑"});
        dialog.show();
    }

    /**
     * Only the item with which == 1 calls unSimple. Any other choice just closes the dialog.
     */
    private void showMsgDialog() {
        NormalDialog dialog = new NormalDialog(this);
        dialog.setContent("是否执行此操作？");
        dialog.setOnItemsClickListener((text, which) -> {
            if (which == 1) {
                vm.unSimple();
            }
        });
        dialog.show();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Stops and then releases the shared location client. The order matches the utility's
        // stop-then-destroy lifecycle.
        AMapLocationClientUtils.getUtils().stopLocation();
        AMapLocationClientUtils.getUtils().destroyLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the image picker started by the view model
        if (resultCode == Activity.RESULT_OK) {
            // Request code 100 must match the code the view model uses to start the picker. Only
            // the first returned image is uploaded, and the loading shown here is dismissed by the
            // uploadImg or error observer.
            if (requestCode == 100) {
                if (data != null) {
                    List<ImageBean> resultList = data.getParcelableArrayListExtra("ImageBeans");
                    loading.show();
                    vm.setUploadImg(imgType, new File(resultList.get(0).getImagePath()));
                } else {
                    ToastUtils.getInstance().showErrorToast("图片错误，请重试!");
                }
            }
        }

    }

    /**
     * Every request that shows loading ends in one of these observers, which dismiss it.
     */
    private void initObserve() {
        vm.uploadImg.observe(this, img -> {
            loading.dismiss();
            showImage(img.getId());
        });
        vm.error.observe(this, msg -> {
            loading.dismiss();
            ToastUtils.getInstance().showErrorToast(msg);
        });

        vm.driver.observe(this, this::showUI);

        // The old verification flag is read before it is overwritten below. Example: a value of 0
        // means a first-time submission, so CarInfoActivity opens and the toast asks the user to
        // add a vehicle. A resubmission only shows the plain success message.
        vm.certification.observe(this, contentDTOListBeanList -> {
            String msg = "认证信息提交成功";
            if (Current.getMyUser().getIsVerification() == 0) {
                startActivity(new Intent(this, CarInfoActivity.class));
                msg = "认证信息提交成功，请添加车辆";
            }
            // Other screens subscribed to EventBus reload on this plain string event.
            EventBus.getDefault().post("driverRefresh");
            Current.getMyUser().setIsVerification(vm.getIsVerification());
            ToastUtils.getInstance().showSuccessToast(msg);
            finish();
        });


    }

    /**
     * The received User replaces the cached Current user first, so the Current.getMyUser() reads
     * below see the same data. Verification value 2 shows the error block. Type 1 counts as passed
     * only when both driverIsVerification and isVerification are 1. Type 2 needs only
     * isVerification == 1. Any other type gets a blank driver form.
     */
    private void showUI(User msg) {
        loading.dismiss();
        Current.setMyUser(msg);
        binding.lyErrorMsg.setVisibility(msg.getIsVerification() == 2 ? View.VISIBLE : View.GONE);
        if (Current.getMyUser().getUserType() == 1) {
            if (Current.getMyUser().getDriverIsVerification() == 1) {
                if (Current.getMyUser().getIsVerification() == 1) {
                    setCertificationPassed(msg);
                } else {
                    setCertificationPassedNot(msg);
                }
            } else {
                setCertificationPassedNot(msg);
            }
        } else if (Current.getMyUser().getUserType() == 2) {
            if (Current.getMyUser().getIsVerification() == 1) {
                setCertificationPassed(msg);
            } else {
                setCertificationPassedNot(msg);
            }
        } else {
            showMsgTextView(true);
            showMsg(1);
            // Checking rbDriver also runs its listener, which sets the view model's user type to
            // 1.
            binding.rbDriver.setChecked(true);
            changeUI(1);
            binding.lyCertificationPassed.setVisibility(View.GONE);
        }
    }

    /**
     * Type 1 shows the driver section. Any other value shows the owner section.
     */
    private void changeUI(int type) {
        binding.lyOwner.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        binding.lyDriver.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Read-only summary for a passed user. A user type other than 1 is labelled as fleet captain.
     */
    private void setCertificationPassed(User msg) {
        binding.lyOwner.setVisibility(View.GONE);
        binding.lyDriver.setVisibility(View.GONE);
        binding.btSubmit.setVisibility(View.GONE);
        binding.lyCertificationNoPassed.setVisibility(View.GONE);
        binding.lyCertificationPassed.setVisibility(View.VISIBLE);
        binding.tvUserType.setText(msg.getUserType() == 1 ? "司机" : "车队长");
        binding.tvUserName.setText(msg.getName());
        binding.tvUserPhone.setText(msg.getUserName());
        binding.tvIdCard.setText(msg.getIdCard());
        binding.tvLogistics.setText(msg.getEnterpriseName());
        // With no enterprise id, only the bind button is offered. The logistics rows are disabled
        // so they cannot open the replace/unbind dialog. With an id, the bind button is hidden and
        // the rows open that dialog.
        binding.tvBind.setVisibility(StringUtils.isEmpty(msg.getEnterpriseId()) ? View.VISIBLE : View.GONE);
        binding.imMore.setVisibility(StringUtils.isEmpty(msg.getEnterpriseId()) ? View.GONE : View.VISIBLE);
        binding.lyLogistics.setEnabled(!StringUtils.isEmpty(msg.getEnterpriseId()));
        binding.tvLogistics.setEnabled(!StringUtils.isEmpty(msg.getEnterpriseId()));
    }

    /**
     * Shows the editable form and loads the server values into the view model. That way a
     * resubmission without changes still sends the existing image ids.
     */
    private void setCertificationPassedNot(User msg) {
        binding.lyOwner.setVisibility(View.VISIBLE);
        binding.lyDriver.setVisibility(View.VISIBLE);
        binding.btSubmit.setVisibility(View.VISIBLE);
        binding.lyCertificationNoPassed.setVisibility(View.VISIBLE);
        binding.lyCertificationPassed.setVisibility(View.GONE);
        // Verification state 3 hides the user type chooser. The visibility is never set back to
        // visible in this method.
        if (msg.getIsVerification() == 3) {
            binding.lyUsetType.setVisibility(View.GONE);
        }
        if (msg.getUserType() == 1) {
            binding.lyOwner.setVisibility(View.GONE);
            binding.lyDriver.setVisibility(View.VISIBLE);
            showMsgTextView(true);
            showMsg(1);
            // setChecked fires the radio listeners only when the state actually changes. Either
            // way, the explicit setUserType below leaves the view model with the server's type.
            binding.rbDriver.setChecked(true);
            binding.rbOwner.setChecked(false);
        } else if (msg.getUserType() == 2) {
            binding.lyOwner.setVisibility(View.VISIBLE);
            binding.lyDriver.setVisibility(View.GONE);
            showMsgTextView(true);
            showMsg(2);
            binding.rbDriver.setChecked(false);
            binding.rbOwner.setChecked(true);
        } else {
            binding.lyOwner.setVisibility(View.GONE);
            binding.lyDriver.setVisibility(View.GONE);
        }
        vm.setName(msg.getName());
        vm.setUserType(msg.getUserType());
        vm.setIdCard(msg.getIdCard());
        vm.setIdCardImgId(msg.getIdCardImgId());
        vm.setIdCardReverseImgId(msg.getIdCardReverseImgId());
        vm.setDriverLicenseImgId(msg.getDriverLicenseImgId());
        vm.setQualificationCertificateNumberImgId(msg.getQualificationCertificateNumberImgId());
        // Thumbnails are loaded only for non-empty ids, so empty slots keep their layout
        // placeholder.
        if (!StringUtils.isEmpty(msg.getIdCardImgId())) {
            GlideUtils.setLiadImg(binding.imIDCardFront, HttpPath.getImageUrl(msg.getIdCardImgId()));
        }
        if (!StringUtils.isEmpty(msg.getIdCardReverseImgId())) {
            GlideUtils.setLiadImg(binding.imIDCardBack, HttpPath.getImageUrl(msg.getIdCardReverseImgId()));
        }
        if (!StringUtils.isEmpty(msg.getDriverLicenseImgId())) {
            GlideUtils.setLiadImg(binding.imDriverLicense, HttpPath.getImageUrl(msg.getDriverLicenseImgId()));
        }
        if (!StringUtils.isEmpty(msg.getQualificationCertificateNumberImgId())) {
            GlideUtils.setLiadImg(binding.imQualificationCertificate, HttpPath.getImageUrl(msg.getQualificationCertificateNumberImgId()));
        }
        binding.tvErrorMsg.setText(msg.getVerificationErrorDesc());
        binding.tvLogistics1.setText(msg.getEnterpriseName());
        if (!StringUtils.isEmpty(msg.getVerificationErrorDesc())) {
            binding.tvErrorMsg.setSelected(true);
        }
    }

    /**
     * imgType values outside 8, 9, 2 and 7 match no case, so the uploaded id is dropped without
     * updating any slot.
     */
    private void showImage(String id) {
        switch (imgType) {
            case 8:
                vm.setIdCardImgId(id);
                GlideUtils.setLiadImg(binding.imIDCardFront, HttpPath.getImageUrl(id));
                break;
            case 9:
                vm.setIdCardReverseImgId(id);
                GlideUtils.setLiadImg(binding.imIDCardBack, HttpPath.getImageUrl(id));
                break;
            case 2:
                vm.setDriverLicenseImgId(id);
                GlideUtils.setLiadImg(binding.imDriverLicense, HttpPath.getImageUrl(id));
                break;
            case 7:
                vm.setQualificationCertificateNumberImgId(id);
                GlideUtils.setLiadImg(binding.imQualificationCertificate, HttpPath.getImageUrl(id));

                break;
        }
    }

}
