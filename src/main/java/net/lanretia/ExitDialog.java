/*
 * Confirmation dialog: the positive button finishes the hosting activity, while the negative
 * button only closes the dialog.
 */
package net.lanretia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.flashlight.red.brightest.ledlight.R;

/**
 * Asks before leaving: Exit finishes the activity, Cancel keeps it.
 */
public class ExitDialog extends DialogFragment implements DialogInterface.OnClickListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null negative listener still closes the dialog when tapped, because AlertDialog
        // dismisses itself after a button press.
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.main_exit_message)
                .setPositiveButton(R.string.main_exit_button, this)
                .setNegativeButton(R.string.main_cancel_button, null)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        getActivity().finish();
    }
}
