/*
 * Exposes BankModel's LiveData and form setters to the two bank screens and forwards list, delete
 * and validation calls to the model. The three LiveData fields alias the model's own objects, so
 * values the model sets reach observers of the view model directly. The setters must be called
 * before validBankCode, because the model reads its fields when validation starts.
 * bankCardNumAddSpace attaches a TextWatcher that rewrites a card-number field into four-digit
 * groups, keeps the cursor in place and copies the result to a preview TextView.
 */
package com.zenmevio.LuLian.viewmodel.bank;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.zenmevio.LuLian.base.BaseViewModel;
import com.zenmevio.LuLian.bean.Bank;

import java.util.List;

public class BankViewModel extends BaseViewModel<BankModel> {
    public MutableLiveData<List<Bank>> bankList = model.bankList;
    public MutableLiveData<String> error = model.error;
    public MutableLiveData<String> validBankCode = model.validBankCode;

    public void setBankCode(String bankCode){
        model.bankCode = bankCode;
    }
    public void setTrueName(String trueName)
    {
        model.trueName = trueName;
    }

    public void setOpeningBank(String openingBank){
        model.openingBank = openingBank;
    }

    public void setBankId(int bankId){
        model.bankId = bankId;
    }

    public int getBankId(){
        return model.bankId;
    }

    /**
     * Each activity gets its view model from ViewModelProvider(this), so the list screen and the
     * form each have their own BankModel and form state.
     */
    @Override
    protected BankModel getModel() {
        return new BankModel();
    }

    public void getBankList(){
        model.getBankList();
    }

    public void delBank(int id){
        model.delBank(id);
    }
    public void validBankCode(){
        model.validBankCode();
    }
    /*
    银行卡号，自动空格
     */
    protected void bankCardNumAddSpace(EditText mEditText,TextView tv) {
        mEditText.addTextChangedListener(new TextWatcher() {
            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;

            int location = 0;//记录光标的位置
            private char[] tempChar;
            private final StringBuffer buffer = new StringBuffer();
            // Number of spaces in the text before the edit, compared later with the spaces
            // inserted to shift the cursor.
            int konggeNumberB = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {//改变之前
                // The buffer is cleared here so it can be rebuilt from the new text in
                // onTextChanged.
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ')
                        konggeNumberB++;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//改变中
                onTextLength = s.length();
                buffer.append(s);
                // Reformatting is skipped when the length is unchanged or the text is three
                // characters or fewer. When the change comes from this watcher's own setText,
                // isChanged is still true, so it is reset and the call returns, which stops
                // endless recursion.
                if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {//改变之后
                if (isChanged) {
                    // Cursor position in the unformatted text, adjusted below for the spaces
                    // added.
                    location = mEditText.getSelectionEnd();
                    int index = 0;
                    // The index advances only when no space was removed, so consecutive spaces are
                    // all deleted.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ')
                            buffer.deleteCharAt(index);
                        else
                            index++;
                    }

                    index = 0;
                    int konggeNumberC = 0;
                    while (index < buffer.length()) {

                        // Inserting at 4, 9, 14 and 19 of the growing buffer puts a space after
                        // each group of four digits: "12345678" becomes "1234 5678". At most four
                        // spaces are added, so digits past the twentieth stay in one run.
                        if ((index == 4) || (index == 9) || (index == 14) ||(index == 19)) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }
                        index++;
                    }

                    // The cursor moves right by the spaces gained; typing a fifth digit into
                    // "1234" gives "1234 5", one new space, so the cursor goes from 5 to 6.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // The cursor is clamped into 0..length so setSelection does not get an
                    // out-of-range index.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    // This setText re-enters the watcher; the isChanged check in onTextChanged
                    // keeps that nested pass from reformatting again.
                    mEditText.setText(str);
                    Selection.setSelection(mEditText.getText(), location);
                    isChanged = false;
                }
                // The preview is updated on every change, including those that skip reformatting.
                tv.setText(mEditText.getText());
                // An empty field shows a placeholder mask in the preview.
                if (tv.getText().toString().equals(""))
                    tv.setText("xxxx xxxx xxxx xxxx");
            }
        });
    }

}
