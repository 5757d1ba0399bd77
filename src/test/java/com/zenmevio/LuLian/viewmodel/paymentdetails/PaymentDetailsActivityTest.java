/*
 * A Robolectric test opens PaymentDetailsActivity directly after seeding one payments row for
 * member 100. It checks that the ledger shows the amount 500 as "500.0" and shows the 成功提现 label
 * in the info column, not the row's infoDesc.
 */
package com.zenmevio.LuLian.viewmodel.paymentdetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PaymentDetailsActivityTest extends AppTest {

    /** Nothing in the app starts this screen (U10); it is opened as registered. */
    @Test
    public void incomeAndExpenseLedgerListsWithdrawals() {
        login("13900000000");
        JsonObject row = new JsonObject();
        row.addProperty("memberId", "100");
        row.addProperty("title", "提现");
        row.addProperty("amount", 500);
        row.addProperty("infoDesc", "运费提现至中国工商银行");
        server.table("payments").add(row);
        PaymentDetailsActivity details = open(PaymentDetailsActivity.class);
        ViewGroup rows = details.findViewById(R.id.rlPaymentDetails);
        // The wait requires the single child to contain txt_Money, so it ends only once a bound
        // ledger row is in the list.
        waitFor(() -> rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.txt_Money) != null);
        View first = rows.getChildAt(0);
        assertEquals("500.0", ((TextView) first.findViewById(R.id.txt_Money)).getText().toString());
        assertEquals("成功提现", ((TextView) first.findViewById(R.id.txt_Info)).getText().toString());
    }
}
