/*
 * Shows the freight listing screen: a drop-down menu with four filter panels (origin, destination,
 * car type, more) above a refreshable goods list. Each filter callback closes the menu, stores its
 * choice in GoodsViewModel and reloads through getGoodsList(true), while the title shows the
 * chosen origin and destination names. City and dictionary data are fetched only when the
 * CityUtils or DictionaryUtils caches are empty, and the observers fill the panels when the data
 * arrives. Panel selections live in static fields of the filter views, which onDestroy resets.
 */
package com.zenmevio.LuLian.viewmodel.main.fragment.goods;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMFragment;
import com.zenmevio.LuLian.databinding.FragmentGoodsBinding;
import com.zenmevio.LuLian.utils.CityUtils;
import com.zenmevio.LuLian.utils.DictionaryUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.viewmodel.main.fragment.goods.filter.GoodsListView;
import com.zenmevio.LuLian.viewmodel.main.fragment.goods.filter.MoreView;
import com.zenmevio.LuLian.viewmodel.main.fragment.goods.filter.SelectAreaView;
import com.zenmevio.LuLian.viewmodel.main.fragment.goods.filter.SelectCarTypeView;
import com.xuexiang.xutil.common.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 货源
 */
public class GoodsFragment extends BaseVMFragment<FragmentGoodsBinding, GoodsViewModel> {
    private final String[] titles = {"起始地", "目的地", "车型", "更多"};
    private GoodsListView goodsView;
    private SelectCarTypeView carTypeView;
    private MoreView more;
    private SelectAreaView start, end;
    private final List<View> filterViews = new ArrayList<>();
    /**
     * Both ends start at the nationwide choice "全国" until an area is picked, and the title is
     * built from these two values.
     */
    private String fromArea = "全国", toArea = "全国";

    @Override
    protected void init() {
        initView();
        setFilter();
        initObserve();
        setTitles();
        vm.setType(0);
        vm.getGoodsList(true);
    }

    @Override
    protected void setEvent(String string) {
        super.setEvent(string);
        if ("货源".equals(string)) {
            vm.setReleaseType(0);
            goodsView.showChangeGoods(0);
            vm.getGoodsList(true);
        }
        if ("普通货物".equals(string)) {
            vm.setReleaseType(1);
            goodsView.showChangeGoods(1);
            vm.getGoodsList(true);
        }
        if ("大宗货物".equals(string)) {
            vm.setReleaseType(2);
            goodsView.showChangeGoods(2);
            vm.getGoodsList(true);
        }
        if ("getCity".equals(string)) {
            vm.getCitys();
        }
        if ("getDictionary".equals(string)) {
            vm.getDictionary();
        }
    }

    @Override
    protected FragmentGoodsBinding createBinding() {
        return FragmentGoodsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected GoodsViewModel createVM() {
        return new ViewModelProvider(this).get(GoodsViewModel.class);
    }


    private void initView() {
        binding.stTitle.setMainTitleColor(requireActivity().getResources().getColor(R.color.white));
    }

    private void setTitles() {
        binding.stTitle.setMainTitle(String.format("%s ⇀ %s", fromArea, toArea));
    }

    private void setFilter() {
        // Panels are added in the same order as titles, so each tab opens its own panel.
        filterViews.clear();
        start = new SelectAreaView(requireContext(), 1);
        start.setOnListener(string -> {
            binding.ddmGoods.closeMenu();
            // The area view reports "0" for the nationwide choice, which becomes an empty city
            // filter and the title "全国". Any other value is a city id whose name comes from
            // CityUtils.
            vm.setFromCityId("0".equals(string) ? "" : string);
            vm.getGoodsList(true);
            fromArea = "0".equals(string) ? "全国" : CityUtils.getCityName(string);
            setTitles();
        });
        filterViews.add(start.createView());
        end = new SelectAreaView(requireContext(), 2);
        end.setOnListener(string -> {
            binding.ddmGoods.closeMenu();
            vm.setToCityId("0".equals(string) ? "" : string);
            vm.getGoodsList(true);
            toArea = "0".equals(string) ? "全国" : CityUtils.getCityName(string);
            setTitles();
        });
        filterViews.add(end.createView());
        carTypeView = new SelectCarTypeView(requireContext());
        carTypeView.setOnListener(string -> {
            binding.ddmGoods.closeMenu();
            vm.setCarTypeId(string);
            vm.getGoodsList(true);
        });
        filterViews.add(carTypeView.createView());
        more = new MoreView(requireContext());
        more.setOnListener((s, s1, s2, s3) -> {
            binding.ddmGoods.closeMenu();
            vm.setEnterpriseName(s);
            vm.setLoadCarDate_start(s1);
            vm.setLoadCarDate_end(s2);
            // A car length of "0" is likewise sent as an empty string.
            vm.setCarLength("0".equals(s3) ? "" : s3);
            vm.getGoodsList(true);
        });
        filterViews.add(more.createView());
        goodsView = new GoodsListView(requireActivity());
        goodsView.setOnListener(new GoodsListView.OnListener() {
            @Override
            public void isRefresh(boolean b) {
                vm.getGoodsList(b);
            }

            @Override
            public void releaseType(int type) {
                goodsView.showChangeGoods(type);
                vm.setReleaseType(type);
                vm.getGoodsList(true);
            }
        });

        // Panels are matched to titles by index, and goodsView's view becomes the menu's content
        // area.
        binding.ddmGoods.setDropDownMenu(Arrays.asList(titles), filterViews, goodsView.createView());

        // The list starts on release type 0, the same value the "货源" event selects.
        goodsView.showChangeGoods(0);

        // With a filled cache the panels are populated at once; otherwise the city observer in
        // initObserve populates them after the fetch.
        if (CityUtils.getCity().size() == 0) {
            vm.getCitys();
        } else {
            start.setProvinceList();
            end.setProvinceList();
        }

        if (DictionaryUtils.getDictionary().size() == 0) {
            vm.getDictionary();
        } else {
            carTypeView.setList();
            more.setList();
        }

        vm.updateApp();
    }

    private void initObserve() {
        // Both success and error stop the refresh indicator, so it stops whichever way the request
        // ends. Only non-empty error text is shown as a toast.
        vm.goods.observe(this, list -> {
            goodsView.finshRefresh();
            goodsView.setList(list);
        });
        vm.error.observe(this, string -> {
            goodsView.finshRefresh();
            if (!StringUtils.isEmpty(string)) {
                ToastUtils.getInstance().showErrorToast(string);
            }
        });
        vm.city.observe(this, string -> {
            start.setProvinceList();
            end.setProvinceList();
        });
        vm.dictionary.observe(this, string -> {
            carTypeView.setList();
            more.setList();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These selections are static and would outlive this fragment, so clearing them means a
        // recreated screen's panels start without the old choices.
        MoreView.carLength = "";
        SelectCarTypeView.carTypeId = "";
        SelectAreaView.fromProvinceId = "";
        SelectAreaView.fromCityceId = "";
        SelectAreaView.toProvinceId = "";
        SelectAreaView.toCityceId = "";
    }

}
