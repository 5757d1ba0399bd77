/*
 * Lets the user ask for a settled amount to be put onto an oil card. It reads the waybill ids and
 * the total from the launching Intent and loads the card numbers at start. Each user choice goes
 * through the view model into the model's fields. The shared field index tells the single oilApply
 * observer whether a value is card data (0) or the reply to a submit (1). Submit runs a chain of
 * checks, then opens a password dialog, and the request is sent only after the password passes a
 * local check.
 */
package com.zenmevio.LuLian.viewmodel.petrolapply;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.DialogText;
import com.zenmevio.LuLian.databinding.ActivityPetrolApplyBinding;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.dialogutils.CashDialog;
import com.zenmevio.LuLian.utils.dialogutils.SingleSelectDialog;
import com.zenmevio.LuLian.viewmodel.authentication.AuthenticationActivity;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.security.CipherUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 充值油卡页面
 */
public class PetrolApplyActivity extends BaseVMActivity<ActivityPetrolApplyBinding, PetrolApplyViewModel> {

    /**
     * 申请充值油卡类型
     */
    private final List<DialogText> items = new ArrayList<>();

    /**
     * Card numbers offered in the card-number dialog, filled from comma-separated strings, with
     * each number used as both id and text.
     */
    private final List<DialogText> cards = new ArrayList<>();
    /**
     * Stays 0 while loading and is set to 1 just before a submit, so the oilApply observer reads
     * its next value as a submit reply.
     */
    private int index = 0;

    private final View.OnClickListener onClickListener = view -> {
        switch (view.getId()) {
            case R.id.lyOilCardType://加油卡类型
                // The type picker opens only when the account has a non-empty
                // getSinopecOilCardNumber; otherwise initView has already fixed the type to 1.
                if (!StringUtils.isEmpty(Current.getMyUser().getSinopecOilCardNumber())) {
                    showSingleSelectDialog("选择油卡类型", items, R.id.tvOilCardType);
                }
                break;
            case R.id.tvOilCardNumber://加油卡卡号
                showSingleSelectDialog("选择油卡卡号", cards, R.id.tvOilCardNumber);
                break;
            case R.id.btSubmit://申请提交
                // This is set before the checks in showCashDialog, so it stays 1 even when a check
                // fails and nothing is sent.
                index = 1;
                showCashDialog();
                break;
        }
    };

    @Override
    public void init() {
        initView();
        initObserve();
    }

