/*
 * Checks the mileage-coin ledger. A driver with entries sees two rows, the first an income of 10
 * with its description, and the empty view stays hidden. A driver without entries sees the empty
 * view and no rows.
 */
package com.zenmevio.LuLian.viewmodel.currency;

import android.view.View;
import android.view.ViewGroup;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.viewmodel.main.MainActivity;
import com.zenmevio.LuLian.viewmodel.main.fragment.user.UserTabTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CurrencyActivityTest extends UserTabTest {

    @Test
    public void mileageCoinLedgerListsTheDriversEntries() {
        login("13900000000");
        MainActivity main = openUserTab();
        tap(main.findViewById(R.id.lyMileageCoin));
        CurrencyActivity ledger = follow(CurrencyActivity.class);
        ViewGroup rows = ledger.findViewById(R.id.rlCurrency);
        waitFor(() -> rows.getChildCount() == 2);
        // Row 0 is the income entry, shown with a plus sign and one decimal place.
        assertEquals("收入", text(ledger, rows.getChildAt(0), R.id.txt_State));
        assertEquals("+10.0", text(ledger, rows.getChildAt(0), R.id.txt_Money));
        assertEquals("完成运单奖励", text(ledger, rows.getChildAt(0), R.id.txt_Info));
        assertEquals(View.GONE, ledger.findViewById(R.id.inListNull).getVisibility());
    }

    @Test
    public void emptyLedgerShowsTheEmptyView() {
        // This number's ledger is empty in the server data, and the screen is opened directly
        // rather than through the user tab.
        login("13911112222");
        CurrencyActivity ledger = open(CurrencyActivity.class);
        // The empty view only shows after the load returns, so the test waits for it.
        waitFor(() -> ledger.findViewById(R.id.inListNull).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ViewGroup) ledger.findViewById(R.id.rlCurrency)).getChildCount());
    }

    /**
     * Reads the text of one view inside a given ledger row.
     */
    private static String text(CurrencyActivity a, View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
