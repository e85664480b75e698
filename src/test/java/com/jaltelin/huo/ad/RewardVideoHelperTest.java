/*
 * Shows rewarded videos in fresh activities under each AD_SHOW_ORDER value and reads which network
 * ran from the last log line tagged RewardVideoHelper. Orders 1 and 2 alternate networks and store
 * the network for the next show under Constants.VIDEO; orders 3 and 4 stay on one network.
 */
package com.jaltelin.huo.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.jaltelin.huo.ad.helper.RewardVideoHelper;
import com.jaltelin.huo.ad.util.Constants;
import com.jaltelin.huo.ad.util.Tool;
import com.jaltelin.huo.util.Constant;
import com.jaltelin.huo.util.SharedPreUtils;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoHelperTest {

    @Before
    public void resetSingleton() throws Exception {
        // Clearing the singleton makes each test's create build a new helper for its own activity.
        Field instance = RewardVideoHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void restoreOrder() {
        // AD_SHOW_ORDER is a static shared by every test, so it is put back after each one.
        Constants.AD_SHOW_ORDER = 1;
    }

    /** Shows one video in a fresh activity; returns the network whose close path ran. */
    private String showVideo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLog.clear();
        RewardVideoHelper.create(activity).showVideoAd(activity);
        // Runs the callbacks the show posted, up to the close that finishes the activity.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // about 13.9 days of no ads from now
        long left = Long.parseLong(SharedPreUtils.getInstance().getEndTime(Constant.END_TIME)) - System.currentTimeMillis();
        // Expects the stored end time about 1,200,000,000 ms ahead, within one minute.
        assertEquals(1200000000L, left, 60000);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("RewardVideoHelper");
        String last = logs.get(logs.size() - 1).msg;
        assertTrue(last, last.endsWith("onAdClose") || last.endsWith("onADClose"));
        // The log message starts with the network name, for example "pangolin ... onAdClose".
        return last.split(" ")[0];
    }

    @Test
    public void order1AlternatesPangolinFirst() {
        Constants.AD_SHOW_ORDER = 1;
        assertEquals("pangolin", showVideo());
        // Stored 2 after the first network and 1 after the second, matching the network shown
        // next.
        assertEquals(2, Tool.getShareValue(Constants.VIDEO));
        assertEquals("tencent", showVideo());
        assertEquals(1, Tool.getShareValue(Constants.VIDEO));
        assertEquals("pangolin", showVideo());
    }

    @Test
    public void order2AlternatesTencentFirst() {
        Constants.AD_SHOW_ORDER = 2;
        assertEquals("tencent", showVideo());
        assertEquals(1, Tool.getShareValue(Constants.VIDEO));
        assertEquals("pangolin", showVideo());
        assertEquals(2, Tool.getShareValue(Constants.VIDEO));
    }

    @Test
    public void orders3And4KeepToOneNetwork() {
        Constants.AD_SHOW_ORDER = 3;
        assertEquals("pangolin", showVideo());
        assertEquals("pangolin", showVideo());
        Constants.AD_SHOW_ORDER = 4;
        assertEquals("tencent", showVideo());
        assertEquals("tencent", showVideo());
        // The fixed orders leave the alternation value at 0.
        assertEquals(0, Tool.getShareValue(Constants.VIDEO));
    }
}
