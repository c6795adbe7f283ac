/*
 * Two-button dialog that passes the user's answer to a FlashStateListener. Both buttons share one
 * click handler, which tells them apart by the button constant.
 */
package net.lanretia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.flashlight.red.brightest.ledlight.R;

/**
 * Warns that the battery is low: Turn on reports true to the listener, Cancel reports false.
 */
public class LowBatteryDialog extends DialogFragment implements DialogInterface.OnClickListener {
    private FlashStateListener listener;

    public void setListener(FlashStateListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.main_low_battery_title)
                .setMessage(R.string.main_low_battery_message)
                .setPositiveButton(R.string.main_turn_on_button, this)
                .setNegativeButton(R.string.main_cancel_button, this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only BUTTON_POSITIVE gives true. The listener must be set first, as it is not
        // null-checked. Closing the dialog with back or a touch outside calls no listener at all.
        listener.onFlashStateChanged(which == DialogInterface.BUTTON_POSITIVE);
    }
}
