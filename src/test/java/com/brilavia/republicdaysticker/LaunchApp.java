/*
 * launch finds the package's launcher activity and casts it to secondclass. Before creating it,
 * launch points its feed fields at the given server. It then runs setup and drains the main
 * looper. start runs launch against a local feed server and lets time pass. It then prints each
 * grid logo's URL, whether its image is set and its package, followed by the two buttons' labels.
 */
package com.brilavia.republicdaysticker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app as a launcher does, against the feed's stand-in, and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    static secondclass launch(String feed, String list) throws Exception {
        // Makes AsyncTasks run on the calling thread, so their work finishes during setup or
        // looper idling.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        secondclass activity = (secondclass) controller.get();
        // Both fields are set before setup, so onCreate, which setup runs, already sees the local
        // server's URLs.
        activity.urlstring = feed;
        activity.Gridviewimgurl = feed + list;
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void start() throws Exception {
        secondclass activity = launch(feed.FeedServer.start() + "json/", "newlist.php");
        // Twenty rounds of a 100 ms real sleep plus 250 ms of looper time give work on other
        // threads time to post results back before the grid is read.
        for (int wait = 0; wait < 20; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        for (int i = 0; i < activity.gridview.getChildCount(); i++) {
            ImageView logo = (ImageView) activity.gridview.getChildAt(i);
            System.out.println(activity.prouctimageURLArrayList.get(i) + (logo.getDrawable() != null ? " in place" : " missing")
                    + ", package " + activity.prouctimagepkgArrayList.get(i));
        }
        System.out.println("buttons: " + activity.policy.getText() + ", " + activity.skip.getText());
    }
}
