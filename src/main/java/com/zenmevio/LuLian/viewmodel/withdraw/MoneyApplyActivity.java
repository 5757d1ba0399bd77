/*
 * Runs the withdrawal request screen: it takes comma-separated order ids and an amount from the
 * launching Intent, loads the user's bank cards through WithdrawViewModel, and submits the request
 * once a card is chosen and the withdrawal password matches. init wires the views first, then the
 * observers, and only then calls getBankList, so the first bank-list emission is already observed.
 * Cards exist twice: as Bank objects from the view model and as DialogText entries in items, whose
 * id a selection writes back into the view model. On success it posts "WaybillSettlement" on
 * EventBus and finishes with RESULT_OK.
 */
package com.zenmevio.LuLian.viewmodel.withdraw;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseVMActivity;
import com.zenmevio.LuLian.bean.Bank;
import com.zenmevio.LuLian.bean.Current;
import com.zenmevio.LuLian.bean.DialogText;
import com.zenmevio.LuLian.databinding.ActivityMoneyApplyBinding;
import com.zenmevio.LuLian.utils.DictionaryUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.zenmevio.LuLian.utils.Utils;
import com.zenmevio.LuLian.utils.dialogutils.CashDialog;
import com.zenmevio.LuLian.utils.dialogutils.NormalDialog;
import com.zenmevio.LuLian.utils.dialogutils.SingleSelectDialog;
import com.zenmevio.LuLian.viewmodel.authentication.AuthenticationActivity;
import com.zenmevio.LuLian.viewmodel.bank.BankInfoActivity;
import com.xuexiang.xutil.common.StringUtils;
import com.xuexiang.xutil.security.CipherUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoneyApplyActivity extends BaseVMActivity<ActivityMoneyApplyBinding, WithdrawViewModel> {

    /**
     * Display entries for the bank-card dialog, rebuilt on every bankList emission; when it is
     * empty the card row opens the bind-card prompt instead of the picker.
     */
    private final List<DialogText> items = new ArrayList<>();
    /**
     * Order ids split from the "ids" extra, refilled each time the password dialog is opened and
     * handed to newMoneyApply.
     */
    private final List<String> orderList = new ArrayList<>();

    @Override
    protected ActivityMoneyApplyBinding inflateViewBinding() {
        return ActivityMoneyApplyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected WithdrawViewModel createVM() {
        return new ViewModelProvider(this).get(WithdrawViewModel.class);
    }

    @Override
    public void init() {
        initView();
        setObserve();
        vm.getBankList();
    }

    public void initView() {
        // The Intent is expected to carry "ids" as a comma list (the form SettlementFragment
        // builds) and "total"; a missing total reads as 0, which showCashDialog then refuses.
        vm.setIds(getIntent().getStringExtra("ids"));
        vm.setTotal(getIntent().getDoubleExtra("total", 0));
        binding.tvMoney.setText(StringUtils.toString(vm.getTotal()));

        binding.stTitle.setMainTitle("提现申请");
        binding.stTitle.setMainTitleColor(getResources().getColor(R.color.color_33));
        binding.stTitle.setLeftTitleDrawable(R.mipmap.back);
        binding.stTitle.setLeftTitleText("返回");
        binding.stTitle.setLeftTitleColor(getResources().getColor(R.color.color_084F));
        binding.stTitle.setLeftTitleClickListener(view -> finish());
        binding.lySelectBank.setOnClickListener(onClickListener);
        binding.btWithdraw.setOnClickListener(onClickListener);
    }

    @Override
    protected void setEvent(String event) {
        super.setEvent(event);
        // Reloads the card list when the "addBank" event arrives, so a newly bound card can appear
        // without reopening this screen.
        if ("addBank".equals(event))
            vm.getBankList();
    }

    private void setObserve() {
        // Each emission replaces items wholesale and, when the list is not empty, preselects the
        // first card in both the view model and the label; an empty list leaves any earlier bank
        // id untouched.
        vm.bankList.observe(this, banks -> {
            items.clear();

            for (Bank bank : banks) {
                DialogText item = new DialogText();
                item.setId(String.valueOf(bank.getId()));
                String title = DictionaryUtils.getNameFroId(bank.getBankId());
                // Asterisks and spaces are stripped from the card number, e.g. "**** **** 1234"
                // becomes "1234", giving a label of the form name (holder，1234).
                String code = bank.getBankCode2().replace("*", "").replace(" ", "");
                item.setText(title + " (" + bank.getTrueName() + "，" + code + ")");
                items.add(item);
            }

            if (items.size() > 0) {
                vm.setBankId(items.get(0).getId());
                binding.tvSelectBank.setText(items.get(0).getText());
            }

        });

        // Success path: r becomes the toast text, the settlement list is told to reload through
        // "WaybillSettlement", and RESULT_OK with a non-null Intent is returned, which is exactly
        // what SettlementFragment.onActivityResult checks for request 1001.
        vm.moneyApply.observe(this, r -> {
            ToastUtils.getInstance().showSuccessToast(r);
            EventBus.getDefault().post("WaybillSettlement");
            Intent intent = new Intent();
            intent.putExtra("KEY", "OK");
            setResult(RESULT_OK, intent);
            finish();
        });

        vm.error.observe(this, msg -> ToastUtils.getInstance().showErrorToast(msg));
    }

    private final View.OnClickListener onClickListener = view -> {
        // Clicks arriving too close together are dropped, so a double tap cannot open two dialogs.
        if (Utils.isFastDoubleClick())
            return;

        switch (view.getId()) {
            case R.id.lySelectBank:
                if (items.size() <= 0) {
                    showTiedCardDialog();
                }else {
                    showSelectBankDialog();
                }
                break;

            case R.id.btWithdraw:
                showCashDialog();
                break;
        }
    };

    private void showTiedCardDialog() {
        NormalDialog dialog = new NormalDialog(this);
        dialog.setContent("未绑定银行卡，请绑定后再使用此功能")
                .setOnItemsClickListener((s, position) -> {
                    // Position 1 opens card binding; any other choice closes this screen.
                    if (position == 1)
                        startActivity(new Intent(this, BankInfoActivity.class));
                    else
                        finish();
                });
        dialog.show();
    }

    private void showSelectBankDialog() {
        SingleSelectDialog dialog = new SingleSelectDialog(this, items, binding.tvSelectBank.getId());
        dialog.setTitle("选择提现银行卡");
        dialog.onSetOnItemsSelectListener((tag, position) -> {
            // An entry whose id is "0" opens BankInfoActivity instead of being selected; any other
            // pick updates both the view model and the label.
            if (items.get(position).getId().equals("0"))
                startActivity(new Intent(this, BankInfoActivity.class));
            else {
                vm.setBankId(items.get(position).getId());
                binding.tvSelectBank.setText(items.get(position).getText());
            }
        });
        dialog.show();
    }

    public void showCashDialog() {
        // Two guards run before the password prompt, a positive total and a non-empty bank id;
        // each failure shows a warning and returns without opening the dialog.
        if (vm.getTotal() <= 0) {
            ToastUtils.getInstance().showWarningToast("您暂时没有可提现的余额");
            return;
        }

        if (StringUtils.isEmpty(vm.getBankId())) {
            ToastUtils.getInstance().showWarningToast("请选择银行卡");
            return;
        }

        orderList.clear();
        // Rebuilds the order list from the comma list, e.g. "12,34" gives ["12", "34"].
        String[] split = vm.getIds().split(",");
        orderList.addAll(Arrays.asList(split));

        CashDialog dialog = new CashDialog(this, password -> {
            // The value "RetrievePwd" is treated as a request to recover the password rather than
            // as input: AuthenticationActivity starts and this screen finishes.
            if ("RetrievePwd".equals(password)) {
                Intent intent = new Intent(this, AuthenticationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }else {
                String pass = Current.getMyAccount().getCashCode();
                // The typed password is hashed with MD5 twice and compared with the account's
                // stored cash code; on a mismatch only a warning is shown and newMoneyApply is not
                // called.
                if (!pass.equals(CipherUtils.md5(CipherUtils.md5(password)))) {
                    ToastUtils.getInstance().showWarningToast("提现密码错误，请重试。");
                    return;
                }
                vm.newMoneyApply(password, orderList);
            }
        });
        dialog.show();
    }

}
