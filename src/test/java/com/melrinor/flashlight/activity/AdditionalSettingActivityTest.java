/*
 * Robolectric tests of two settings screens. The first test taps six option rows in order and
 * checks through OptionStore that each tap turns on only that row's option, added to the earlier
 * ones. It also checks the row's switch image, that the shake service was started, and that a new
 * screen shows stored values. The second test checks the lock password row with and without a
 * system screen to handle it.
 */
package com.melrinor.flashlight.activity;

import static com.melrinor.flashlight.activity.SettingActivityTest.switchImage;
import static com.melrinor.flashlight.activity.SettingActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.flashlight.red.brightest.ledlight.R;
import com.melrinor.flashlight.service.ShakeService;
import com.sdk.guide.PermissionGuideActivity;

import net.lanretia.OptionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdditionalSettingActivityTest {
    /**
     * Each pair is a row to tap and the switch image it should change, in the same order in which
     * options() returns the stored values.
     */
    private static final int[][] ROWS = {
        {R.id.f4, R.id.f7}, {R.id.f9, R.id.fb}, {R.id.fc, R.id.ff},
        {R.id.fg, R.id.fi}, {R.id.fj, R.id.fm}, {R.id.fn, R.id.fq}};

    /**
     * Reads the six options in ROWS order, so index j of the result belongs to row j.
     */
    private static boolean[] options() {
        OptionStore o = OptionStore.getInstance();
        return new boolean[] {o.isAppFlashEnabled(), o.isLockScreenEnabled(), o.isShakeEnabled(),
            o.isAutoStart(), o.isSoundEnabled(), o.isKeepScreenOn()};
    }

    @Test
    public void rowsFlipTheirOwnSwitchAndIconAndResumeShowsThem() {
        AdditionalSettingActivity activity = Robolectric.setupActivity(AdditionalSettingActivity.class);
        // Every option must start off; after tapping row i, options 0 to i are on and the rest
        // still off. For example, after row 2 only app flash, lock screen and shake are true.
        for (int i = 0; i < ROWS.length; i++) {
            tap(activity, ROWS[i][0]);
            boolean[] options = options();
            for (int j = 0; j < ROWS.length; j++) {
                assertEquals("row " + i + " option " + j, j <= i, options[j]);
            }
            assertEquals(R.drawable.my, switchImage(activity, ROWS[i][1]));
        }
        assertEquals(ShakeService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());

        // Turning sound off in the store and then building a fresh screen shows that the screen
        // draws stored values: the sound switch shows off, while keep screen on still shows on.
        OptionStore.getInstance().setSoundEnabled(false);
        AdditionalSettingActivity resumed = Robolectric.setupActivity(AdditionalSettingActivity.class);
        assertEquals(R.drawable.mx, switchImage(resumed, R.id.fm));
        assertEquals(R.drawable.my, switchImage(resumed, R.id.fq));

        assertEquals(PermissionGuideActivity.class.getName(), tap(activity, R.id.fr).getComponent().getClassName());
        activity.findViewById(R.id.f3).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockPasswordRowOpensTheSystemScreenWhereThereIsOne() {
        LockSettingActivity activity = Robolectric.setupActivity(LockSettingActivity.class);
        // With activity checks on, nothing resolves the password intent, so no start is recorded
        // and the screen must stay open.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertNull(tap(activity, R.id.hl));
        assertFalse(activity.isFinishing());

        // With checks off the start is recorded, and its action is the system's set-new-password
        // action.
        shadowOf(activity.getApplication()).checkActivities(false);
        Intent intent = tap(activity, R.id.hl);
        assertEquals("android.app.action.SET_NEW_PASSWORD", intent.getAction());
        activity.findViewById(R.id.f3).performClick();
        assertTrue(activity.isFinishing());
    }
}
