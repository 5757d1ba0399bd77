/*
 * Robolectric tests for the add-card form, reached from the home menu's card entry through
 * BankActivity. One test fills in a valid card and lets the form finish with RESULT_OK. It then
 * delivers that result back to the list, which shows the new card. The other test walks through
 * each check the form and server apply and confirms that nothing is saved.
 */
package com.zenmevio.LuLian.viewmodel.bank;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BankInfoActivityTest extends AppTest {
    /**
     * Set by openForm, so a test can hand the form's result back to the list screen afterwards;
     * openForm must run before it is read.
     */
    private BankActivity bank;

    private BankInfoActivity openForm() {
        login("13900000000");
        MainActivity main = open(MainActivity.class);
        tap(main.findViewById(R.id.rvHomeMenu), "银行卡");
        bank = follow(BankActivity.class);
        tap(bank.findViewById(R.id.txt_right_title));
        return follow(BankInfoActivity.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void pickIssuer(String name) {
        pick(name);
    }

    @Test
    public void addsACardWithItsIssuer() {
        BankInfoActivity info = openForm();
        assertEquals("持卡人：王建国", text(info, R.id.tvCardholderName));
        type(info, R.id.etBankCode, "6222020000000003");
        // The number is regrouped in blocks of four as it is typed. For example, 6222020000000003
        // reads 6222 0200 0000 0003 both in the field and in the preview.
        assertEquals("6222 0200 0000 0003", text(info, R.id.etBankCode));
        assertEquals("6222 0200 0000 0003", text(info, R.id.tvBankCode));
        type(info, R.id.etOpeningBank, "天山支行");
        tap(info.findViewById(R.id.tvSelectIssuer));
        pickIssuer("中国工商银行");
        assertEquals("中国工商银行", text(info, R.id.tvSelectIssuer));
        tap(info.findViewById(R.id.btSubmit));
        waitFor(info::isFinishing);
        assertEquals("银行卡已添加", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        assertEquals("6222020000000003", server.table("banks").get(0).get("bankCode").getAsString());

        // The list started the form for a result, so its request intent is replayed with the
        // form's result intent to make the list reload.
        shadowOf(bank).receiveResult(shadowOf(bank).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        ViewGroup rows = bank.findViewById(R.id.rlBank);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("天山支行", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_OpeningBank)).getText().toString());
    }

    @Test
    public void refusesACardThatDoesNotCheckOut() {
        BankInfoActivity info = openForm();
        type(info, R.id.etBankCode, "6222020000000003");
        tap(info.findViewById(R.id.btSubmit));
        // Checks run in order: issuer, then opening branch, then the server-side checks on the
        // number.
        assertEquals("请选择发卡行", ShadowToast.getTextOfLatestToast());
        pickIssuer("招商银行");
        tap(info.findViewById(R.id.btSubmit));
        assertEquals("请输入开户行", ShadowToast.getTextOfLatestToast());
        type(info, R.id.etOpeningBank, "天山支行");

        tap(info.findViewById(R.id.btSubmit));
        // A valid number with a mismatched issuer, an unknown number and a six-digit number each
        // get their own toast. The form stays open, and nothing is stored.
        waitFor(() -> "您的发卡行与银行卡不符".equals(ShadowToast.getTextOfLatestToast()));
        type(info, R.id.etBankCode, "6200000000000000");
        tap(info.findViewById(R.id.btSubmit));
        waitFor(() -> "未找到此银行".equals(ShadowToast.getTextOfLatestToast()));
        type(info, R.id.etBankCode, "622202");
        tap(info.findViewById(R.id.btSubmit));
        waitFor(() -> "银行卡号不正确，请检查后重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.table("banks").isEmpty());
        assertTrue(!info.isFinishing());
    }
}
