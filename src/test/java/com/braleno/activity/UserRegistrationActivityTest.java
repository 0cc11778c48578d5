/*
 * Tests the registration screen, which looks up the mobile number with GetVisitorDetails as soon
 * as it opens. A visitor the portal knows is passed to the edit screen with the portal's details
 * and update set to true. For an unknown visitor the screen collects the details, posts
 * InsertVisitors, and passes the new visitor id to the whom-to-meet screen.
 */
package com.braleno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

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

@RunWith(RobolectricTestRunner.class)
public class UserRegistrationActivityTest {

    @Rule
    public Portal portal = new Portal();

    @Before
    public void setUp() {
        PreferencesManager prefs = PreferencesManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.clear();
        // Both portal requests carry this company id from preferences.
        prefs.setCompId("7");
    }

    private UserRegistrationActivity open() {
        Bundle bundle = new Bundle();
        // The same keys and values that the OTP screen passes after a successful verification.
        bundle.putString("number", "9876543210");
        bundle.putBoolean("update", false);
        bundle.putString("path", "");
        bundle.putString("visitorId", "");
        return Robolectric.buildActivity(UserRegistrationActivity.class,
                new Intent().putExtra("braleno", bundle)).setup().get();
    }

    @Test
    public void knownVisitorGoesOnToCheckDetails() throws Exception {
        // Queued before open(), because the lookup is sent when the activity starts, without any
        // click.
        portal.reply("{\"Response\":\"Success\",\"PK_VisitorId\":42,\"FullName\":\"Asha Rao\",\"EmailId\":\"asha@example.com\","
                + "\"Address\":\"12 Hill Rd\",\"FromCompany\":\"Acme\",\"VisitorPicPath\":\"pics/42.jpg\"}");
        UserRegistrationActivity activity = open();
        JsonObject body = portal.take("GetVisitorDetails");
        assertEquals("9876543210", body.get("Mobile").getAsString());
        assertEquals("7", body.get("FK_CompanyId").getAsString());

        // The reply fields are renamed for the edit screen: PK_VisitorId 42 becomes visitorId
        // "42", FullName becomes name, VisitorPicPath becomes path, and so on.
        Bundle details = Portal.opened(activity, UserRegistrationEditActivity.class);
        assertTrue(details.getBoolean("update"));
        assertEquals("42", details.getString("visitorId"));
        assertEquals("Asha Rao", details.getString("name"));
        assertEquals("asha@example.com", details.getString("email"));
        assertEquals("12 Hill Rd", details.getString("address"));
        assertEquals("Acme", details.getString("fromCompany"));
        assertEquals("pics/42.jpg", details.getString("path"));
        assertEquals("9876543210", details.getString("number"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newVisitorIsRegisteredAndGoesOnToWhomToMeet() throws Exception {
        // The first reply, a refusal, answers the lookup and marks the visitor as new; the second
        // answers InsertVisitors.
        portal.reply("{\"Response\":\"Fail\",\"Remark\":\"Visitor not found\"}");
        portal.reply("{\"Response\":\"Success\",\"PK_VisitorId\":43}");
        UserRegistrationActivity activity = open();
        portal.take("GetVisitorDetails");
        // Lets the refused lookup be handled before the form is submitted.
        shadowOf(Looper.getMainLooper()).idle();

        // The first blank field is refused and nothing is sent.
        activity.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The name is checked first, so only its error is expected here.
        assertEquals("Please Enter Name", ((EditText) activity.findViewById(R.id.edt_name)).getError().toString());
        portal.assertNothingSent();

        ((EditText) activity.findViewById(R.id.edt_name)).setText("Ravi Kumar");
        ((EditText) activity.findViewById(R.id.edt_email)).setText("ravi@example.com");
        ((EditText) activity.findViewById(R.id.editTextAddress)).setText("4 Lake St");
        ((EditText) activity.findViewById(R.id.edt_company)).setText("Globex");
        activity.findViewById(R.id.button).performClick();
        JsonObject body = portal.take("InsertVisitors");
        assertEquals("9876543210", body.get("Mobile").getAsString());
        assertEquals("Ravi Kumar", body.get("FullName").getAsString());
        assertEquals("ravi@example.com", body.get("EmailId").getAsString());
        assertEquals("4 Lake St", body.get("Address").getAsString());
        assertEquals("Globex", body.get("FromCompany").getAsString());
        assertEquals("7", body.get("FK_CompanyId").getAsString());
        // The number was verified before this screen, so the insert reports IsOTPVerified as true
        // and sends no picture path.
        assertTrue(body.get("IsOTPVerified").getAsBoolean());
        assertEquals("", body.get("VisitorPicPath").getAsString());

        Bundle visitor = Portal.opened(activity, WhomToMeetActivity.class);
        // The visitor id "43" comes from the insert reply, not from the bundle.
        assertEquals("43", visitor.getString("visitorId"));
        assertEquals("Ravi Kumar", visitor.getString("name"));
        assertEquals("ravi@example.com", visitor.getString("email"));
        assertEquals("9876543210", visitor.getString("mobile"));
        assertEquals("Globex", visitor.getString("company"));
    }
}
