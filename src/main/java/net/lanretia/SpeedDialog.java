package net.lanretia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.flashlight.red.brightest.ledlight.R;

import java.util.Arrays;

/**
 * Single choice of the call flash blink speed; the choice is stored and the listener told.
 */
public class SpeedDialog extends DialogFragment implements DialogInterface.OnClickListener {
    /** Any value other than fast and slow blinks at the normal speed. */
    private static final String SPEED_NORMAL = "speed_normal";
    private static final String[] VALUES = {PrefKeys.BLINK_SPEED_FAST, PrefKeys.BLINK_SPEED_SLOW, SPEED_NORMAL};
    private SpeedSettingListener listener;

    public void setListener(SpeedSettingListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] labels = {getString(R.string.hk), getString(R.string.hj), getString(R.string.cj)};
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.call_speed)
                .setSingleChoiceItems(labels, Arrays.asList(VALUES).indexOf(SettingsStore.getInstance().getBlinkSpeed()), this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SettingsStore.getInstance().setBlinkSpeed(VALUES[which]);
        listener.onSettingChanged();
        dismiss();
    }
}
