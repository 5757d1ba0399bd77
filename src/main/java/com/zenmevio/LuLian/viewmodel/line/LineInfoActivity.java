/*
 * Form for adding a route. The start and destination cities and the car type and length are chosen
 * through LineViewModel dialogs, each given the TextView that was tapped. The submit button calls
 * addLine. On success the screen posts "linesRefresh" on EventBus and closes; errors show as
 * toasts.
 */
package com.zenmevio.LuLian.viewmodel.line;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.databinding.ActivityLineInfoBinding;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class LineInfoActivity extends BaseVMActivity<ActivityLineInfoBinding, LineViewModel> {
    /**
     * One shared listener serves all five views and dispatches on view id. A fast double tap is
     * ignored before the switch.
     */
    private final View.OnClickListener onClickListener = v -> {
        if (Utils.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.tvStartingPoint:
                // One dialog method serves both ends of the route: the last argument is 1 for the
                // start and 2 for the destination. The car type and car length dialog works the
                // same way.
                vm.showStartingPointDialog(this, binding.tvStartingPoint, 1);
                break;
            case R.id.tvDestination:
                vm.showStartingPointDialog(this, binding.tvDestination, 2);
                break;
            case R.id.tvSelectCarType:
                vm.showSelectCarTYpeDialog(this, binding.tvSelectCarType, 1);
                break;
            case R.id.tvSelectCarLength:
                vm.showSelectCarTYpeDialog(this, binding.tvSelectCarLength, 2);
                break;
            case R.id.btSubmit:
                // Submits whatever the view model holds; this activity reads no form fields
                // itself.
                vm.addLine();
                break;
            default:
        }
    };

    @Override
    protected ActivityLineInfoBinding inflateViewBinding() {
        return ActivityLineInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected LineViewModel createVM() {
        return new ViewModelProvider(this).get(LineViewModel.class);
    }

    @Override
    public void init() {
        initView();
        setObserve();
    }

    public void initView() {
        binding.stTitle.setMainTitle("线路货源");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));

        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(v -> finish());

        binding.tvStartingPoint.setOnClickListener(onClickListener);
        binding.tvDestination.setOnClickListener(onClickListener);
        binding.tvSelectCarType.setOnClickListener(onClickListener);
        binding.tvSelectCarLength.setOnClickListener(onClickListener);
        binding.btSubmit.setOnClickListener(onClickListener);
    }

    private void setObserve() {
        vm.addLine.observe(this, s -> {
            // The string event is posted before the screen closes, and it carries no route data.
            EventBus.getDefault().post("linesRefresh");
            finish();
        });
        vm.error.observe(this, ToastUtils.getInstance()::showErrorToast);
    }
}
