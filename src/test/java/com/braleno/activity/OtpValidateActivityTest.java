/*
 * Tests the OTP screen's keypad, its verification and its countdown. The keypad fills four digit
 * boxes; the fourth digit sends VerifyOTP with the mobile number taken from the bundle. A success
 * reply opens registration, and a refusal shows the portal's remark as a toast.
 */
package com.braleno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braleno.Portal;
import com.braleno.R;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OtpValidateActivityTest {

    @Rule
    public Portal portal = new Portal();

    private OtpValidateActivity activity;

    @Before
    public void setUp() {
        Bundle bundle = new Bundle();
        bundle.putString("number", "9876543210");
        // The screen reads the number under "number" in the "braleno" bundle, as the mobile number
        // screen hands it over.
        activity = Robolectric.buildActivity(OtpValidateActivity.class,
                new Intent().putExtra("braleno", bundle)).setup().get();
    }

    private void tap(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            // Idling after each click lets that digit's effects finish before the next key is
            // pressed.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Joins the four boxes with a '|' after each one, so "1|2|||" means two digits are filled.
     */
    private String boxes() {
        StringBuilder digits = new StringBuilder();
        for (int id : new int[]{R.id.edt_one, R.id.edt_two, R.id.edt_three, R.id.edt_four})
            digits.append(((EditText) activity.findViewById(id)).getText()).append('|');
        return digits.toString();
    }

    @Test
    public void fourthDigitVerifiesAndOpensRegistration() throws Exception {
        portal.reply("{\"Response\":\"Success\"}");
        // These four keys fill the boxes as 1, 2, 3 and 4, and the fourth one triggers VerifyOTP
        // with the OTP "1234".
        tap(R.id.onr, R.id.two, R.id.three, R.id.four);
        JsonObject body = portal.take("VerifyOTP");
        assertEquals("9876543210", body.get("Mobile").getAsString());
        assertEquals("1234", body.get("OTP").getAsString());

        Bundle bundle = Portal.opened(activity, UserRegistrationActivity.class);
        assertEquals("9876543210", bundle.getString("number"));
        // The default of true in the getter proves that "update" was put into the bundle as false.
        assertFalse(bundle.getBoolean("update", true));
        assertEquals("", bundle.getString("path"));
        assertEquals("", bundle.getString("visitorId"));
    }

    @Test
    public void keypadFillsInOrderDeletesFromTheEndAndHides() {
        tap(R.id.five, R.id.six, R.id.seven);
        // Three digits fill the first three boxes in order.
        assertEquals("5|6|7||", boxes());
        tap(R.id.back, R.id.back);
        // Each back press clears the last filled box: 5|6|7 becomes 5|6 and then 5.
        assertEquals("5||||", boxes());
        tap(R.id.eight, R.id.nine, R.id.zero);
        // New digits continue from the first empty box, the second one.
        assertEquals("5|8|9|0|", boxes());

        View keyboard = activity.findViewById(R.id.conskeyboard);
        // The dot key hides the keypad, and tapping a digit box shows it again.
        tap(R.id.dot);
        assertEquals(View.GONE, keyboard.getVisibility());
        tap(R.id.edt_two);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
    }

    @Test
    public void refusedOtpShowsRemarkAndDeletingSendsNothing() throws Exception {
        portal.reply("{\"Response\":\"Fail\",\"Remark\":\"Invalid OTP\"}");
        tap(R.id.onr, R.id.onr, R.id.onr, R.id.onr);
        portal.take("VerifyOTP");
        // The toast comes from the reply handler, so the main looper is run until it appears.
        Portal.until(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        tap(R.id.back);
        // Deleting a digit after a refusal must not send a new VerifyOTP request.
        portal.assertNothingSent();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void skipOpensRegistration() throws Exception {
        tap(R.id.txtskip);
        assertEquals("9876543210", Portal.opened(activity, UserRegistrationActivity.class).getString("number"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void timerCountsDownAndEnds() {
        TextView timer = activity.findViewById(R.id.txttimer);
        // After 10.5 seconds of virtual time the timer reads "0:49".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10500));
        assertEquals("0:49", timer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // When the countdown ends, the text changes to the "00:00" format and the timer is hidden.
        assertEquals("00:00", timer.getText().toString());
        assertEquals(View.GONE, timer.getVisibility());
    }
}
