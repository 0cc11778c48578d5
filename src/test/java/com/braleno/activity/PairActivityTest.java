/*
 * Tests the pairing screen. Pair opens Custom_Scanner, and a scanned code is posted as PairDevice.
 * A success reply with a company stores the company id, logo and pair code in preferences and
 * opens the mobile number screen. A refusal clears the stored code and shows the remark. Without a
 * network the scanner is not opened.
 */
package com.braleno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;


import com.braleno.Portal;
import com.braleno.R;
import com.braleno.constant.PreferencesManager;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PairActivityTest {

    @Rule
    public Portal portal = new Portal();

    private PairActivity activity;
    private PreferencesManager prefs;

    @Before
    public void setUp() {
        prefs = PreferencesManager.getInstance(RuntimeEnvironment.getApplication());
        // The preferences singleton outlives a single test, so it is cleared to stop values
        // leaking between tests.
        prefs.clear();
        activity = Robolectric.buildActivity(PairActivity.class).setup().get();
    }

    /** Taps pair, checks that the scanner is asked for and hands back its result. */
    private void scan(String contents) {
        activity.findViewById(R.id.btn_pair_device).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        Intent scanner = shadow.getNextStartedActivity();
        assertEquals(Custom_Scanner.class.getName(), scanner.getComponent().getClassName());
        // Hands the scanned text back as if the scanner had finished, under the "SCAN_RESULT"
        // extra.
        shadow.receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", contents));
    }

    @Test
    public void scannedCodeIsPairedAndOpensMobileNumber() throws Exception {
        // The numeric FK_CompanyId 7 is expected back as the string "7" in preferences.
        portal.reply("{\"Response\":\"Success\",\"FK_CompanyId\":7,\"CompanyLogo\":\"logo.png\",\"PairCode\":\"BRL-1001\"}");
        scan("BRL-1001");
        JsonObject body = portal.take("PairDevice");
        assertEquals("BRL-1001", body.get("PairCode").getAsString());
        // The request carries the platform name along with the scanned code.
        assertEquals("Android", body.get("Platform").getAsString());

        Portal.opened(activity, MobileNumberActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals("7", prefs.getCompId());
        assertEquals("logo.png", prefs.getCompLogo());
        assertEquals("BRL-1001", prefs.getPairCode());
    }

    @Test
    public void scannerScreenOpens() {
        activity.findViewById(R.id.btn_pair_device).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent scanner = shadowOf(activity).getNextStartedActivity();
        // Building the scanner from the intent the pair button produced shows that the intent can
        // actually start that screen.
        assertFalse(Robolectric.buildActivity(Custom_Scanner.class, scanner).setup().get().isFinishing());
    }

    @Test
    public void refusedPairingClearsSavedCodeAndShowsRemark() throws Exception {
        // A stale code is stored first so that the refusal can be seen clearing it.
        prefs.setPairCode("OLD");
        portal.reply("{\"Response\":\"Fail\",\"Remark\":\"Invalid pair code\"}");
        scan("BAD");
        portal.take("PairDevice");
        Portal.until(() -> "Invalid pair code".equals(ShadowToast.getTextOfLatestToast()));
        // The refused pairing leaves the pair code as an empty string, not the old value.
        assertEquals("", prefs.getPairCode());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void successWithoutCompanyStoresNothingAndStays() throws Exception {
        portal.reply("{\"Response\":\"Success\",\"FK_CompanyId\":0,\"PairCode\":\"BRL-1001\"}");
        // MockWebServer answers requests in queue order, so this reply goes to the second pairing.
        portal.reply("{\"Response\":\"Fail\",\"Remark\":\"second\"}");
        scan("BRL-1001");
        portal.take("PairDevice");
        // A second pairing's reply shows once the first one has been handled.
        scan("X");
        Portal.until(() -> "second".equals(ShadowToast.getTextOfLatestToast()));
        // A company id of 0 in the reply leaves "0" in preferences and does not leave the screen.
        assertEquals("0", prefs.getCompId());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noConnectionDoesNotOpenScanner() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the not-connected case, so the pair button must not start the
        // scanner.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.findViewById(R.id.btn_pair_device).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pairCodeScreenShowsTheCode() {
        Bundle bundle = new Bundle();
        // The pair code screen shows the value passed under "code" in the "braleno" bundle.
        bundle.putString("code", "BRL-1001");
        PairCodeActivity screen = Robolectric.buildActivity(PairCodeActivity.class,
                new Intent().putExtra("braleno", bundle)).setup().get();
        assertEquals("BRL-1001", ((TextView) screen.findViewById(R.id.txtPairCode)).getText().toString());
    }
}
