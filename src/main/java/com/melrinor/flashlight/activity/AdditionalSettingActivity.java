package com.melrinor.flashlight.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.melrinor.flashlight.view.RippleView;
import com.flashlight.red.brightest.ledlight.R;

import net.lanretia.BaseTransparentActivity;
import net.lanretia.BatteryRippleListener;
import net.lanretia.BrightnessRippleListener;
import net.lanretia.HelpRippleListener;
import net.lanretia.OptionStore;
import net.lanretia.ScreenRippleListener;
import net.lanretia.SosRippleListener;
import net.lanretia.TimerRippleListener;
import net.lanretia.VibrateRippleListener;
import net.lanretia.BackClickListener;

/**
 * Settings screen made of ripple rows. Each row acts only when its ripple finishes, not on the tap
 * itself.
 */
public class AdditionalSettingActivity extends BaseTransparentActivity {
    private ImageView backButton;
    private ImageView flashIcon;
    private ImageView sosIcon;
    private ImageView strobeIcon;
    private ImageView torchIcon;
    private ImageView musicIcon;
    private ImageView batteryIcon;
    private RippleView helpRipple;
    private RippleView brightnessRipple;
    private RippleView batteryRipple;
    private RippleView sosRipple;
    private RippleView screenRipple;
    private RippleView vibrateRipple;
    private RippleView timerRipple;

    /**
     * Static getters let the row listeners update the state icons on this screen.
     */
    public static ImageView getTorchIcon(AdditionalSettingActivity activity) {
        return activity.torchIcon;
    }

    public static ImageView getStrobeIcon(AdditionalSettingActivity activity) {
        return activity.strobeIcon;
    }

    public static ImageView getFlashIcon(AdditionalSettingActivity activity) {
        return activity.flashIcon;
    }

    public static ImageView getSosIcon(AdditionalSettingActivity activity) {
        return activity.sosIcon;
    }

    public static ImageView getMusicIcon(AdditionalSettingActivity activity) {
        return activity.musicIcon;
    }

    public static ImageView getBatteryIcon(AdditionalSettingActivity activity) {
        return activity.batteryIcon;
    }

    private void initViews() {
        backButton = findViewById(R.id.f3);
        helpRipple = findViewById(R.id.f4);
        brightnessRipple = findViewById(R.id.f9);
        batteryRipple = findViewById(R.id.fc);
        sosRipple = findViewById(R.id.fg);
        screenRipple = findViewById(R.id.fj);
        vibrateRipple = findViewById(R.id.fn);
        timerRipple = findViewById(R.id.fr);

        // Only the brightness row shortens its ripple to 200 ms. The other rows keep RippleView's
        // default.
        brightnessRipple.setRippleDuration(200);

        flashIcon = findViewById(R.id.f7);
        sosIcon = findViewById(R.id.fb);
        strobeIcon = findViewById(R.id.ff);
        torchIcon = findViewById(R.id.fi);
        musicIcon = findViewById(R.id.fm);
        batteryIcon = findViewById(R.id.fq);
    }

    private void bindListeners() {
        timerRipple.setOnRippleCompleteListener(new TimerRippleListener(this));
        backButton.setOnClickListener(new BackClickListener(this));
        sosRipple.setOnRippleCompleteListener(new SosRippleListener(this));
        brightnessRipple.setOnRippleCompleteListener(new BrightnessRippleListener(this));
        batteryRipple.setOnRippleCompleteListener(new BatteryRippleListener(this));
        helpRipple.setOnRippleCompleteListener(new HelpRippleListener(this));
        screenRipple.setOnRippleCompleteListener(new ScreenRippleListener(this));
        vibrateRipple.setOnRippleCompleteListener(new VibrateRippleListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a3);
        initViews();
        // Listeners are bound after initViews because the views must already be looked up.
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (OptionStore.getInstance().isAppFlashEnabled()) {
            flashIcon.setImageResource(R.drawable.my);
        } else {
            flashIcon.setImageResource(R.drawable.mx);
        }

        if (OptionStore.getInstance().isLockScreenEnabled()) {
            sosIcon.setImageResource(R.drawable.my);
        } else {
            sosIcon.setImageResource(R.drawable.mx);
        }

        if (OptionStore.getInstance().isShakeEnabled()) {
            strobeIcon.setImageResource(R.drawable.my);
        } else {
            strobeIcon.setImageResource(R.drawable.mx);
        }

        if (OptionStore.getInstance().isAutoStart()) {
            torchIcon.setImageResource(R.drawable.my);
        } else {
            torchIcon.setImageResource(R.drawable.mx);
        }

        if (OptionStore.getInstance().isSoundEnabled()) {
            musicIcon.setImageResource(R.drawable.my);
        } else {
            musicIcon.setImageResource(R.drawable.mx);
        }

        if (OptionStore.getInstance().isKeepScreenOn()) {
            batteryIcon.setImageResource(R.drawable.my);
        } else {
            batteryIcon.setImageResource(R.drawable.mx);
        }
    }

}
