/*
 * Checks that ProtocolActivity loads the URL passed in its web_url extra and ignores the back key.
 * It finishes with result code 102 when agreed and 103 when declined.
 */
package com.zenmevio.LuLian.viewmodel.protocol;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.zenmevio.LuLian.AppTest;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.net.HttpPath;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProtocolActivityTest extends AppTest {

    private ProtocolActivity openAgreement() {
        // Each call starts a new instance for agreement type 2, so the decline case does not reuse
        // the screen that has already finished.
        return open(ProtocolActivity.class, new Intent(app(), ProtocolActivity.class).putExtra("web_url", HttpPath.getProtocolurl(2)));
    }

    @Test
    public void carriageAgreementIsAgreedOrDeclined() {
        ProtocolActivity agreement = openAgreement();
        assertEquals(HttpPath.getProtocolurl(2), shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
        // Back is swallowed, and the screen stays open until one of the two buttons is tapped.
        agreement.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(agreement.isFinishing());
        tap(agreement.findViewById(R.id.tvSumbet));
        assertTrue(agreement.isFinishing());
        assertEquals(102, shadowOf(agreement).getResultCode());

        ProtocolActivity declined = openAgreement();
        tap(declined.findViewById(R.id.tvClean));
        assertEquals(103, shadowOf(declined).getResultCode());
    }
}
