/*
 * Holds the bank-card list, the add-card form state and the network calls, made through the
 * inherited api and requestSubscribe. Results leave through LiveData: bankList for the list,
 * validBankCode for a successful add, and the inherited error for rejections. Adding a card takes
 * two steps: validBankCode checks the required fields, asks the server whether the number is valid
 * and which bank it belongs to, matches that bank's dictionary id against the chosen bankId, and
 * only then calls setBank. Local rejections post an empty error string together with their own
 * warning toast.
 */
package com.zenmevio.LuLian.viewmodel.bank;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.zenmevio.LuLian.base.BaseModel;
import com.zenmevio.LuLian.bean.Bank;
import com.zenmevio.LuLian.bean.Dictionary;
import com.zenmevio.LuLian.bean.ValidBank;
import com.zenmevio.LuLian.utils.DictionaryUtils;
import com.zenmevio.LuLian.utils.ToastUtils;
import com.xuexiang.xutil.common.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankModel extends BaseModel {
    public MutableLiveData<List<Bank>> bankList = new MutableLiveData<>();  //**************我的银行卡
    public MutableLiveData<String> validBankCode = new MutableLiveData<>();  //**************添加银行卡
    public String bankCode = "";    //**************银行卡号
    /**
     * 0 means no issuer chosen; otherwise it must equal the dictionary id of the bank the server
     * reports.
     */
    public int bankId = 0;          //**************发卡行id
    public String trueName = "";    //**************持卡人姓名
    public String openingBank = "";  //**************开户行

    public void getBankList(){
        requestSubscribe(api.getBankList(),bankBeanBaseObjectBean->{
            bankList.setValue(bankBeanBaseObjectBean.getData());
        });
    }

    public void delBank(int id){
        requestSubscribe(api.delBank(id),baseObjectBean -> {
            ToastUtils.getInstance().showSuccessToast("银行卡已删除");
            // Reloading after a delete pushes the shortened list to bankList observers.
            getBankList();
        });
    }

    /*
    步骤一：验证银行卡号是否正确
     */
    public void validBankCode()
    {
        // Checks run in order name, opening bank, card number, and the first empty one stops the
        // request.
        if (StringUtils.isEmpty(trueName)){
            ToastUtils.getInstance().showWarningToast("请输入持卡人姓名");
            error.setValue("");
            return;
        }
        if (StringUtils.isEmpty(openingBank)){
            error.setValue("");
            ToastUtils.getInstance().showWarningToast("请输入开户行");
            return;
        }
        if (StringUtils.isEmpty(bankCode)){
            error.setValue("");
            ToastUtils.getInstance().showWarningToast("请输入银行卡号");
            return;
        }
        requestSubscribe(api.validBankCode(bankCode), event->{
            // The response data is parsed with Gson into ValidBank, which reports validity and the
            // bank the number belongs to.
            ValidBank validBank = new Gson().fromJson(event.getData(), ValidBank.class);
            if (validBank.isValidated())
            {
                // A dictionary id of 0 is treated as no matching bank.
                Dictionary dictionary = DictionaryUtils.getDictionaryFroColumn1(validBank.getBank());
                if (dictionary.getId() != 0)
                {
                    // For example, picking issuer 3 when the server's bank maps to dictionary id 5
                    // shows the mismatch warning and adds nothing.
                    if (bankId == dictionary.getId())
                    {
                        setBank();
                    }
                    else
                    {
                        error.setValue("");
                        ToastUtils.getInstance().showWarningToast("您的发卡行与银行卡不符");
                    }
                }
                else
                {
                    error.setValue("");
                    ToastUtils.getInstance().showWarningToast("未找到此银行");
                }
            }
            else
                error.setValue("银行卡号不正确，请检查后重新输入");
        });
    }

    /*
    步骤二，添加银行卡
     */
    public void setBank()
    {
        // These keys are the fields sent to the add-card call.
        Map<String,Object> map = new HashMap<>();
        map.put("bankId",bankId);
        map.put("bankCode",bankCode);
        map.put("trueName",trueName);
        map.put("openingBank",openingBank);
        requestSubscribe(api.setBank(map), event->{
            // The observer shows this text as a success toast and closes the form.
            validBankCode.setValue("银行卡已添加");
        });
    }




}
