/*
 * Main screen: a four-page ViewPager kept in step with a bottom tab bar, plus a banner that points
 * the user to log in, verify, or add vehicle details. init branches on HttpPath.getIsInside().
 * With "0" it may show the push dialog and starts LocationService; otherwise it blanks the stored
 * token and shows a notice. It also starts a one-shot location upload when a token and location
 * permission are present. Messages delivered through setEvent switch pages or refresh the banner.
 * Two back presses within two seconds close the app, and request codes 100 and 9 are passed on to
 * the order and user pages.
 */
package com.zenmevio.LuLian.viewmodel.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.permissions.XXPermissions;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.adapter.BaseVPAdapter;
import com.zenmevio.LuLian.base.BaseApplication;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.User;
import com.zenmevio.LuLian.customview.TabEntity;
import com.zenmevio.LuLian.databinding.ActivityMainBinding;
import com.zenmevio.LuLian.net.HeaderKeywords;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.service.LocationService;
import com.zenmevio.LuLian.utils.AMapLocationClientUtils;
import com.zenmevio.LuLian.utils.PermissionsUtils;
import com.zenmevio.LuLian.utils.SharedPreUtil;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.utils.dialogutils.NormalDialog;
import com.zenmevio.LuLian.utils.dialogutils.TipsDialog;
import com.zenmevio.LuLian.viewmodel.carinfo.CarInfoActivity;
import com.zenmevio.LuLian.viewmodel.login.LoginActivity;
import com.zenmevio.LuLian.viewmodel.main.fragment.goods.GoodsFragment;
import com.zenmevio.LuLian.viewmodel.main.fragment.home.HomeFragment;
import com.zenmevio.LuLian.viewmodel.main.fragment.order.OrdersFragment;
import com.zenmevio.LuLian.viewmodel.main.fragment.user.UserFragment;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xutil.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseVMActivity<ActivityMainBinding, MainViewModel> {
    /**
     * Static, so every instance shares the two-press exit window. The first back press sets it and
     * mHandler clears it.
     */
    private static boolean isExit = false;

    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * setVP reads the titles and both icon arrays with the same index, so all three must keep the
     * same length and the same order as the fragments added there.
     */
    private final String[] mTitles = {"首页", "当天货源", "订单", "我的"};
    private final int[] mIconUnSelectIds = {R.mipmap.home, R.mipmap.orders, R.mipmap.service,
            R.mipmap.user};
    private final int[] mIconSelectedIds = {R.mipmap.sel_home, R.mipmap.sel_orders,
            R.mipmap.sel_service, R.mipmap.sel_user};
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public void init() {
        // The push dialog is skipped only when the stored "isPush" value equals "isPush", which
        // the dialog's positive button writes.
        if ("0".equals(HttpPath.getIsInside()))
            //非内部版，申请推送权限
        {
            if ((!"isPush".equals(SharedPreUtil.ReadData(BaseApplication.context, "isPush")))) {
                getPush();
            }
        } else {//内部版清除token
            // Writes an empty value under the key "Tonken" each time init takes this branch, then
            // shows a notice with empty return text.
            SharedPreUtil.WriteData(getApplication().getApplicationContext(), "Tonken", "");
            NormalDialog dialog = new NormalDialog(this);
            dialog.setContent("请注意目前版本为内部版，登录时需要您的唯一码！");
            dialog.setReturnText("");
            dialog.show();
        }
        StatusBarUtils.translucent(MainActivity.this);
        //版本判断
        vm.updateApp(this);
        setVP();
        setCKeckLocation();
        binding.lyCertification.setOnClickListener(onClickListener);
        binding.imCertificationClose.setOnClickListener(onClickListener);
        setUserStateMsg();
        // Each emitted value stops and then destroys the shared AMapLocationClientUtils client.
        vm.location.observe(this, aMapLocation -> {
            //停止定位
            AMapLocationClientUtils.getUtils().stopLocation();
            AMapLocationClientUtils.getUtils().destroyLocation();
        });
        //每次到主页都执行上传定位
        upLocation();
        //后台定位服务
        if ("0".equals(HttpPath.getIsInside())) {
            // The background location service starts only when getIsInside() returns "0", and
            // exit() stops it.
            startService(new Intent(MainActivity.this, LocationService.class));
        }
    }

    public void getPush() {
        // The positive button stores "isPush", so later launches skip this dialog. The negative
        // button stores an empty value, so the dialog appears again on the next init.
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, 4);
        builder.setTitle("权限申请");
        builder.setMessage("我们需要推送权限来向您发送软件相关推送，请授予该权限以继续使用应用。");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreUtil.WriteData(BaseApplication.context.getApplicationContext(), "isPush",
                        "isPush");
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreUtil.WriteData(BaseApplication.context.getApplicationContext(), "isPush",
                        "");
            }
        });
        builder.create().show();
    }

    private void upLocation() {
        // Runs only when the token is non-empty and the location permissions are granted;
        // otherwise no location is requested.
        if ((!StringUtils.isEmpty(HeaderKeywords.getToken())) && (XXPermissions.isGranted(this,
                PermissionsUtils.locationPermissions))) {
            AMapLocationClientUtils.getUtils().setLocationListener(aMapLocation -> {
                // On success, the coordinates are passed to vm.upLocation and the client is
                // destroyed. On failure, only the error code and info are logged and the client is
                // left as it is.
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    vm.upLocation(aMapLocation.getLatitude(), aMapLocation.getLongitude());//上传位置
                    AMapLocationClientUtils.getUtils().destroyLocation();
                } else {
                    //定位失败
                    Log.d("test", "定位错误代码:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                }
            });
            AMapLocationClientUtils.getUtils().setSingleTargeting();
            AMapLocationClientUtils.getUtils().startLocation();
        }
    }

    private final View.OnClickListener onClickListener = view -> {
        // Rapid repeat taps are dropped before any navigation, so one tap cannot open a screen
        // twice.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.lyCertification:
                // The checks follow the same order as setUserStateMsg. With no token, login opens.
                // An unverified user goes to goCertification. A verified user with zero cars gets
                // CarInfoActivity. Anyone else gets no action.
                if (StringUtils.isEmpty(HeaderKeywords.getToken())) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                } else {
                    User bean = Current.getMyUser();
                    if (bean.getIsVerification() == 0) {
                        goCertification();
                    } else if (bean.getCarCount() == 0) {
                        startActivity(new Intent(MainActivity.this, CarInfoActivity.class));
                    }
                }
                break;
            case R.id.imCertificationClose:
                // Stores "msg" = "1" so setUserStateMsg keeps the banner hidden in the zero-car
                // case, which is the only case where the close button is visible.
                SharedPreUtil.WriteData(MainActivity.this, "msg", "1");
                binding.lyCertification.setVisibility(View.GONE);
                break;
        }
    };

    /**
     * Decides the banner text and visibility. The banner is hidden in the non-"0" version.
     * Otherwise, no token, an unverified user, or zero cars with no stored "msg" each show a
     * prompt, and every other state hides it. For example, a present token, a verified user,
     * carCount 0 and an empty "msg" show the add-vehicle prompt with its close button visible.
     */
    private void setUserStateMsg() {
        if ("0".equals(HttpPath.getIsInside())) {
            if (StringUtils.isEmpty(HeaderKeywords.getToken())) {
                binding.tvUserStateMsg.setText("当前暂未登陆");
                binding.imCertificationClose.setVisibility(View.GONE);
                binding.tvUserState.setText("去登陆");
                binding.lyCertification.setVisibility(View.VISIBLE);
            } else {
                User bean = Current.getMyUser();
                if (bean.getIsVerification() == 0) {
                    binding.tvUserStateMsg.setText("请完成资料认证");
                    binding.imCertificationClose.setVisibility(View.GONE);
                    binding.tvUserState.setText("去认证");
                    binding.lyCertification.setVisibility(View.VISIBLE);
                } else if (bean.getCarCount() == 0) {
                    if (StringUtils.isEmpty(SharedPreUtil.ReadData(MainActivity.this, "msg"))) {
                        binding.tvUserStateMsg.setText("请完成车辆信息");
                        binding.imCertificationClose.setVisibility(View.VISIBLE);
                        binding.tvUserState.setText("去添加");
                        binding.lyCertification.setVisibility(View.VISIBLE);
                    } else {
                        binding.lyCertification.setVisibility(View.GONE);
                    }
                } else {
                    binding.lyCertification.setVisibility(View.GONE);
                }
            }
        } else {
            binding.lyCertification.setVisibility(View.GONE);
        }

    }

    @Override
    protected void setEvent(String msg) {
        super.setEvent(msg);
        // The message strings in each group differ from those in the other groups, so at most one
        // branch runs per call. "login", "DriverExit" and "setUserInfo" dismiss the loading view
        // and rebuild the banner.
        if ("login".equals(msg) || "DriverExit".equals(msg) || "setUserInfo".equals(msg)) {
            loading.dismiss();
            setUserStateMsg();
        }
        if ("货源".equals(msg) || "普通货物".equals(msg) || "大宗货物".equals(msg)) {
            // Page 1 is GoodsFragment and page 2 is OrdersFragment, following the order in which
            // setVP adds them.
            changeFragment(1);
        }
        if ("运单".equals(msg) || "orderRefresh".equals(msg)) {
            changeFragment(2);
        }
        if ("ShipmentSuccess".equals(msg)) {
            ToastUtils.getInstance().showSuccessToast("提交承运信息成功");
            showTipsDialog();
        }
        if ("UserOrder".equals(msg)) {
            changeFragment(1);
        }
    }

    private void setCKeckLocation() {
        vm.setLocationOpenSDK();
    }

    private void setVP() {
        // Each tab pairs title i with selected icon i and unselected icon i. The arrays hold four
        // entries, matching the four fragments added below.
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            //添加底部tab：标题，选择图标，未选择图标
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectedIds[i], mIconUnSelectIds[i]));
        }
        fragments.add(new HomeFragment());
        fragments.add(new GoodsFragment());
        fragments.add(new OrdersFragment());
        fragments.add(new UserFragment());
        BaseVPAdapter baseVPAdapter = new BaseVPAdapter(fragments,
                getSupportFragmentManager());
        // The offscreen limit set next is size minus one, here 3, which keeps all four pages
        // loaded whichever page is current.
        binding.vpMain.setAdapter(baseVPAdapter);
        //一次性加载全部数据
        binding.vpMain.setOffscreenPageLimit(fragments.size() - 1);
        binding.ctlMain.setTabData(mTabEntities);
        binding.ctlMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Select and reselect both go through changeFragment, so the pager follows the tab
                // without a scroll animation.
                changeFragment(position);
            }

            @Override
            public void onTabReselect(int position) {
                changeFragment(position);
            }
        });
        //一次性加载全部数据
        binding.vpMain.setOffscreenPageLimit(fragments.size() - 1);
    }

    private void changeFragment(int position) {
        // Positions of 4 or more are ignored. The pager and the tab bar are set together so they
        // stay in step when code changes the page, as setEvent does.
        if (position < fragments.size()) {
            binding.vpMain.setCurrentItem(position, false);
            binding.ctlMain.setCurrentTab(position);
        }
    }

    @Override
    protected ActivityMainBinding inflateViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected MainViewModel createVM() {
        return new ViewModelProvider(this).get(MainViewModel.class);
    }


    private void showTipsDialog() {
        TipsDialog dialog = new TipsDialog(this);
        dialog.setContent("根据省里要求，请到达装货地开始装货后，修改订单状态为运输中。");
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super.onKeyDown, so back presses only run exit().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // The first press sets isExit and posts a reset after 2000 ms. A second press inside that
        // window stops LocationService and finishes all activities.
        if (!isExit) {
            isExit = true;
            ToastUtils.getInstance().showNormalToast("再按一次退出程序");
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            stopService(new Intent(MainActivity.this, LocationService.class));
            ActivityUtils.finishAllActivities();
        }
    }

    /**
     * Any message clears isExit; exit() posts one 2000 ms after the first back press.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are passed on, and only when the matching page is current: code
        // 100 goes to OrdersFragment on page 2 and code 9 goes to UserFragment on page 3. The
        // casts rely on the fragment order set in setVP.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                if (binding.vpMain.getCurrentItem() == 2) {
                    OrdersFragment fragment =
                            ((OrdersFragment) fragments.get(binding.vpMain.getCurrentItem()));
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            } else if (requestCode == 9) {
                if (binding.vpMain.getCurrentItem() == 3) {
                    UserFragment fragment =
                            ((UserFragment) fragments.get(binding.vpMain.getCurrentItem()));
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

}
