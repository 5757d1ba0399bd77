/*
 * Drives the user profile tab: it shows the logged-out state first, then fills in the name,
 * avatar, verification badge and balances once the view model reports account data. Every tap goes
 * through one shared click listener. Most taps first check `vm.goLogin`, then check verification
 * or account state before opening another screen. The user, account and version data all come from
 * `Current`. The event strings handled in `setEvent` trigger a re-fetch or a return to the
 * logged-out UI. Logging out clears `Current` and posts "DriverExit", the same string `setEvent`
 * reacts to.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.lwkandroid.imagepicker.data.ImageBean;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMFragment;
import com.zenmevio.LuLian.bean.Account;
import com.zenmevio.LuLian.bean.Car;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.User;
import com.zenmevio.LuLian.databinding.FragmentUserBinding;
import com.zenmevio.LuLian.net.HeaderKeywords;
import com.zenmevio.LuLian.net.HttpPath;
import com.zenmevio.LuLian.push.PushUtils;
import com.zenmevio.LuLian.utils.GlideUtils;
import com.zenmevio.LuLian.utils.SharedPreUtil;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.utils.dialogutils.NormalDialog;
import com.zenmevio.LuLian.viewmodel.SelectPresentationActivity;
import com.zenmevio.LuLian.viewmodel.WebActivity;
import com.zenmevio.LuLian.viewmodel.about.AboutActivity;
import com.zenmevio.LuLian.viewmodel.bank.BankActivity;
import com.zenmevio.LuLian.viewmodel.carlist.CarListActivity;
import com.zenmevio.LuLian.viewmodel.changepassword.ChangePasswordActivity;
import com.zenmevio.LuLian.viewmodel.choivemode.ChoiceModeActivity;
import com.zenmevio.LuLian.viewmodel.complaint.ComplaintListActivity;
import com.zenmevio.LuLian.viewmodel.currency.CurrencyActivity;
import com.zenmevio.LuLian.viewmodel.driverlist.DriverListActivity;
import com.zenmevio.LuLian.viewmodel.help.HelpListActivity;
import com.zenmevio.LuLian.viewmodel.owner.OwnerActivity;
import com.zenmevio.LuLian.viewmodel.withdraw.WithdrawActivity;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xutil.common.StringUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class UserFragment extends BaseVMFragment<FragmentUserBinding, UserViewModel> {
    @Override
    protected FragmentUserBinding createBinding() {
        return FragmentUserBinding.inflate(getLayoutInflater());
    }

    @Override
    protected UserViewModel createVM() {
        return new ViewModelProvider(this).get(UserViewModel.class);
    }

    @Override
    protected void init() {
        // Sets the spacer view's height to the device's status bar height, so the content below it
        // starts under the status bar.
        ViewGroup.LayoutParams lp = binding.lyStatusBar.getLayoutParams();
        lp.height = StatusBarUtils.getStatusBarHeight(requireContext());
        binding.lyStatusBar.setLayoutParams(lp);

        // `initView` resets the UI to the logged-out look through `setDriverExit`. Only the
        // account observer, fired after `getUserInfo` succeeds, replaces it with real data.
        initView();
        setObserve();
        vm.getUserInfo();
    }

    protected void initView() {
        // Passes mode 1 here and mode 2 from the clear-cache row. The view model gets the
        // `tvCache` view to write into.
        vm.setCache(requireActivity(), binding.tvCache, 1);
        setDriverExit();
        // Without a token there is no request, so no account or error callback will arrive to stop
        // the refresh. The spinner is therefore finished right here.
        binding.srlUser.setOnRefreshListener(layout -> {
            if (!StringUtils.isEmpty(HeaderKeywords.getToken())) {
                vm.getUserInfo();
            } else {
                binding.srlUser.finishRefresh();
            }
        });
        // All rows and icons share `onClickListener`, which branches on the view id.
        binding.lyUserLogin.setOnClickListener(onClickListener);
        binding.lyCertificationInformation.setOnClickListener(onClickListener);
        binding.lyDriver.setOnClickListener(onClickListener);
        binding.lyVehicleManagement.setOnClickListener(onClickListener);
        binding.lyChangePhone.setOnClickListener(onClickListener);
        binding.lyBank.setOnClickListener(onClickListener);
        binding.lyWithdrawPwd.setOnClickListener(onClickListener);
        binding.lyCustomerService.setOnClickListener(onClickListener);
        binding.lyShare.setOnClickListener(onClickListener);
        binding.lyOwner.setOnClickListener(onClickListener);
        binding.lyBindWx.setOnClickListener(onClickListener);
        binding.lyComplaintFeedback.setOnClickListener(onClickListener);
        binding.lyAboutUs.setOnClickListener(onClickListener);
        binding.lyClearCache.setOnClickListener(onClickListener);
        binding.imProfilePicture.setOnClickListener(onClickListener);

        binding.imSignIn.setOnClickListener(onClickListener);
        binding.lyPendingShipping.setOnClickListener(onClickListener);
        binding.lyOilCode.setOnClickListener(onClickListener);
        binding.lyMileageCoin.setOnClickListener(onClickListener);
        binding.lyIntegral.setOnClickListener(onClickListener);
        binding.lySignOut.setOnClickListener(onClickListener);
        binding.lyUseHelp.setOnClickListener(onClickListener);
        binding.lySupervisionHotline.setOnClickListener(onClickListener);
    }



    /**
     * 退出登录
     */
    private void showNormalDialog() {
        new NormalDialog(requireActivity())
                .setContent("您确认退出登录吗？")
                .setOnItemsClickListener((text, position) -> {
                    // Only position 1 confirms the logout; any other position just lets the dialog
                    // close.
                    if (position == 1) {
                        loading.show();
                        // The loading dialog stays up for 1000 ms before the session is cleared on
                        // the main thread.
                        new Handler().postDelayed(() -> {
                            // Stores an empty string under the "Tonken" key. `Current` gets empty
                            // `User` and `Car` objects rather than null, so later
                            // `Current.getMyUser()` calls in this class still have an object to
                            // read.
                            SharedPreUtil.WriteData(requireActivity(), "Tonken", "");
                            Current.setMyUser(new User());
                            Current.setMyCar(new Car());
                            Current.setOrderID("");
                            PushUtils.unBindPush();
                            loading.dismiss();
                            // Broadcasts "DriverExit", the string that `setEvent` answers by
                            // calling `setDriverExit`.
                            EventBus.getDefault().post("DriverExit");
                            ToastUtils.getInstance().showNormalToast("退出登录");
                        }, 1000);
                    }
                })
                .show();
    }

    /**
     * 展示用户信息
     */
    private void showUserUI() {
        // Reads the user held in `Current`, not the account value passed to the observer.
        User user = Current.getMyUser();
        binding.imSignIn.setVisibility(View.VISIBLE);
        binding.lySignOut.setVisibility(View.VISIBLE);
        binding.view1.setVisibility(View.VISIBLE);
        // A true `signInScore` shows the `unsgin` icon, the same icon `setSignIn` sets after a
        // successful sign-in.
        binding.imSignIn.setImageResource(user.isSignInScore() ? R.mipmap.unsgin : R.mipmap.signin);
        if (!StringUtils.isEmpty(user.getName())) {
            // Example: name "abc" with `userType` 1 shows "abc（司机）". Any other type gets the
            // "（车队长）" suffix, and an empty name falls back to the user name alone.
            binding.tvUserName.setText(String.format("%s%s",user.getName(), user.getUserType() == 1 ? "（司机）" : "（车队长）"));
        } else {
            binding.tvUserName.setText(user.getUserName());
        }
        // `userType` 1 labels this row "关联车队长". Every other type labels it "司机管理", matching the
        // two activities the `lyDriver` click opens.
        binding.tvDriver.setText(user.getUserType() == 1 ? "关联车队长" : "司机管理");
        // An empty head image id falls back to the launcher icon.
        if (!StringUtils.isEmpty(user.getHeadImgId())) {
            //头像id
            GlideUtils.setLiadImg(binding.imProfilePicture, HttpPath.getImageUrl(user.getHeadImgId()));
        } else {
            binding.imProfilePicture.setImageResource(R.mipmap.ic_launcher);
        }
        // Shows "已绑定" only when `wxUID` is non-empty; otherwise the text is cleared.
        binding.tvWxName.setText(!StringUtils.isEmpty(user.getWxUID()) ? "已绑定" : "");
        //用户状态为1时按认证状态显示图标，否则显示冻结
        if (user.getState() == 1) {
            // Example: `userType` 1, `isVerification` 1 and `driverIsVerification` 0 gives
            // `user_authentication`. Type 2 with `isVerification` 1 gives `user_authenticationed`
            // directly. A value of 2 shows `user_erro`, and any value other than 0 to 2 shows
            // `user_authenticationing`.
            switch (user.getIsVerification()) {
                case 0:
                    GlideUtils.setLiadImg(binding.imUserState, R.mipmap.user_authentication);
                    break;
                case 1:
                    if (user.getUserType() != 2) {
                        GlideUtils.setLiadImg(binding.imUserState, (user.getDriverIsVerification() == 1 ? R.mipmap.user_authenticationed : R.mipmap.user_authentication));
                    } else {
                        GlideUtils.setLiadImg(binding.imUserState, R.mipmap.user_authenticationed);
                    }
                    break;
                case 2:
                    GlideUtils.setLiadImg(binding.imUserState, R.mipmap.user_erro);
                    break;
                default:
                    GlideUtils.setLiadImg(binding.imUserState, R.mipmap.user_authenticationing);
                    break;
            }
            binding.imUserState.setVisibility(View.VISIBLE);

            // Before the account has loaded it is null, and the balance views keep their current
            // text, such as "0" from `setDriverExit`.
            if (Current.getMyAccount() != null) {
                Account account = Current.getMyAccount();
                binding.tvFreight.setText(String.valueOf(account.getAccountBalance()));
                binding.tvOilCode.setText(String.valueOf(account.getOilCardBalance()));
                // Mileage and score are shown as received, zero included.
                binding.tvMileageCoin.setText(String.valueOf(account.getMileageCurrency()));
                binding.tvIntegral.setText(String.valueOf(account.getScore()));
            }
        } else {
            // Any state other than 1 shows the frozen icon and leaves the balances untouched.
            GlideUtils.setLiadImg(binding.imUserState, R.mipmap.user_frozen);
            binding.imUserState.setVisibility(View.VISIBLE);
        }
    }

    private void setObserve() {
        //账户信息
        vm.account.observe(this, account -> {
            // Stops the pull-to-refresh on success. The error observer also stops it, so both
            // outcomes end the refresh.
            binding.srlUser.finishRefresh();
            //刷新用户信息
            EventBus.getDefault().post("setUserInfo");
            // Renders from `Current`, so whatever stored the user and account there must have done
            // so before this emission.
            showUserUI();
        });

        vm.error.observe(this, error -> {
            binding.srlUser.finishRefresh();
            // Also closes the loading dialog opened in `onActivityResult` or the logout flow, so a
            // failed upload doesn't leave it showing.
            loading.dismiss();
            ToastUtils.getInstance().showErrorToast(error);
        });

        vm.signIn.observe(this, s -> {
            // Puts the value `s` inside an HTML font tag to colour it within the reward message.
            vm.showSignDialog(requireActivity(), "恭喜您获得 <font color='#FB560A'>" + s + "</font> 积分");
            setSignIn();
        });

        vm.upLoadImg.observe(this, img -> {
            loading.dismiss();
            // Closes the loading dialog opened in `onActivityResult` and shows the new avatar by
            // its returned id.
            GlideUtils.setLiadImg(binding.imProfilePicture, HttpPath.getImageUrl(img.getId()));
        });
    }

    /**
     * 设置已经签到
     */
    private void setSignIn() {
        // Marks the user as signed in locally right away. Until the re-fetch replaces the user,
        // the `isSignInScore` check in the `imSignIn` click skips further sign-in requests.
        Current.getMyUser().setSignInScore(true);
        binding.imSignIn.setImageResource(R.mipmap.unsgin);
        // Re-fetches user and account data so the new score appears in the balances.
        vm.getUserInfo();
    }

    @Override
    protected void setEvent(String event) {
        super.setEvent(event);
        // Seven event strings trigger a full re-fetch. Apart from "DriverExit", any other string
        // is ignored here after the base class handles it.
        if ("signIn".equals(event) || "login".equals(event) || "moneyRefresh".equals(event) || "WaybillSettlement".equals(event) || "driverRefresh".equals(event)
                || "addCar".equals(event) || "deleteCar".equals(event)) {
            vm.getUserInfo();
        }
        if ("DriverExit".equals(event)) {
            setDriverExit();
        }
    }

    /**
     * 设置退出用户UI
     */
    private void setDriverExit() {
        // Returns the screen to its logged-out form: placeholder name, default avatar, all four
        // balances set to "0", and the rows meant only for logged-in users hidden.
        binding.tvUserName.setText("请点击登陆");
        GlideUtils.setLiadImg(binding.imProfilePicture, R.mipmap.user_head);
        binding.imSignIn.setVisibility(View.GONE);
        binding.tvFreight.setText("0");
        binding.tvOilCode.setText("0");
        binding.tvMileageCoin.setText("0");
        binding.tvIntegral.setText("0");
        binding.lyBindWx.setVisibility(View.GONE);
        binding.lyOwner.setVisibility(View.GONE);
        binding.lySignOut.setVisibility(View.GONE);
        binding.view1.setVisibility(View.GONE);
        binding.imSignIn.setVisibility(View.GONE);
        binding.imUserState.setVisibility(View.GONE);
    }

    private final View.OnClickListener onClickListener = v -> {
        // Drops the tap when `Utils.isFastDoubleClick` reports a rapid repeat.
        if (Utils.isFastDoubleClick()) return;
        // Most cases continue only when `vm.goLogin` returns true. The `lyUserLogin` and
        // `lyBindWx` cases call it and ignore the result.
        switch (v.getId()) {
            case R.id.lyUserLogin:
                //登录
                vm.goLogin(requireActivity());
                break;
            case R.id.lyCertificationInformation:
                //认证信息
                if (vm.goLogin(requireActivity())) {
                    goCertification();
                }
                break;
            case R.id.lyDriver:
                //司机管理
                if (vm.goLogin(requireActivity())) {
                    // Requires `isVerification` to be exactly 1. Then `userType` 2 opens
                    // `DriverListActivity` and every other type opens `OwnerActivity`.
                    if (Current.getMyUser().getIsVerification() != 1) {
                        ToastUtils.getInstance().showWarningToast("资料认证成功后才能使用此功能");
                        return;
                    }
                    Intent intent = new Intent(requireActivity(), Current.getMyUser().getUserType() == 2 ? DriverListActivity.class : OwnerActivity.class);
                    requireActivity().startActivity(intent);
                }
                break;
            case R.id.lyVehicleManagement:
                //车辆管理
                if (vm.goLogin(requireActivity())) {
                    // This check is looser than the others: only `isVerification` 0 is blocked, so
                    // the values 1, 2 and any other value pass.
                    if (Current.getMyUser().getIsVerification() == 0) {
                        ToastUtils.getInstance().showWarningToast("请提交认证信息后，再使用此功能");
                        return;
                    }
                    Intent intent = new Intent(requireActivity(), CarListActivity.class);
                    requireActivity().startActivity(intent);
                }
                break;
            case R.id.lyBank:
                //银行卡
                if (vm.goLogin(requireActivity())) {
                    if (Current.getMyUser().getIsVerification() != 1) {
                        ToastUtils.getInstance().showWarningToast("资料认证成功后才能使用此功能");
                        return;
                    }
                    Intent intent = new Intent(requireActivity(), BankActivity.class);
                    requireActivity().startActivity(intent);

                }
                break;
            case R.id.lyWithdrawPwd:
                //提现密码
                if (vm.goLogin(requireActivity())) {
                    if (Current.getMyUser().getIsVerification() != 1) {
                        ToastUtils.getInstance().showWarningToast("资料认证成功后才能使用此功能");
                        return;
                    }
                    // If the account hasn't loaded yet, the tap does nothing.
                    if (Current.getMyAccount() == null) {
                        return;
                    }
                    // An empty `cashCode` opens `ChangePasswordActivity` with a new `Account` of
                    // type 0. A set `cashCode` opens `SelectPresentationActivity` instead.
                    if (StringUtils.isEmpty(Current.getMyAccount().getCashCode())) {
                        Account account = new Account();
                        account.setType(0);
                        Intent intent = new Intent(requireActivity(), ChangePasswordActivity.class);
                        intent.putExtra("account", account);
                        requireActivity().startActivity(intent);
                    } else {
                        Intent intent = new Intent(requireActivity(), SelectPresentationActivity.class);
                        requireActivity().startActivity(intent);
                    }

                }
                break;
            case R.id.lyChangePhone:
                //修改登录手机
                if (vm.goLogin(requireActivity())) {
                    Intent intent = new Intent(requireActivity(), ChoiceModeActivity.class);
                    requireActivity().startActivity(intent);
                }

                break;
            case R.id.lyCustomerService:
                //客服
                if (!StringUtils.isEmpty(Current.getMyVersion().getServiceTel())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + Current.getMyVersion().getServiceTel());
                    intent.setData(data);
                    requireActivity().startActivity(intent);
                }
                break;
            case R.id.lyShare:
                //分享
                ToastUtils.getInstance().showWarningToast("该功能正在开发");
                break;
            case R.id.lyOwner:
                //货主
                if (vm.goLogin(requireActivity())) {
                    Intent intent = new Intent(requireActivity(), OwnerActivity.class);
                    requireActivity().startActivity(intent);
                }
                break;
            case R.id.lyBindWx:
                //微信绑定
                vm.goLogin(requireActivity());
                break;
            case R.id.lyComplaintFeedback:
                //投诉反馈
                if (vm.goLogin(requireActivity())) {
                    Intent intent = new Intent(requireActivity(), ComplaintListActivity.class);
                    requireActivity().startActivity(intent);
                }
                break;
            case R.id.lyAboutUs:
                //关于我们
                Intent intent = new Intent(requireActivity(), AboutActivity.class);
                requireActivity().startActivity(intent);
                break;
            case R.id.lyClearCache:
                // Mode 2 is the clear action, as opposed to mode 1 passed from `initView`.
                vm.setCache(requireActivity(), binding.tvCache, 2);
                break;
            case R.id.imProfilePicture:
                //修改头像
                if (vm.goLogin(requireActivity())) {
                    // The permission and picker flow runs in the view model. The chosen image
                    // comes back through `onActivityResult`.
                    vm.setPermissions(requireActivity());
                }
                break;
            case R.id.imSignIn:
                //签到
                if (vm.goLogin(requireActivity())) {
                    // Once signed in, further taps send no request.
                    if (!Current.getMyUser().isSignInScore()) {
                        vm.setSignIn();
                    }
                }
                break;
            case R.id.lyPendingShipping:
                //运费
                if (vm.goLogin(requireActivity())) {
                    // Without a loaded account there is no balance to pass, so the tap is ignored.
                    if (Current.getMyAccount() == null) {
                        return;
                    }
                    Intent intentB = new Intent(requireActivity(), WithdrawActivity.class);
                    // The balance is sent as a string together with `withdrawType` "0". The
                    // oil-card case sends its own balance with type "1".
                    intentB.putExtra("settlement", String.valueOf(Current.getMyAccount().getAccountBalance()));
                    intentB.putExtra("withdrawType", "0");
                    requireActivity().startActivity(intentB);
                }
                break;
            case R.id.lyOilCode:
                //加油卡
                if (vm.goLogin(requireActivity())) {
                    // Same null guard as the freight case.
                    if (Current.getMyAccount() == null) {
                        return;
                    }
                    Intent intentB = new Intent(requireActivity(), WithdrawActivity.class);
                    intentB.putExtra("settlement", String.valueOf(Current.getMyAccount().getOilCardBalance()));
                    intentB.putExtra("withdrawType", "1");
                    requireActivity().startActivity(intentB);
                }
                break;
            case R.id.lyMileageCoin:
                //里程币
                if (vm.goLogin(requireActivity())) {
                    Intent mileageIntent = new Intent(requireActivity(), CurrencyActivity.class);
                    requireActivity().startActivity(mileageIntent);
                }
                break;
            case R.id.lyIntegral:
                //积分
                if (vm.goLogin(requireActivity())) {
                    // The mall opens only when `openShop` is exactly 1; any other value shows the
                    // maintenance toast.
                    if (Current.getMyVersion().getOpenShop() != 1) {
                        ToastUtils.getInstance().showWarningToast("积分商城维护中");
                        return;
                    }
                    Intent integralIntent = new Intent(requireActivity(), WebActivity.class);
                    integralIntent.putExtra("title", "积分商城");
                    // The mall URL is built from the current login token.
                    integralIntent.putExtra("url", HttpPath.getMall(HeaderKeywords.getToken()));
                    requireActivity().startActivity(integralIntent);
                }
                break;
            case R.id.lySignOut:
                //退出登陆
                if (vm.goLogin(requireActivity()))
                    showNormalDialog();
                break;
            case R.id.lyUseHelp:
                //使用帮助
                Intent helpIntent = new Intent(requireActivity(), HelpListActivity.class);
                requireActivity().startActivity(helpIntent);
                break;
            case R.id.lySupervisionHotline:
                //监管热线
                Utils.diallPhone(requireActivity(), "012345678900");
                break;
            default:
                break;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // `data` can be null, for example when the picker returns without a result, so the list is
        // read only when an intent is present.
        ArrayList<ImageBean> imgList = data != null ? data.getParcelableArrayListExtra("ImageBeans") : null;
        // Only the first picked image is uploaded, together with the user's current head image id.
        if (imgList != null && imgList.size() > 0) {
            // The loading dialog stays up until the `upLoadImg` or `error` observer dismisses it.
            loading.show();
            vm.setUploadImg(Current.getMyUser().getHeadImgId(), new File(imgList.get(0).getImagePath()));
        }
    }
}