    @Override
    protected ActivityPetrolApplyBinding inflateViewBinding() {
        return ActivityPetrolApplyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected PetrolApplyViewModel createVM() {
        return new ViewModelProvider(this).get(PetrolApplyViewModel.class);
    }

    public void initView() {


        // ids is optional, but if it is left as "" showCashDialog refuses to submit.
        String ids = getIntent().getStringExtra("ids");
        if (!StringUtils.isEmpty(ids)) {
            vm.setIds(ids);
        }
        String total = getIntent().getStringExtra("total");
        // total must parse as a number, and it drives the zero-amount check on submit.
        vm.setTotal(Double.parseDouble(total));
        binding.tvMoney.setText(StringUtils.toString(total));

        binding.stTitle.setMainTitle("充值油卡");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener((v) -> finish());//设置返回事件

        // A userType 1 account is preset and its account row is hidden, so only other accounts see
        // the radio buttons, where the model's 0 forces a choice before submit.
        if (Current.getMyUser().getUserType() == 1) {//司机为当前账户
            vm.setUserType(1);
            binding.lyAccount.setVisibility(View.GONE);
        } else {
            binding.lyAccount.setVisibility(View.VISIBLE);
        }
        // The items list must be filled before any type dialog opens, with position 0 mapping to
        // id "1" and position 1 to id "2".
        setList();
        // With no card number on the account, type 1 is selected by default, so oilType becomes 1
        // and the type picker stays closed.
        if (StringUtils.isEmpty(Current.getMyUser().getSinopecOilCardNumber())) {
            binding.tvOilCardType.setText("万金油");
            binding.tvOilCardType.setTextColor(getResources().getColor(R.color.color_171F39));
            vm.setOilType(1);
        }
        // Reset so that any oilApply value seen before a submit is read as card numbers.
        index = 0;
        setRadioButton();
        binding.lyOilCardType.setOnClickListener(onClickListener);
        binding.tvOilCardNumber.setOnClickListener(onClickListener);
        binding.btSubmit.setOnClickListener(onClickListener);
        vm.getOilCardNumber();
    }

    private void setList() {
        DialogText item1 = new DialogText();
        item1.setId("1");
        item1.setText("万金油");
        items.add(item1);
        DialogText item2 = new DialogText();
        item2.setId("2");
        item2.setText("中石化");
        items.add(item2);
    }


    /**
     * The two buttons are made to act as a radio group by hand: checking one sets userType (2 or
     * 1) and unchecks the other, and an uncheck does nothing.
     */
    private void setRadioButton() {
        binding.rbOwen.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                vm.setUserType(2);
                binding.rbDriver.setChecked(false);
            }
        });
        binding.rbDriver.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                vm.setUserType(1);
                binding.rbOwen.setChecked(false);
            }
        });
    }



    /**
     * 选择油卡类型或油卡卡号
     */
    private void showSingleSelectDialog(String title, List<DialogText> list, int id) {
        // The view id goes into the dialog and comes back as id1, so one listener can tell which
        // list the choice came from.
        SingleSelectDialog singleSelectDialog = new SingleSelectDialog(this, list, id);
        singleSelectDialog.setTitle(title)
                .onSetOnItemsSelectListener((id1, position) -> {
                    if (R.id.tvOilCardType == id1) {
                        binding.tvOilCardType.setText(items.get(position).getText());
                        vm.setOilType(Integer.parseInt(items.get(position).getId()));
                        binding.tvOilCardType.setTextColor(getResources().getColor(R.color.color_171F39));
                        // Position 0 (type 1) hides the card-number row and position 1 (type 2)
                        // shows it, because only type 2 needs a card number at submit.
                        binding.lyOilCardNumber.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                    } else {
                        // The chosen number is stored in the model, and showCashDialog requires it
                        // when oilType is 2.
                        vm.setSinopecOilCardNumber(cards.get(position).getText());
                        binding.tvOilCardNumber.setText(cards.get(position).getText());
                        binding.tvOilCardNumber.setTextColor(getResources().getColor(R.color.color_171F39));
                    }
                }).show();
    }

    /**
     * 监听事件
     */
    private void initObserve() {
        vm.oilApply.observe(this, data -> {
            loading.dismiss();
            // With index 0 the value is a comma-separated list, so "A,B" adds two entries to
            // cards; with index 1 it is the submit reply, and the page closes with RESULT_OK and
            // the extra KEY=OK.
            if (index == 0) {
                if (!StringUtils.isEmpty(data)) {
                    String[] cardNumber = data.split(",");
                    for (String number : cardNumber) {
                        DialogText dialogText = new DialogText();
                        dialogText.setId(number);
                        dialogText.setText(number);
                        cards.add(dialogText);
                    }
                }
            } else {
                ToastUtils.getInstance().showSuccessToast("充值申请提交成功");
                Intent intent = new Intent();
                intent.putExtra("KEY", "OK");
                setResult(RESULT_OK, intent);
                finish();
            }
            // This is posted after both branches, so the event goes out for card data as well as
            // for a successful submit.
            EventBus.getDefault().post("WaybillSettlement");
        });

        // Errors from both requests arrive here; the handler clears the loading dialog and shows
        // the message.
        vm.error.observe(this, strMsg -> {
            loading.dismiss();
            ToastUtils.getInstance().showErrorToast(strMsg);
        });

        // Each comma-separated value becomes one card entry, added after whatever cards already
        // holds.
        vm.oilCardNumber.observe(this, data -> {
            String[] cardNumber = data.split(",");
            for (String number : cardNumber) {
                DialogText dialogText = new DialogText();
                dialogText.setText(number);
                dialogText.setId(number);
                cards.add(dialogText);
            }
        });
    }

    /**
     * 弹出提现密码输入框
     */
    public void showCashDialog() {
        // The checks run in order and stop at the first failure: account type, oil type, card
        // number for type 2, non-zero total, then waybill ids.
        if (vm.getUserType() == 0) {
            ToastUtils.getInstance().showWarningToast("请选择充值账户");
            return;
        }
        if (vm.getOilType() == 0) {
            ToastUtils.getInstance().showWarningToast("请选择油卡类型");
            return;
        }
        if (vm.getOilType() == 2) {
            if (StringUtils.isEmpty(vm.getSinopecOilCardNumber())) {
                ToastUtils.getInstance().showWarningToast("请选择油卡卡号");
                return;
            }
        }
        if (vm.getTotal() == 0) {
            ToastUtils.getInstance().showWarningToast("充值金额不能为0");
            return;
        }
        if (StringUtils.isEmpty(vm.getIds())) {
            ToastUtils.getInstance().showWarningToast("请选择要提现的运单");
            return;
        }
        // The dialog returns either the typed password or the "RetrievePwd" marker, which opens
        // AuthenticationActivity and closes this page.
        new CashDialog(this, pwd -> {
            if (pwd.equals("RetrievePwd")) {
                startActivity(new Intent(this, AuthenticationActivity.class));
                finish();
                return;
            }
            String cashCode = Current.getMyAccount().getCashCode();
            // The input is hashed with MD5 twice and compared with the stored cashCode; only on a
            // match is the plain password sent to moneyPetrol, with the result arriving through
            // oilApply.
            if (!cashCode.equals(CipherUtils.md5(CipherUtils.md5(pwd)))) {
                ToastUtils.getInstance().showWarningToast("提现密码错误，请重试。");
            } else {
                loading.show();
                vm.moneyPetrol(pwd);
            }
        }).show();
    }
}
