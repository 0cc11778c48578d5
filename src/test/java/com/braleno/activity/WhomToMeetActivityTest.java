/*
 * Drives the employee picker under Robolectric with the Portal test rule, which queues canned
 * replies and hands back the request bodies the screen sent. Each test first takes the list
 * request the screen makes on start. One test then checks how the two employees fill a two-column
 * grid and how tapping a card carries that employee and the visitor details to the purpose screen.
 * The other checks when typing in the search box sends a new query.
 */
package com.braleno.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
public class WhomToMeetActivityTest {

    /**
     * Canned reply with two employees: the first has an empty picture path and a lower-case name,
     * the second a path, so both the initial fallback and the photo field are covered.
     */
    private static final String EMPLOYEES = "{\"Response\":\"Success\",\"Result\":["
            + "{\"PK_EmployeeId\":5,\"FullName\":\"ravi kumar\",\"DesignationName\":\"Manager\",\"ProfilePicPath\":\"\"},"
            + "{\"PK_EmployeeId\":6,\"FullName\":\"Meena Iyer\",\"DesignationName\":\"HR\",\"ProfilePicPath\":\"pics/6.jpg\"}]}";

    @Rule
    public Portal portal = new Portal();

    private WhomToMeetActivity activity;
    private RecyclerView grid;

    @Before
    public void setUp() throws Exception {
        // Set before the activity is built, because the first request is expected to carry "7" as
        // FK_CompanyID.
        PreferencesManager.getInstance(RuntimeEnvironment.getApplication()).setCompId("7");
        // Queued before setup, since the screen asks for its list while it starts.
        portal.reply(EMPLOYEES);
        // Visitor details go in under the "braleno" extra and are expected, unchanged, in the
        // purpose screen's bundle.
        Bundle bundle = new Bundle();
        bundle.putString("visitorId", "42");
        bundle.putString("name", "Asha Rao");
        bundle.putString("email", "asha@example.com");
        bundle.putString("mobile", "9876543210");
        bundle.putString("company", "Acme");
        activity = Robolectric.buildActivity(WhomToMeetActivity.class,
                new Intent().putExtra("braleno", bundle)).setup().get();
        grid = activity.findViewById(R.id.person_recycler);
    }

    @Test
    public void employeesFillTheGridAndACardOpensPurpose() throws Exception {
        JsonObject body = portal.take("GetEmployeeList");
        assertEquals("7", body.get("FK_CompanyID").getAsString());
        assertEquals("", body.get("Searchby").getAsString());
        // Rows appear only once the reply has been handled, so the test waits for both.
        Portal.until(() -> grid.getChildCount() == 2);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("ravi kumar", ((TextView) grid.getChildAt(0).findViewById(R.id.textViewName)).getText().toString());
        // The name is shown as sent, in lower case, yet the initial checked next is upper case.
        assertEquals("Manager", ((TextView) grid.getChildAt(0).findViewById(R.id.textViewPosition)).getText().toString());
        // No photo: the name's initial stands in.
        assertEquals("R", grid.getChildAt(0).findViewById(R.id.imageViewUser).getContentDescription());

        grid.getChildAt(1).findViewById(R.id.card_data_bank).performClick();
        // Idling the main looper lets the click's start of the next screen run before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Bundle chosen = Portal.opened(activity, PurposeActivity.class);
        // The numeric id 6 from the reply arrives as the string "6".
        assertEquals("6", chosen.getString("Empid"));
        assertEquals("Meena Iyer", chosen.getString("EmpName"));
        assertEquals("HR", chosen.getString("EmpDesignation"));
        assertEquals("pics/6.jpg", chosen.getString("EmpProfile"));
        assertEquals("42", chosen.getString("visitorId"));
        assertEquals("Asha Rao", chosen.getString("name"));
        assertEquals("asha@example.com", chosen.getString("email"));
        assertEquals("9876543210", chosen.getString("mobile"));
        assertEquals("Acme", chosen.getString("company"));
    }

    @Test
    public void searchNeedsThreeCharactersAndClearingReloads() throws Exception {
        // The start-up request is consumed so later takes see only search requests; one reply is
        // queued for the search and one for clearing.
        portal.take("GetEmployeeList");
        portal.reply(EMPLOYEES);
        portal.reply(EMPLOYEES);
        EditText search = activity.findViewById(R.id.editText);
        search.setText("Ra");
        // Two characters are below the threshold, so nothing is sent.
        portal.assertNothingSent();
        search.setText("Rav");
        JsonObject body = portal.take("GetEmployeeList");
        assertEquals("EmployeeName", body.get("Searchby").getAsString());
        assertEquals("Rav", body.get("SearchParam").getAsString());
        // Clearing the box sends a request with an empty Searchby, the same form as the start-up
        // request.
        search.setText("");
        assertEquals("", portal.take("GetEmployeeList").get("Searchby").getAsString());
        Portal.until(() -> grid.getChildCount() == 2);
    }
}
