/*
 * Exercises the complaint form opened from the complaint list. Blank text and text over the limit
 * are refused with toasts, and nothing reaches the complaints table. Valid text is submitted and
 * finishes the form. Once the form's result is handed back to the list, the list reloads with the
 * new complaint first.
 */
package com.zenmevio.LuLian.viewmodel.complaint;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ComplaintActivityTest extends AppTest {
    /** K2: 反馈问题 refuses an empty text and one over 200 characters, then files the complaint and the list reloads with it. */
    @Test
    public void submitComplaintAndListReloads() {
        login("13900000000");
        ComplaintListActivity listScreen = open(ComplaintListActivity.class);
        ViewGroup list = listScreen.findViewById(R.id.rvComplaintList);
        tap(listScreen.findViewById(R.id.txt_right_title));
        // The start intent is captured here so it can be passed to receiveResult later; the result
        // of the finishing form is handed back by hand.
        Intent asked = shadowOf(app()).peekNextStartedActivity();
        ComplaintActivity form = follow(ComplaintActivity.class);
        EditText content = form.findViewById(R.id.etContent);
        TextView count = form.findViewById(R.id.tvWordCount);

        seen(content);
        // Whitespace-only text counts as empty and gets the same refusal as no text.
        content.setText("   ");
        tap(form.findViewById(R.id.btSubmit));
        assertEquals("请输入您要反馈的内容。", ShadowToast.getTextOfLatestToast());
        // 201 characters is one past the limit; the counter shows the current length over the 200
        // maximum.
        content.setText("长".repeat(201));
        assertEquals("201 / 200", count.getText().toString());
        tap(form.findViewById(R.id.btSubmit));
        assertEquals("反馈的内容不能大于200个字。", ShadowToast.getTextOfLatestToast());
        // Neither refused submission may create a server row.
        assertTrue(server.table("complaints").isEmpty());

        content.setText("装货地址与实际不符");
        tap(form.findViewById(R.id.btSubmit));
        waitFor(form::isFinishing);
        // Handing the form's result code and intent back to the list is what triggers its reload.
        shadowOf(listScreen).receiveResult(asked, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitFor(() -> list.getChildAt(0).findViewById(R.id.txt_Wen) != null);
        assertEquals("装货地址与实际不符", ((TextView) list.getChildAt(0).findViewById(R.id.txt_Wen)).getText().toString());
    }
}
