/*
 * Checks the enterprise broadcast flow. The add button on the broadcast screen's enterprise tab
 * opens SelectEnterpriseActivity, a name search narrows its list, and the picked enterprise comes
 * back to the broadcast list with a success toast.
 */
package com.zenmevio.LuLian.viewmodel.selectenterprise;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.viewmodel.broad.BroadActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SelectEnterpriseActivityTest extends AppTest {
    /** L3: + on 企业 searches the enterprises by name; the one picked becomes a broadcast in the list. */
    @Test
    public void addEnterpriseBroadcast() {
        login("13900000000");
        BroadActivity broad = open(BroadActivity.class);
        // Child 1 of the tab strip is the enterprise tab, whose add button opens the picker.
        tap(((ViewGroup) broad.findViewById(R.id.scBroad)).getChildAt(1));
        tap(broad.findViewById(R.id.imAdd));
        // The intent is peeked, so it stays queued for follow to consume, and receiveResult can
        // still use it later.
        Intent asked = shadowOf(app()).peekNextStartedActivity();
        SelectEnterpriseActivity screen = follow(SelectEnterpriseActivity.class);
        ViewGroup list = screen.findViewById(R.id.rvSelectEnterprise);
        waitFor(() -> list.getChildCount() == 3);

        EditText search = screen.findViewById(R.id.etSearch);
        seen(search);
        search.setText("建材");
        // The filter runs on the editor's search action. The search sends the typed name to the
        // server, and of the three listed names one row matches.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("陇原建材运输有限公司", ((TextView) list.getChildAt(0).findViewById(R.id.txt_Name)).getText().toString());
        tap(list.getChildAt(0));
        // The picked result is handed back to the broadcast screen by hand. The broadcast screen
        // then submits it and shows it as the first row, with the success toast.
        shadowOf(broad).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        ViewGroup broads = broad.findViewById(R.id.rvBroad);
        waitFor(() -> broads.getChildAt(0).findViewById(R.id.txt_Name) != null);
        assertEquals("陇原建材运输有限公司", ((TextView) broads.getChildAt(0).findViewById(R.id.txt_Name)).getText().toString());
        assertEquals("信息提交成功", ShadowToast.getTextOfLatestToast());
    }
}
