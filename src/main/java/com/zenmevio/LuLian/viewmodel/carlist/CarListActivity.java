/*
 * Shows the car management screen: a title bar whose left side closes the screen and whose right
 * side opens the car info screen for adding a car, above a tabbed pager of four car lists filtered
 * by review state. The search box sends its trimmed text as a car number filter only to the list
 * on the visible tab, and that list reloads from its first page.
 */
package com.zenmevio.LuLian.viewmodel.carlist;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseMActivity;
import com.zenmevio.LuLian.base.BaseTabAdapter;
import com.zenmevio.LuLian.databinding.ActivityCarListBinding;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.viewmodel.carinfo.CarInfoActivity;
import com.xuexiang.xui.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class CarListActivity extends BaseMActivity<ActivityCarListBinding> {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    @Override
    protected ActivityCarListBinding inflateViewBinding() {
        return ActivityCarListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.stTitle.setMainTitle("车辆管理");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));

        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(view -> finish());

        binding.stTitle.setRightTitleText("添加车辆");
        binding.stTitle.setRightTitleColor(getResources().getColor(R.color.color_084F));
        // Rapid repeated taps are dropped so the add screen does not open twice.
        binding.stTitle.setRightTitleClickListener(view -> {
            if (Utils.isFastDoubleClick()) {
                return;
            }
            Intent intent = new Intent(this, CarInfoActivity.class);
            startActivity(intent);
        });
        setViewPager();
        init();
    }

    private void setViewPager() {
        // Each tab is a list filtered by one state value: empty for all cars, 1 for under review,
        // 2 for reviewed and 4 for rejected. The titles below are added in the same order, so each
        // tab's label matches its filter.
        fragments.add(CarListFragment.newInstance(""));
        fragments.add(CarListFragment.newInstance("1"));
        fragments.add(CarListFragment.newInstance("2"));
        fragments.add(CarListFragment.newInstance("4"));
        titles.add("全部");
        titles.add("审核中");
        titles.add("已审核");
        titles.add("未通过");
        // This limit is replaced below by fragments.size() - 1, which is 3 for four tabs, so all
        // four lists stay alive while the user switches tabs and each keeps its loaded pages and
        // search filter.
        binding.vpCarList.setOffscreenPageLimit(4);
        BaseTabAdapter adapter = new BaseTabAdapter(getSupportFragmentManager(), titles, fragments);
        binding.vpCarList.setAdapter(adapter);
        binding.tlCarList.setViewPager(binding.vpCarList);
        binding.vpCarList.setOffscreenPageLimit(fragments.size() - 1);
    }

    private void init() {

        // Only the keyboard's search action is handled here; returning false for any other action
        // leaves it to the default handling.
        binding.edSearch.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(binding.edSearch);
                binding.edSearch.clearFocus();
                // The adapter returns the fragment it actually shows at this index, including one
                // restored by the fragment manager. Other tabs keep their previous carNum filter.
                CarListFragment fragment = ((CarListFragment) binding.vpCarList.getAdapter()
                        .instantiateItem(binding.vpCarList, binding.vpCarList.getCurrentItem()));
                fragment.setSearch(binding.edSearch.getText().toString().trim());
                return true;
            } else {
                return false;
            }
        });
    }


}
