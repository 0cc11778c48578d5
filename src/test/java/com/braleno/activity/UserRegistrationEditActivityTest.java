/*
 * Tests the edit screen for a known visitor. It shows the bundle's details, keeps a filled address
 * locked until its edit icon is tapped, and refuses a blank address or company. With update set,
 * it posts UpdateVisitors and passes the visitor on to the whom-to-meet screen. Without a network
 * it shows the internet alert, and with update false it sends nothing.
 */
package com.braleno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserRegistrationEditActivityTest {

    @Rule
    public Portal portal = new Portal();

    @Before
    public void setUp() {
        PreferencesManager prefs = PreferencesManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.clear();
        // UpdateVisitors carries this company id from preferences.
        prefs.setCompId("7");
    }

    /**
     * The address and company vary between the tests; the other bundle values are fixed, and null
     * may be passed for a missing key.
     */
    private UserRegistrationEditActivity open(boolean update, String address, String company) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("update", update);
        bundle.putString("visitorId", "42");
        bundle.putString("name", "Asha Rao");
        bundle.putString("email", "asha@example.com");
        bundle.putString("address", address);
        bundle.putString("fromCompany", company);
        bundle.putString("path", "pics/42.jpg");
        bundle.putString("number", "9876543210");
        return Robolectric.buildActivity(UserRegistrationEditActivity.class,
                new Intent().putExtra("braleno", bundle)).setup().get();
    }

    private static String text(UserRegistrationEditActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void tap(UserRegistrationEditActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs posted work so that the click's results can be checked right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void checkedDetailsAreUpdatedAndGoOnToWhomToMeet() throws Exception {
        portal.reply("{\"Response\":\"Success\"}");
        // The company is empty, so the visitor must fill it in before saving.
        UserRegistrationEditActivity activity = open(true, "12 Hill Rd", "");
        assertEquals("Asha Rao", text(activity, R.id.textViewName));
        assertEquals("9876543210", text(activity, R.id.textViewMob));
        assertEquals("asha@example.com", text(activity, R.id.textViewMail));
        EditText address = activity.findViewById(R.id.editTextAddress);
        assertEquals("12 Hill Rd", address.getText().toString());
        // The filled address starts locked, while the empty company field is editable.
        assertFalse(address.isFocusable());
        assertTrue(activity.findViewById(R.id.edt_company).isFocusable());
        // The edit icon next to the address unlocks it.
        tap(activity, R.id.imageViewEdAdd);
        assertTrue(address.isFocusable());

        ((EditText) activity.findViewById(R.id.edt_company)).setText("Acme");
        tap(activity, R.id.button);
        JsonObject body = portal.take("UpdateVisitors");
        assertEquals("9876543210", body.get("Mobile").getAsString());
        assertEquals("Asha Rao", body.get("FullName").getAsString());
        assertEquals("asha@example.com", body.get("EmailId").getAsString());
        assertEquals("42", body.get("PK_VisitorId").getAsString());
        assertEquals("12 Hill Rd", body.get("Address").getAsString());
        assertEquals("Acme", body.get("FromCompany").getAsString());
        // The stored picture path is sent back unchanged.
        assertEquals("pics/42.jpg", body.get("VisitorPicPath").getAsString());
        assertEquals("7", body.get("FK_CompanyId").getAsString());
        assertTrue(body.get("IsOTPVerified").getAsBoolean());

        Bundle visitor = Portal.opened(activity, WhomToMeetActivity.class);
        assertEquals("42", visitor.getString("visitorId"));
        assertEquals("Asha Rao", visitor.getString("name"));
        assertEquals("asha@example.com", visitor.getString("email"));
        assertEquals("9876543210", visitor.getString("mobile"));
        assertEquals("Acme", visitor.getString("company"));
    }

    @Test
    public void blankAddressThenCompanyAreRefused() throws Exception {
        // An address of only spaces counts as blank.
        UserRegistrationEditActivity activity = open(true, "   ", "");
        EditText address = activity.findViewById(R.id.editTextAddress);
        EditText company = activity.findViewById(R.id.edt_company);
        tap(activity, R.id.button);
        assertEquals("Please Enter Address", address.getError().toString());
        // Only the first blank field gets an error on each tap, so the company's error appears
        // only after the address is filled.
        assertNull(company.getError());

        address.setText("12 Hill Rd");
        company.setText("  ");
        tap(activity, R.id.button);
        assertEquals("Please Enter Business Name", company.getError().toString());
        portal.assertNothingSent();
    }

    @Test
    public void noConnectionShowsAlert() throws Exception {
        UserRegistrationEditActivity activity = open(true, "12 Hill Rd", "Acme");
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without an active network, saving shows the internet_alert string as a toast instead of
        // posting.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(activity, R.id.button);
        assertEquals(activity.getString(R.string.internet_alert), ShadowToast.getTextOfLatestToast());
        portal.assertNothingSent();
    }

    @Test
    public void withoutUpdateNothingIsSent() throws Exception {
        UserRegistrationEditActivity activity = open(false, null, null);
        // Null bundle values give an empty name, not the text "null".
        assertEquals("", text(activity, R.id.textViewName));
        ((EditText) activity.findViewById(R.id.editTextAddress)).setText("12 Hill Rd");
        ((EditText) activity.findViewById(R.id.edt_company)).setText("Acme");
        tap(activity, R.id.button);
        // With update false, the button posts no UpdateVisitors request even though the fields are
        // filled.
        portal.assertNothingSent();
    }
}
