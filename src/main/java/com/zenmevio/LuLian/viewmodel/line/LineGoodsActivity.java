/*
 * Lists cargo offers for one saved route. init reads the Line passed as the "line" extra and
 * copies its cities, car type and length into GoodsViewModel filters, and also into
 * BaseApplication's shared from and to city ids. It then loads the first page; pull-to-refresh
 * reloads and load-more fetches further results. Tapping an offer opens GoodsInfoActivity with the
 * offer id, but only for a user who has a token and is verified. The goods and error observers
 * stop the refresh and load-more animations and switch between the list and the empty view; an
 * "orderRefresh" event closes the screen.
 */
package com.zenmevio.LuLian.viewmodel.line;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseApplication;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.Line;
import com.zenmevio.LuLian.databinding.ActivityLineGoodsBinding;
import com.zenmevio.LuLian.net.HeaderKeywords;
import com.zenmevio.LuLian.utils.CityUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.viewmodel.goodsinfo.GoodsInfoActivity;
import com.zenmevio.LuLian.viewmodel.login.LoginActivity;
import com.zenmevio.LuLian.viewmodel.main.fragment.goods.GoodsListAdapter;
import com.zenmevio.LuLian.viewmodel.main.fragment.goods.GoodsViewModel;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xutil.common.StringUtils;

public class LineGoodsActivity extends BaseVMActivity<ActivityLineGoodsBinding, GoodsViewModel> {

    private Line info;

    private GoodsListAdapter adapter;

    @Override
    protected ActivityLineGoodsBinding inflateViewBinding() {
        return ActivityLineGoodsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected GoodsViewModel createVM() {
        return new ViewModelProvider(this).get(GoodsViewModel.class);
    }

    @Override
    public void init() {
        // The caller must pass a Line under "line". An empty id closes the screen before any view,
        // observer or request is set up.
        info = (Line) getIntent().getSerializableExtra("line");

        if (StringUtils.isEmpty(info.getId())) {
            finish();
            return;
        }

        StatusBarUtils.setStatusBarLightMode(this);
        initView();
        setAdapter();
        initObserve();
        // The empty view starts hidden until the first result decides whether the list or the
        // empty view shows.
        binding.inEmpty.errorView.setVisibility(View.GONE);
        // The type value and the current time as load-date end are set before the first
        // getGoodsList call, so the first request already carries them.
        vm.setType(2);
        vm.setLoadCarDateEnd(Utils.getTime());
        vm.getGoodsList(true);
    }

    private void initView() {
        // City ids are stored as numbers on Line but looked up by their string form.
        String fromCityName = CityUtils.getCityName(String.valueOf(info.getFromCityId()));
        String toCityName = CityUtils.getCityName(String.valueOf(info.getToCityId()));
        binding.stTitle.setMainTitle(fromCityName + " ⇀ " + toCityName);
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));

        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(v -> finish());


        // These writes change static fields shared across the app, so once this screen opens, any
        // code reading BaseApplication.fromCityId or toCityId sees this route.
        BaseApplication.fromCityId = String.valueOf(info.getFromCityId());
        BaseApplication.toCityId = String.valueOf(info.getToCityId());
        vm.setCarTypeId(String.valueOf(info.getCarTypeId()));
        vm.setCarLengthText(info.getCarLengthText());
        vm.setFromCityId(BaseApplication.fromCityId);
        vm.setToCityId(BaseApplication.toCityId);


        binding.srlLine.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // onLoadMore passes false, while onRefresh passes true, the same value init uses
                // for the first load.
                vm.getGoodsList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                vm.getGoodsList(true);
            }
        });
    }

    private void setAdapter() {
        binding.rvGoods.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsListAdapter(this);
        binding.rvGoods.setAdapter(adapter);

        adapter.setGoodsListener(goods -> {
            // An empty token means no logged-in user. The login screen opens in a new task with a
            // bottom slide-in animation, and the tap goes no further.
            if (StringUtils.isEmpty(HeaderKeywords.getToken())) {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                return;
            }

            // Only a verification value of exactly 1 lets the user through; any other value shows
            // a warning and stops.
            if (Current.getMyUser().getIsVerification() != 1) {
                ToastUtils.getInstance().showWarningToast("您的个人资料未通过审核，暂时无法操作");
                return;
            }

            Intent intent = new Intent(this, GoodsInfoActivity.class);
            intent.putExtra("id", goods.getId());
            startActivity(intent);
        });
    }

    @Override
    protected void setEvent(String msg) {
        super.setEvent(msg);
        // Any other message is left to the base class.
        if ("orderRefresh".equals(msg)) {
            finish();
        }
    }

    private void initObserve() {
        vm.goods.observe(this, goods -> {
            // Both finish calls run on every result, so whichever of refresh or load-more was
            // active stops its animation.
            binding.srlLine.finishRefresh();
            binding.srlLine.finishLoadMore();
            if (null != adapter) {
                adapter.setList(goods);
            }
            // An empty result hides the whole refresh layout and shows the empty view, so
            // pull-to-refresh can't be used again from that state.
            if (goods.size() > 0) {
                binding.srlLine.setVisibility(View.VISIBLE);
                binding.inEmpty.errorView.setVisibility(View.GONE);
            } else {
                binding.srlLine.setVisibility(View.GONE);
                binding.inEmpty.errorView.setVisibility(View.VISIBLE);
            }
        });

        vm.error.observe(this, s -> {
            // Errors also stop both animations, so a failed request does not leave a spinner
            // running.
            binding.srlLine.finishRefresh();
            binding.srlLine.finishLoadMore();
            ToastUtils.getInstance().showErrorToast(s);
        });
    }
}
