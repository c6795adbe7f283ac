/*
 * Shows four battery limits as a single-choice list with the limit held in SettingsStore checked.
 * A tap writes the matching value back, notifies the listener and closes the dialog.
 */
package net.lanretia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.flashlight.red.brightest.ledlight.R;

import java.util.Arrays;

/**
 * Single choice of the battery level below which the call flash stays off; the choice is stored
 * and the listener told.
 */
public class BatteryDialog extends DialogFragment implements DialogInterface.OnClickListener {
    /**
     * Position i here must match label i in onCreateDialog, because the tapped index picks the
     * value that gets stored.
     */
    private static final String[] VALUES = {PrefKeys.BATTERY_LIMIT_10, PrefKeys.BATTERY_LIMIT_20,
            PrefKeys.BATTERY_LIMIT_30, PrefKeys.BATTERY_LIMIT_DEFAULT};
    private BatterySettingListener listener;

    public void setListener(BatterySettingListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] labels = {getString(R.string.c2), getString(R.string.gu), getString(R.string.gv), getString(R.string.gw)};
        // indexOf returns -1 when the stored limit is none of these values, and AlertDialog then
        // starts with no item checked.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.call_battery)
                .setSingleChoiceItems(labels, Arrays.asList(VALUES).indexOf(SettingsStore.getInstance().getBatteryLimit()), this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingsStore.getInstance().setBatteryLimit(VALUES[which]);
        // setListener must be called before the user picks, since the listener is called without a
        // null check.
        listener.onSettingChanged();
        dismiss();
    }
}
