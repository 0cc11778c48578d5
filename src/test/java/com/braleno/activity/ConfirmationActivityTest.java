package com.braleno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.braleno.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfirmationActivityTest {

    @Test
    public void thanksTheVisitorAndDoneStartsTheNext() {
        Bundle bundle = new Bundle();
        bundle.putString("name", "Asha Rao");
        ConfirmationActivity activity = Robolectric.buildActivity(ConfirmationActivity.class,
                new Intent().putExtra("braleno", bundle)).setup().get();
        assertTrue(((TextView) activity.findViewById(R.id.txt_thanks)).getText().toString().contains("Asha Rao"));

        activity.findViewById(R.id.btn_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MobileNumberActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
