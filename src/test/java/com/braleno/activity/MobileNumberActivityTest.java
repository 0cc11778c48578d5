/*
 * Tests the mobile number screen against the mock portal. A typed number is sent in a SendOTP
 * request and passed on to the OTP screen; an empty number shows a field error and sends nothing.
 */
package com.braleno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.braleno.Portal;
import com.braleno.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MobileNumberActivityTest {

    @Rule
    public Portal portal = new Portal();

    private MobileNumberActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MobileNumberActivity.class).setup().get();
    }

    @Test
    public void numberIsSentAndHandedToOtpScreen() throws Exception {
        // The reply is queued before the click, so the SendOTP request is answered with Success.
        portal.reply("{\"Response\":\"Success\"}");
        ((EditText) activity.findViewById(R.id.edt_mobile)).setText("9876543210");
        activity.findViewById(R.id.btn_send_otp).performClick();
        assertEquals("9876543210", portal.take("SendOTP").get("Mobile").getAsString());
        // The OTP screen gets the number under the "number" key of the "braleno" bundle.
        assertEquals("9876543210", Portal.opened(activity, OtpValidateActivity.class).getString("number"));
    }

    @Test
    public void emptyNumberIsRefusedAndNothingSent() throws Exception {
        activity.findViewById(R.id.btn_send_otp).performClick();
        // Runs posted main-looper work so that the validation has happened before the error is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((EditText) activity.findViewById(R.id.edt_mobile)).getError());
        // Waits 300 ms and fails if any request arrives in that time.
        portal.assertNothingSent();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
