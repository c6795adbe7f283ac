/*
 * Settings screen with six on/off option rows, one permission row and a back button. onCreate sets
 * the layout, looks up each row's RippleView and its status ImageView, and then attaches one
 * completion listener per row, each built with this activity. onResume repaints every status icon
 * from OptionStore, using drawable my for enabled and mx for disabled, so a value changed while
 * the screen was hidden shows when it returns. Static getters expose each status icon outside the
 * class.
 */
package com.melrinor.flashlight.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.flashlight.red.brightest.ledlight.R;
import com.melrinor.flashlight.view.RippleView;

import net.lanretia.AppFlashRippleListener;
import net.lanretia.AutoStartRippleListener;
import net.lanretia.BackClickListener;
import net.lanretia.BaseTransparentActivity;
import net.lanretia.KeepScreenOnRippleListener;
import net.lanretia.LockScreenRippleListener;
import net.lanretia.OptionStore;
import net.lanretia.PermissionRippleListener;
import net.lanretia.ShakeRippleListener;
import net.lanretia.SoundRippleListener;

public class AdditionalSettingActivity extends BaseTransparentActivity {
    private ImageView backButton;
    /**
     * Each icon shows the state of the option whose ripple row shares its name; permissionRipple
     * has no icon.
     */
    private ImageView flashIcon;
    private ImageView lockScreenIcon;
    private ImageView shakeIcon;
    private ImageView autoStartIcon;
    private ImageView soundIcon;
    private ImageView keepScreenOnIcon;
    private RippleView appFlashRipple;
    private RippleView lockScreenRipple;
    private RippleView shakeRipple;
    private RippleView autoStartRipple;
    private RippleView soundRipple;
    private RippleView keepScreenOnRipple;
    private RippleView permissionRipple;

    /**
     * These static getters return null until initViews has run in onCreate.
     */
    public static ImageView getAutoStartIcon(AdditionalSettingActivity activity) {
        return activity.autoStartIcon;
    }

    public static ImageView getShakeIcon(AdditionalSettingActivity activity) {
        return activity.shakeIcon;
    }

    public static ImageView getFlashIcon(AdditionalSettingActivity activity) {
        return activity.flashIcon;
    }

    public static ImageView getLockScreenIcon(AdditionalSettingActivity activity) {
        return activity.lockScreenIcon;
    }

    public static ImageView getSoundIcon(AdditionalSettingActivity activity) {
        return activity.soundIcon;
    }

    public static ImageView getKeepScreenOnIcon(AdditionalSettingActivity activity) {
        return activity.keepScreenOnIcon;
    }

    private void initViews() {
        backButton = findViewById(R.id.f3);
        appFlashRipple = findViewById(R.id.f4);
        lockScreenRipple = findViewById(R.id.f9);
        shakeRipple = findViewById(R.id.fc);
        autoStartRipple = findViewById(R.id.fg);
        soundRipple = findViewById(R.id.fj);
        keepScreenOnRipple = findViewById(R.id.fn);
        // The permission row has no status icon and no OptionStore check in onResume.
        permissionRipple = findViewById(R.id.fr);

        // Only the lock screen row shortens its ripple to 200 ms. The other rows keep RippleView's
        // default.
        lockScreenRipple.setRippleDuration(200);

        // Every icon must be found here, because onResume dereferences all six without a null
        // check.
        flashIcon = findViewById(R.id.f7);
        lockScreenIcon = findViewById(R.id.fb);
        shakeIcon = findViewById(R.id.ff);
        autoStartIcon = findViewById(R.id.fi);
        soundIcon = findViewById(R.id.fm);
        keepScreenOnIcon = findViewById(R.id.fq);
    }

    private void bindListeners() {
        // Each ripple row gets a RippleView completion listener, while the back button uses an
        // ordinary click listener.
        permissionRipple.setOnRippleCompleteListener(new PermissionRippleListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
        autoStartRipple.setOnRippleCompleteListener(new AutoStartRippleListener(this));
        lockScreenRipple.setOnRippleCompleteListener(new LockScreenRippleListener(this));
        shakeRipple.setOnRippleCompleteListener(new ShakeRippleListener(this));
        appFlashRipple.setOnRippleCompleteListener(new AppFlashRippleListener(this));
        soundRipple.setOnRippleCompleteListener(new SoundRippleListener(this));
        keepScreenOnRipple.setOnRippleCompleteListener(new KeepScreenOnRippleListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because its lookups would otherwise return null
        // and the setRippleDuration call would throw.
        setContentView(R.layout.a3);
        initViews();
        // Listeners are bound after initViews, because each call dereferences a view that
        // initViews assigns.
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // OptionStore is read again on every resume, so the icons always match its current values;
        // each of the six rows maps true to my and false to mx.
        if (OptionStore.getInstance().isAppFlashEnabled()) {
            flashIcon.setImageResource(R.drawable.my);
        } else {
            flashIcon.setImageResource(R.drawable.mx);
        }

        if (OptionStore.getInstance().isLockScreenEnabled()) {
            lockScreenIcon.setImageResource(R.drawable.my);
        } else {
            lockScreenIcon.setImageResource(R.drawable.mx);
        }

        if (OptionStore.getInstance().isShakeEnabled()) {
            shakeIcon.setImageResource(R.drawable.my);
        } else {
            shakeIcon.setImageResource(R.drawable.mx);
        }

        if (OptionStore.getInstance().isAutoStart()) {
            autoStartIcon.setImageResource(R.drawable.my);
        } else {
            autoStartIcon.setImageResource(R.drawable.mx);
        }

        if (OptionStore.getInstance().isSoundEnabled()) {
            soundIcon.setImageResource(R.drawable.my);
        } else {
            soundIcon.setImageResource(R.drawable.mx);
        }

        if (OptionStore.getInstance().isKeepScreenOn()) {
            keepScreenOnIcon.setImageResource(R.drawable.my);
        } else {
            keepScreenOnIcon.setImageResource(R.drawable.mx);
        }
    }

}
