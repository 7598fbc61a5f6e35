/*
 * Robolectric tests of the secondclass screen, each launched through LaunchApp.launch with a
 * chosen list file. They check the following: one grid logo per entry, with URLs under urlstring +
 * "logos/"; a tap opens a Play Store page; back finishes the screen; a list that isn't there gives
 * an empty adapter. They also check that the policy and skip buttons each show an ad dialog and
 * then open their screens.
 */
package com.brilavia.republicdaysticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class secondclassTest {

    private static secondclass launch(String list) throws Exception {
        // Each call starts a new server on its own free port, so tests share no server.
        return LaunchApp.launch(feed.FeedServer.start() + "json/", list);
    }

    @Test
    public void gridShowsOneLogoPerFeedEntry() throws Exception {
        secondclass activity = launch("newlist.php");
        String logos = activity.urlstring + "logos/";
        assertEquals(3, activity.gridview.getChildCount());
        assertEquals(Arrays.asList(logos + "saffron.png", logos + "white.png", logos + "green.png"),
                activity.prouctimageURLArrayList);
    }

    @Test
    public void tapOnLogoOpensItsPlayStorePage() throws Exception {
        secondclass activity = launch("newlist.php");
        // The second logo must start an ACTION_VIEW intent for its package's store page.
        activity.gridview.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.brilavia.diwalisticker", started.getDataString());
    }

    @Test
    public void backFinishesTheScreen() throws Exception {
        secondclass activity = launch("newlist.php");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreachableFeedOpensAnEmptyGrid() throws Exception {
        // Even with no list served, an adapter must be set; getAdapter() would otherwise be null
        // here.
        assertEquals(0, launch("missing.php").gridview.getAdapter().getCount());
    }

    /**
     * Clicks the button and checks that the ad dialog is up. It then advances one second of looper
     * time, after which the dialog must be gone. Finally it confirms which activity was started.
     */
    private static String openAfterAd(Button button, Class<? extends Activity> target) {
        secondclass activity = (secondclass) button.getContext();
        button.performClick();
        assertTrue(activity.dilogads.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.dilogads.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        // Builds the target with the very intent that was started and returns its first content
        // child's text, which both target screens set as a TextView.
        ViewGroup content = Robolectric.buildActivity(target, next).setup().get().findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    @Test
    public void policyAndSkipShowAnAdThenOpenTheirScreens() throws Exception {
        secondclass activity = launch("newlist.php");
        assertEquals(activity.getString(R.string.privacy_policy), openAfterAd(activity.policy, PrivacyPolicy.class));
        assertEquals(activity.getString(R.string.app_name), openAfterAd(activity.skip, StartActivity.class));
    }
}
