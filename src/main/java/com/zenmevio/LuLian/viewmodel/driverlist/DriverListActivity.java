/*
 * Driver management screen: four DriverListFragment tabs in a ViewPager, each filtered by a state
 * string, plus a car-number search box and a title action that opens DriverInfoActivity for a new
 * binding. pageIndex follows the selected tab through a page listener. A search sends the trimmed
 * text only to the fragment at that index, which reloads its own list.
 */
package com.zenmevio.LuLian.viewmodel.driverlist;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseMActivity;
import com.zenmevio.LuLian.base.BaseTabAdapter;
import com.zenmevio.LuLian.databinding.ActivityDriverListBinding;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.viewmodel.driverinfo.DriverInfoActivity;
import com.xuexiang.xui.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class DriverListActivity extends BaseMActivity<ActivityDriverListBinding> {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    /**
     * Starts at 0 to match the first tab and changes only in onPageSelected.
     */
    private int pageIndex = 0;
    @Override
    protected ActivityDriverListBinding inflateViewBinding() {
        return ActivityDriverListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.stTitle.setMainTitle("司机管理");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(view -> finish());
        binding.stTitle.setRightTitleText("绑定司机");
        binding.stTitle.setRightTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setRightTitleClickListener(view -> {
            // Ignores a rapid second tap so two bind screens are not opened.
            if (Utils.isFastDoubleClick()) {
                return;
            }
            Intent intent = new Intent(this, DriverInfoActivity.class);
            // The bind screen is started with request code 1001.
            startActivityForResult(intent, 1001);
        });
        // The search box and page listener are set up before the tabs are created.
        init();
        setViewPager();
    }

    private void setViewPager() {
        // Each state string becomes that tab's filter in its view model; "" is the first tab.
        // Fragments and titles are paired by index, so both lists must keep the same order.
        fragments.add(DriverListFragment.newInstance(""));
        fragments.add(DriverListFragment.newInstance("1"));
        fragments.add(DriverListFragment.newInstance("0"));
        fragments.add(DriverListFragment.newInstance("3"));
        titles.add("全部");
        titles.add("已确认");
        titles.add("待确认");
        titles.add("已拒绝");
        // The adapter is built from the same titles and fragments lists, and the tab strip is then
        // tied to the pager.
        BaseTabAdapter adapter = new BaseTabAdapter(getSupportFragmentManager(), titles, fragments);
        binding.vpDriverList.setAdapter(adapter);
        binding.tlDriverList.setViewPager(binding.vpDriverList);
    }

    private void init() {
        binding.edSearch.setHint("请输入车牌号");
        binding.edSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(binding.edSearch);
                //清除焦点
                binding.edSearch.clearFocus();
                // Only the visible tab receives the search term; the other tabs keep whatever
                // filter they had. The adapter returns the fragment it shows, also a restored one.
                DriverListFragment fragment = (DriverListFragment) binding.vpDriverList.getAdapter()
                        .instantiateItem(binding.vpDriverList, pageIndex);
                // An empty box sends an empty string, which still triggers a reload from the first
                // page.
                fragment.setSearch(binding.edSearch.getText().toString().trim());
                // Returning true consumes the search action; other IME actions fall through with
                // false.
                return true;
            }
            return false;
        });
        binding.vpDriverList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                pageIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }




}
