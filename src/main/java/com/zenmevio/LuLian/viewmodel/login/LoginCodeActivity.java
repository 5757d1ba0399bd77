/*
 * Second login step. Depending on HttpPath.getIsInside(), it either requests an SMS code and
 * compares the typed code with the one the server returned, or asks for a unique code that goes
 * straight to the server. In parallel it asks for location permission and records a location fix
 * in Current, which LoginModel adds to the login request when present. Success posts "login" on
 * the EventBus and closes the screen; errors show a toast and keep it open. destroy() stops and
 * releases the location client.
 */
package com.zenmevio.LuLian.viewmodel.login;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.amap.api.location.AMapLocation;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.SendInfo;
import com.zenmevio.LuLian.databinding.ActivityLoginCodeBinding;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.utils.AMapLocationClientUtils;
import com.zenmevio.LuLian.utils.PermissionsUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.system.KeyboardUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginCodeActivity extends BaseVMActivity<ActivityLoginCodeBinding, LoginViewModel> {
    /**
     * Set from the "phone" intent extra; if it is empty, an error toast is shown and no code is
     * requested.
     */
    private String phone = "";
    /**
     * The code the server returned for the SMS request; it stays empty until vm.code delivers, so
     * a typed code can only match after that.
     */
    private String code="";

    @Override
    protected ActivityLoginCodeBinding inflateViewBinding() {
        return ActivityLoginCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected LoginViewModel createVM() {
        return new ViewModelProvider(LoginCodeActivity.this).get(LoginViewModel.class);
    }

    @Override
    public void init() {
        phone = getIntent().getStringExtra("phone");
        StatusBarUtils.setStatusBarLightMode(this);
        // Observers are attached before initView may fire the first code request.
        initObserve();
        getPosition();
        initView();
    }

    @SuppressLint("SetTextI18n")
    public  void initView() {
        binding.stTitle.setMainTitle("");
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(v -> {
            finish();
        });
        if(StringUtils.isEmpty(phone)){
            ToastUtils.getInstance().showErrorToast("发生错误，请后退重试");
        }else {
            // Any value other than "0" takes the unique-code path with no SMS request. "0" sends
            // the SMS at once and starts the resend countdown.
            if (!"0".equals(HttpPath.getIsInside())) {
                binding.tvPhone.setText("请输入唯一码");
                binding.tvTitle.setText("请输入唯一码");
                binding.btGetCode.setVisibility(View.GONE);
            }else {
                binding.tvPhone.setText(String.format("验证码已发送至 %s",phone));
                vm.getLoginCode(phone);
                binding.btGetCode.start();
            }

        }

        binding.etCode.setOnInputListener(new VerifyCodeEditText.OnInputListener() {
            @Override
            public void onChange(String text) {
            }

            @Override
            public void onComplete(String str) {
                // Modes "1" and "3" skip the local check and send the entry as a license number
                // (isInside 1). Other modes first compare it with the stored SMS code and send it
                // as an identify code (isInside 0).
                if( HttpPath.getIsInside().equals("1")||HttpPath.getIsInside().equals("3")){
                    loading.show();
                    vm.login(LoginCodeActivity.this,phone,str,1);
                    return;
                }
                if (str.equals(code)) {
                    loading.show();
                    KeyboardUtils.hideSoftInput(LoginCodeActivity.this);
                    vm.login(LoginCodeActivity.this,phone,str,0);
                }else {
                    // On a mismatch the boxes are cleared so the user can type the code again.
                    loading.dismiss();
                    ToastUtils.getInstance().showWarningToast("验证码输入错误，请重新输入");
                    binding.etCode.clearInputValue();
                }
            }

            @Override
            public void onClear() {

            }
        });


        binding.btGetCode.setOnClickListener(v->{
            // A new code is requested only once the countdown has finished, so taps during the
            // countdown do nothing.
            if(binding.btGetCode.isFinish()){
                vm.getLoginCode(phone);
                binding.btGetCode.start();
            }


        });

    }

    private void initObserve() {
        vm.code.observe(this,string -> {
            code=string;
        });
        // login is set only after LoginModel has also loaded the account, so Current already holds
        // the account when "login" is posted.
        vm.login.observe(this,string -> {
            loading.dismiss();
            ToastUtils.getInstance().showSuccessToast(string);
            EventBus.getDefault().post("login");
            finish();
        });
        vm.error.observe(this,string -> {
            loading.dismiss();
            ToastUtils.getInstance().showErrorToast(string);
        });

    }


    private void getPosition(){
        // Without location permission, a rationale dialog comes first and the system request runs
        // only on confirm. Declining leaves the location unset, and login then goes ahead without
        // coordinates.
        if(!XXPermissions.isGranted(this, PermissionsUtils.locationPermissions)){
            AlertDialog.Builder builder = new AlertDialog.Builder(this,4);
            builder.setTitle("权限申请");
            builder.setMessage("我们需要位置权限来获取您的位置信息进行定位等，请授予该权限以继续使用应用。");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    XXPermissions.with(LoginCodeActivity.this)
                            .permission(PermissionsUtils.locationPermissions)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    if (allGranted) {
                                        setPosition();
                                    }else {
                                        ToastUtils.getInstance().showWarningToast("部分权限获取失败");
                                    }
                                }
                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    // When the user chose not to be asked again, the app's
                                    // permission settings page is opened instead.
                                    if (doNotAskAgain) {
                                        XXPermissions.startPermissionActivity(LoginCodeActivity.this, permissions);
                                    } else {
                                        ToastUtils.getInstance().showWarningToast("权限获取失败");
                                    }
                                }
                            });
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ToastUtils.getInstance().showWarningToast("权限获取失败");
                }
            });
            builder.create().show();
            return;
        }
        setPosition();
    }
    public void setPosition() {
        // Only a successful fix is stored, with latitude and longitude saved as strings, which is
        // the form LoginModel checks and sends.
        AMapLocationClientUtils.getUtils().setLocationListener(aMapLocation -> {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                SendInfo sendInfo=new SendInfo();
                sendInfo.setaMapLat(String.valueOf(aMapLocation.getLatitude()));
                sendInfo.setaMapLng(String.valueOf(aMapLocation.getLongitude()));
                Current.setNowLocation(sendInfo);
            }
        });
        // The listener is registered before the client is configured and started, so the first
        // result is not missed.
        AMapLocationClientUtils.getUtils().setSingleTargeting();
        AMapLocationClientUtils.getUtils().startLocation();
    }


    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    public void destroy() {
        super.destroy();
        AMapLocationClientUtils.getUtils().stopLocation();
        AMapLocationClientUtils.getUtils().destroyLocation();
    }
}
