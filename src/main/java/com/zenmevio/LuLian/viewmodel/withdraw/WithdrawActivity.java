/*
 * Shows the settlement screen for either fuel-card or freight withdrawals, based on the
 * "withdrawType" intent extra. The value "1" means fuel card, and any other value, including a
 * missing extra, means freight. initView reads that extra first, then sets up the title bar, the
 * frozen-amount notice and finally the tabbed pager, so withdrawType must be set before
 * setViewPager runs. The pager holds three fragments of the chosen kind, created with state codes
 * "0", "1" and "2". They are paired by position with the unsettled, settling and settled tab
 * titles. Frozen amounts come from the shared current account.
 */
package com.zenmevio.LuLian.viewmodel.withdraw;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseMActivity;
import com.zenmevio.LuLian.base.BaseTabAdapter;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.databinding.ActivityWithdrawBinding;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.viewmodel.petrol.PetrolActivity;
import com.xuexiang.xutil.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class WithdrawActivity extends BaseMActivity<ActivityWithdrawBinding> {

    /**
     * Pages and tab titles are matched by index, so both lists must be filled in the same order
     * and to the same length.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private String withdrawType = "";

    @Override
    protected ActivityWithdrawBinding inflateViewBinding() {
        return ActivityWithdrawBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        withdrawType = getIntent().getStringExtra("withdrawType");
        // Comparing from the literal keeps a null extra from throwing, and a null extra falls
        // through to the freight title.
        binding.stTitle.setMainTitle("1".equals(withdrawType) ? "油卡结算" : "运费结算");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(v -> finish());
        if ("1".equals(withdrawType)) {
            binding.stTitle.setRightTitleText("进入万金油");
        }
        binding.stTitle.setRightTitleColor(getResources().getColor(R.color.color_084F));
        // Opens the petrol screen only when the current user has an account number; otherwise it
        // shows a warning and stays on this screen.
        binding.stTitle.setRightTitleClickListener(v -> {
            if (StringUtils.isEmpty(Current.getMyUser().getNucarfNumber())) {
                ToastUtils.getInstance().showWarningToast("您未开通万金油账户，当油卡提现时会默认开通");
                return;
            }
            startActivity(new Intent(this, PetrolActivity.class));
        });
        // The notice starts hidden and is shown only when the matching frozen amount is above
        // zero.
        binding.lyFrozen.setVisibility(View.GONE);
        if ("1".equals(withdrawType)) {// 油卡提现
            if (Current.getMyAccount().getFreezeOilCost() > 0) {
                binding.lyFrozen.setVisibility(View.VISIBLE);
                binding.tvFrozen.setText("当前预付的油卡金额：" + Current.getMyAccount().getFreezeOilCost() + "元，订单完成后方可提现。");
            }
        } else {// 运费提现
            if (Current.getMyAccount().getFreezeFreight() > 0) {
                binding.lyFrozen.setVisibility(View.VISIBLE);
                binding.tvFrozen.setText("当前预付的运费金额：" + Current.getMyAccount().getFreezeFreight() + "元，订单完成后方可提现。");
            }
        }
        setViewPager();
    }

    private void setViewPager() {
        if ("1".equals(withdrawType)) {
            fragments.add(OilFragment.newInstance("0"));
            fragments.add(OilFragment.newInstance("1"));
            fragments.add(OilFragment.newInstance("2"));
        } else {
            fragments.add(SettlementFragment.newInstance("0"));
            fragments.add(SettlementFragment.newInstance("1"));
            fragments.add(SettlementFragment.newInstance("2"));
        }

        titles.add("未结算");
        titles.add("结算中");
        titles.add("已结算");
        binding.vpOil.setOffscreenPageLimit(3);
        BaseTabAdapter adapter = new BaseTabAdapter(getSupportFragmentManager(), titles, fragments);
        binding.vpOil.setAdapter(adapter);
        binding.tlOil.setViewPager(binding.vpOil);
        // This call replaces the limit of 3 set above: with three pages it becomes 2, which keeps
        // both other pages retained while any one page is shown.
        binding.vpOil.setOffscreenPageLimit(fragments.size() - 1);
    }
}
