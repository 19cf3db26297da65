/*
 * Starts the exit screen with an appid extra and clicks its rate view, checking that the next
 * started intent views that id's market details page. It then clicks its no view and checks that
 * the activity is finishing.
 */
package com.ralrirex.app_advertise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralrirex.app_advertise.AddUtils_1.ExitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Test
    public void noFinishesAndRateOpensTheStorePageOfTheAppId() {
        Intent start = new Intent().putExtra("appid", "com.example.app");
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class, start).setup().get();

        // Robolectric records started activities instead of opening them, so the store intent is
        // read back from the shadow.
        activity.findViewById(R.id.rateme).performClick();
        Intent rate = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.example.app", rate.getDataString());

        activity.findViewById(R.id.no).performClick();
        assertTrue(activity.isFinishing());
    }
}
