package net.lanretia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.flashlight.red.brightest.ledlight.R;

/**
 * The note shown once on the first start of the main screen.
 */
public class TorchDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.main_torch_title)
                .setMessage(R.string.main_torch_message)
                .setPositiveButton(R.string.main_ok_button, null)
                .create();
    }
}
