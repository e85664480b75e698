/*
 * Robolectric tests tap through the first-run category picker and the main screen's buttons. They
 * check which activity each tap starts and what SharedPreUtils holds afterwards. opens() taps a
 * view, idles the main looper and asserts the class of the next started intent, returning that
 * intent so callers can read its extras. cell() reads grid items by adapter position, so only
 * laid-out positions can be used.
 */
package com.jaltelin.huo.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jaltelin.huo.R;
import com.jaltelin.huo.activity.CategoryActivity;
import com.jaltelin.huo.activity.ClassesChooseActivity;
import com.jaltelin.huo.activity.CrashOutActivity;
import com.jaltelin.huo.activity.LoginActivity;
import com.jaltelin.huo.activity.LookMoreActivity;
import com.jaltelin.huo.activity.MainActivity;
import com.jaltelin.huo.activity.RankActivity;
import com.jaltelin.huo.util.Constant;
import com.jaltelin.huo.util.SharedPreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The category choice and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /**
     * The same singleton the activities write to, so values stored by taps can be read here.
     */
    private final SharedPreUtils prefs = SharedPreUtils.getInstance();

    /**
     * Idling after the click runs any work the click posted before assertions or intent checks.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent opens(Activity activity, int id, Class<?> expected) {
        tap(activity.findViewById(id));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View cell(Activity activity, int position) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void categoryTapsToggleAndSaveThenNextOpensMain() {
        Activity activity = Robolectric.buildActivity(ClassesChooseActivity.class).setup().get();
        // Cell 0 is tapped once and cell 1 twice, so cell 1 ends unselected.
        tap(cell(activity, 0));
        tap(cell(activity, 1));
        tap(cell(activity, 1));
        assertTrue(cell(activity, 0).findViewById(R.id.tv_kind_name).isSelected());
        assertFalse(cell(activity, 1).findViewById(R.id.tv_kind_name).isSelected());
        // The defaults are the opposite of the expected values. These checks pass only if a value
        // was actually stored: true for the chosen tag and false for the one toggled off.
        assertTrue(prefs.getBoolean(Constant.NOVEL_RISK, false));
        assertFalse(prefs.getBoolean(Constant.NOVEL_SOLDIER, true));
        opens(activity, R.id.btn_next, MainActivity.class);
        assertTrue(prefs.getBoolean(Constant.IS_CHOOSE_CATEGORY, false));
        // Next also finishes the picker.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipStoresNothingChosen() {
        Activity activity = Robolectric.buildActivity(ClassesChooseActivity.class).setup().get();
        // Even after a cell is tapped, skipping must store false for the chosen flag. Default true
        // would hide an absent key.
        tap(cell(activity, 10));
        opens(activity, R.id.tv_skip, MainActivity.class);
        assertFalse(prefs.getBoolean(Constant.IS_CHOOSE_CATEGORY, true));
    }

    @Test
    public void mainEntriesOpenTheirScreens() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        opens(main, R.id.btn_rank, RankActivity.class);
        assertEquals(Constant.HOT_KEY_WORD, opens(main, R.id.btn_hot, LookMoreActivity.class).getIntExtra("key", 0));
        assertEquals(Constant.SERIALIZE_KEY_WORD, opens(main, R.id.btn_serialize, LookMoreActivity.class).getIntExtra("key", 0));
        opens(main, R.id.btn_category, CategoryActivity.class);
        opens(main, R.id.btn_login, LoginActivity.class);
        // With no user id stored, withdraw leads to login. Once an id is in preferences, the same
        // button opens the withdrawal screen.
        opens(main, R.id.btn_withdraw, LoginActivity.class);
        prefs.putString(Constant.USER_ID, "10001");
        opens(main, R.id.btn_withdraw, CrashOutActivity.class);
    }
}
