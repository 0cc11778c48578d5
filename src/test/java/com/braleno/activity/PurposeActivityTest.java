/*
 * Tests the purpose screen. A chosen purpose and visitor count are posted as VisitorPurposeInsert,
 * together with the employee, the visitor and the company from the bundle and preferences. A
 * success reply opens the confirmation screen, and a missing purpose is refused locally with a
 * toast.
 */
package com.braleno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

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
public class PurposeActivityTest {

    @Rule
    public Portal portal = new Portal();

    private PurposeActivity activity;

    @Before
    public void setUp() {
        // The company id is taken from preferences, not from the bundle, so it is set here.
        PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).setCompId("7");
        Bundle bundle = new Bundle();
        bundle.putString("visitorId", "42");
        // "Empid" is posted as Fk_EmployeeID and "company" as FromCompany.
        bundle.putString("Empid", "6");
        bundle.putString("EmpName", "Meena Iyer");
        bundle.putString("EmpDesignation", "HR");
        bundle.putString("EmpProfile", "");
        bundle.putString("name", "Asha Rao");
        bundle.putString("email", "asha@example.com");
        bundle.putString("mobile", "9876543210");
        bundle.putString("company", "Acme");
        activity = Robolectric.buildActivity(PurposeActivity.class,
                new Intent().putExtra("braleno", bundle)).setup().get();
    }

    private void tap(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            // Idling after each tap lets each selection settle before the next one.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void chosenPurposeAndCountArePostedAndConfirmed() throws Exception {
        portal.reply("{\"Response\":\"Success\"}");
        // The later taps replace the earlier ones: Official then Interview posts "Interview", and
        // txt5 then txt3 posts a count of "3".
        tap(R.id.buttonOfficial, R.id.buttonInterview, R.id.txt5, R.id.txt3, R.id.button);
        JsonObject body = portal.take("VisitorPurposeInsert");
        assertEquals("Interview", body.get("Purpose").getAsString());
        assertEquals("3", body.get("NoOfVisitors").getAsString());
        assertEquals("6", body.get("Fk_EmployeeID").getAsString());
        assertEquals("42", body.get("Fk_VisitorId").getAsString());
        assertEquals("7", body.get("FK_CompanyId").getAsString());
        assertEquals("Acme", body.get("FromCompany").getAsString());

        assertEquals("Asha Rao", Portal.opened(activity, ConfirmationActivity.class).getString("name"));
    }

    @Test
    public void noPurposeIsRefused() throws Exception {
        // Choosing a count alone is not enough; without a purpose, submit only shows the toast.
        tap(R.id.txt2, R.id.button);
        assertEquals("Please Select Purpose of visit", ShadowToast.getTextOfLatestToast());
        portal.assertNothingSent();
    }

    @Test
    public void defaultCountIsOneAndRefusalShowsRemark() throws Exception {
        portal.reply("{\"Response\":\"Fail\",\"Remark\":\"Employee not available\"}");
        // No count is tapped, so the request carries the default count of "1".
        tap(R.id.buttonPromo, R.id.button);
        JsonObject body = portal.take("VisitorPurposeInsert");
        assertEquals("Promotion", body.get("Purpose").getAsString());
        assertEquals("1", body.get("NoOfVisitors").getAsString());
        Portal.until(() -> "Employee not available".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal keeps the screen open so the visitor can choose again.
        assertFalse(activity.isFinishing());
    }
}
