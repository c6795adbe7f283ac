/*
 * Reads the current charge as a whole percentage from the sticky battery broadcast, returning 0
 * when no broadcast is available.
 */
package net.lanretia;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

public class BatteryInfo {

    public static int getBatteryLevel() {
        Intent batteryInfoIntent
                = AppContext.getAppContext().registerReceiver(
                null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level;
        if (batteryInfoIntent == null) {
            level = 0;
        } else {
            Bundle extras = batteryInfoIntent.getExtras();
            // Example: level 3 of scale 4 gives 0.75 × 100 = 75. The int cast drops any fraction.
            level = (int) ((float) extras.getInt("level") / extras.getInt("scale") * 100.0f);
        }
        return level;
    }
}
