/*
 * Checks the phone-number and agreement checks on the login screen before the code screen is
 * started.
 */
package com.zenmevio.LuLian.viewmodel.login;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.dialog.InitialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    /** S4: an empty or short phone is refused; without the ticked agreement the consent comes first, and 同意 ticks it and goes on. */
    @Test
    public void phoneAndAgreementAreChecked() {
        LoginActivity login = open(LoginActivity.class);
        EditText phone = login.findViewById(R.id.etPhone);
        tap(login.findViewById(R.id.btNext));
        // An empty phone is refused with a toast.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        seen(phone);
        phone.setText("1390000000");
        // A ten-digit number is also refused: a second toast is shown.
        tap(login.findViewById(R.id.btNext));
        assertEquals(2, ShadowToast.shownToastCount());

        phone.setText("13900000000");
        // With a valid eleven-digit number but the agreement unticked, the consent dialog shows;
        // peekNextStartedActivity confirms nothing was started, without consuming any record.
        tap(login.findViewById(R.id.btNext));
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof InitialDialog && consent.isShowing());
        assertNull(shadowOf(app()).peekNextStartedActivity());
        tap(consent.findViewById(R.id.tv_sure));
        assertTrue(((CheckBox) login.findViewById(R.id.cbIsSelect)).isChecked());
        // Confirming the dialog ticks the checkbox, starts LoginCodeActivity with the phone as the
        // "phone" extra, and finishes the login screen.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000000", next.getStringExtra("phone"));
        assertTrue(login.isFinishing());
    }
}
