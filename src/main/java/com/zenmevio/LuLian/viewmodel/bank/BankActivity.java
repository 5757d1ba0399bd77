/*
 * Shows the user's bank cards in a list, loading them through BankViewModel on start, on
 * pull-to-refresh and after a new card is bound, and deletes a card after a confirmation dialog.
 * The activity owns the banks list and hands the same object to BankAdapter, so each bankList
 * emission refills it in place and notifies the adapter. Both the bankList and error observers
 * stop the refresh indicator and hide the loading dialog that is shown before each request.
 * Binding a card opens BankInfoActivity with request code 0, and its RESULT_OK answer triggers a
 * reload.
 */
package com.zenmevio.LuLian.viewmodel.bank;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.adapter.BankAdapter;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Bank;
import com.zenmevio.LuLian.databinding.ActivityBankBinding;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.utils.dialogutils.NormalDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 银行卡            bank
 */
public class BankActivity extends BaseVMActivity<ActivityBankBinding, BankViewModel>  {

    private BankAdapter adapter;
    /**
     * BankAdapter holds this same list object, so it must be refilled with clear/addAll and never
     * reassigned, or the adapter would keep showing the old contents.
     */
    private final List<Bank> banks = new ArrayList<>();

    @Override
    protected ActivityBankBinding inflateViewBinding() {
        return ActivityBankBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BankViewModel createVM() {
        return new ViewModelProvider(this).get(BankViewModel.class);
    }

    @Override
    public void init() {
        // Observers are registered before the first request so the first result is not missed; the
        // loading dialog shown next is dismissed by either observer.
        initView();
        setAdapter();
        initObserve();
        loading.show();
        vm.getBankList();
    }

    //询问是否删除
    private void showNormalDialog(final Bank bank){
        new NormalDialog(this)
                .setContent("您确定删除此条信息吗？")
                .setOnItemsClickListener((text,positon)->{
                    // Only the dialog item at position 1 deletes; any other position does nothing.
                    // The model reloads the list after a successful delete, which refreshes this
                    // screen through the bankList observer.
                    if (positon == 1){
                        binding.rlBank.closeMenu();
                        loading.show();
                        vm.delBank(bank.getId());
                    }
                }).show();
    }

    public void initView(){
        //标题栏
        binding.stTitle.setMainTitle("银行卡");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(view->finish());

        binding.stTitle.setRightTitleText("绑定新卡");
        binding.stTitle.setRightTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setRightTitleClickListener(view -> {
            if (Utils.isFastDoubleClick())
                return;
            // Request code 0 is the value onActivityResult checks before reloading.
            startActivityForResult(new Intent(this, BankInfoActivity.class),0);
        });



        //下拉刷新
        binding.srlBank.setOnRefreshListener(refreshLayout ->
                vm.getBankList()
                );
    }
    //bank 列表
    private void setAdapter(){
        binding.rlBank.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BankAdapter(this,banks);
        binding.rlBank.setAdapter(adapter);
        adapter.setOnDeleteClickListener((view,position)->{
            // The index is checked because a click can arrive after a reload has shrunk the list,
            // where banks.get would throw.
            if (position < banks.size())
                showNormalDialog(banks.get(position));
        });
    }


    //观察者
    private void initObserve(){
        vm.bankList.observe(this,list->{
            binding.srlBank.finishRefresh();
            loading.dismiss();
            banks.clear();
            banks.addAll(list);
            adapter.notifyDataSetChanged();
            // An empty result shows the empty view and hides the list; for example zero cards
            // makes inEmpty visible and rlBank gone.
            binding.inEmpty.errorView.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            binding.rlBank.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        });
        vm.error.observe(this,error->{
            // The refresh is finished on error as well, otherwise the pull-down indicator would
            // keep spinning.
            binding.srlBank.finishRefresh();
            loading.dismiss();
            ToastUtils.getInstance().showErrorToast(error);
        });
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        //绑定新卡界面保存成功后刷新列表
        if (requestCode == 0 && resultCode == RESULT_OK){
            loading.show();
            vm.getBankList();
        }
    }
}
