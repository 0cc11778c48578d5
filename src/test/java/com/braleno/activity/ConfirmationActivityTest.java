/*
 * Checks the confirmation screen. The visitor's name from the "braleno" bundle appears in the
 * thanks text, and Done opens the mobile number screen and finishes this one.
 */
package com.braleno.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.braleno.Portal;
import com.braleno.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfirmationActivityTest {

    @Test
    public void thanksTheVisitorAndDoneStartsTheNext() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("name", "Asha Rao");
        ConfirmationActivity activity = Robolectric.buildActivity(ConfirmationActivity.class,
                new Intent().putExtra("braleno", bundle)).setup().get();
        assertTrue(((TextView) activity.findViewById(R.id.txt_thanks)).getText().toString().contains("Asha Rao"));

        activity.findViewById(R.id.btn_done).performClick();
        // Waits on the main looper until an activity is started, then checks its class.
        Portal.opened(activity, MobileNumberActivity.class);
        assertTrue(activity.isFinishing());
    }
}
