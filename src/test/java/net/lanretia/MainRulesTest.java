/*
 * Robolectric tests for two rules: the delay that MainSosTask.nextDelay gives at each of its first
 * seven index positions, and how DeviceUtils.setBrightness writes the system brightness mode and
 * value.
 */
package net.lanretia;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainRulesTest {

    @Test
    public void sosDelaysRunThreeShortThenThreeLong() {
        MainSosTask task = new MainSosTask(null);
        int[] expected = {200, 200, 200, 400, 400, 400, 200};
        // The loop writes task.index itself, so each nextDelay call is checked at a chosen
        // position from 0 to 6.
        for (task.index = 0; task.index < 7; task.index++) {
            assertEquals(expected[task.index], task.nextDelay());
        }
    }

    @Test
    public void brightnessIsClampedAndSetManual() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The mode starts at 1, so reading 0 afterwards shows that setBrightness changed it.
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 1);
        DeviceUtils.setBrightness(resolver, 150);
        assertEquals(0, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertEquals(255, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));
        // A negative request is expected to read back as 0.
        DeviceUtils.setBrightness(resolver, -20);
        assertEquals(0, DeviceUtils.getBrightness(resolver));
    }
}
