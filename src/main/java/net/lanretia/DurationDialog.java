/*
 * Offers three blink durations as a single-choice list with the current SettingsStore value
 * checked. A tap stores the chosen value, notifies the listener and closes the dialog.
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
 * Single choice of how long the call flash blinks; the choice is stored and the listener told.
 */
public class DurationDialog extends DialogFragment implements DialogInterface.OnClickListener {
    /**
     * The order must match the three labels built in onCreateDialog, because the tapped index
     * selects the value that is stored.
     */
    private static final String[] VALUES = {PrefKeys.BLINK_DURATION_SHORT, PrefKeys.BLINK_DURATION_LONG,
            PrefKeys.BLINK_DURATION_DEFAULT};
    private DurationSettingListener listener;

    public void setListener(DurationSettingListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] labels = {getString(R.string.bs), getString(R.string.bj), getString(R.string.cm)};
        // If the stored duration is not in VALUES, indexOf returns -1 and no row starts checked.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.call_duration)
                .setSingleChoiceItems(labels, Arrays.asList(VALUES).indexOf(SettingsStore.getInstance().getBlinkDuration()), this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingsStore.getInstance().setBlinkDuration(VALUES[which]);
        // The listener must be set before a tap, as it is called without a null check.
        listener.onSettingChanged();
        dismiss();
    }
}
