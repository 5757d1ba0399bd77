/*
 * Shows the fleet-captain relations in two tabs, pending and confirmed. Each tab is an
 * OwnerFragment, built with the state value "0" or "1", in a view pager linked to a tab bar.
 * Fragments and titles are paired by index in BaseTabAdapter.
 */
package com.zenmevio.LuLian.viewmodel.owner;

import androidx.fragment.app.Fragment;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseMActivity;
import com.zenmevio.LuLian.base.BaseTabAdapter;
import com.zenmevio.LuLian.databinding.ActivityOwnerBinding;
import com.zenmevio.LuLian.viewmodel.owner.fragment.OwnerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联列表
 */
public class OwnerActivity extends BaseMActivity<ActivityOwnerBinding> {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();


    @Override
    protected ActivityOwnerBinding inflateViewBinding() {
        return ActivityOwnerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The left title acts as the back button and finishes the activity.
        binding.stTitle.setMainTitle("关联车队长");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(v -> finish());

        setViewPager();

    }

    /**
     * 初始化viewpager
     */
    private void setViewPager() {

        // The lists are appended to, never cleared, so this must run only once per activity.
        // Titles must keep the same order as fragments because the adapter pairs them by index.
        fragments.add(OwnerFragment.newInstance("0"));
        fragments.add(OwnerFragment.newInstance("1"));
        titles.add("待确认");
        titles.add("已确认");

        BaseTabAdapter infoAdapter = new BaseTabAdapter(getSupportFragmentManager(), titles, fragments);
        binding.vpOwner.setAdapter(infoAdapter);
        binding.tbOwner.setViewPager(binding.vpOwner);
        // With two pages this limit is 1, which keeps the tab that is not shown alive instead of
        // rebuilding it.
        binding.vpOwner.setOffscreenPageLimit(fragments.size() - 1);
    }
}
