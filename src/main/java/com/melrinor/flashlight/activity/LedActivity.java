/*
 * Shows a looping Lottie animation loaded from led_call.json, with its images taken from the
 * led_call_img asset folder, plus a back button and a label that each get a listener built with
 * this activity.
 */
package com.melrinor.flashlight.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.flashlight.red.brightest.ledlight.R;

import net.lanretia.BaseTransparentActivity;
import net.lanretia.LedCloseListener;
import net.lanretia.LedSettingOpenListener;

public class LedActivity extends BaseTransparentActivity {

    private LottieAnimationView ledAnimation;
    private TextView ledLabel;
    private ImageView backButton;

    private void initViews() {
        backButton = findViewById(R.id.f3);
        ledLabel = findViewById(R.id.gq);
        ledAnimation = findViewById(R.id.gj);
        ledAnimation.setAnimation("led_call.json");
        ledAnimation.loop(true);
        ledAnimation.setImageAssetsFolder("led_call_img");
        // Playback starts once here, and nothing in this class stops or restarts it.
        ledAnimation.playAnimation();
    }

    private void bindListeners() {
        backButton.setOnClickListener(new LedCloseListener(this));
        ledLabel.setOnClickListener(new LedSettingOpenListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a9);
        initViews();
        // Listeners are bound after initViews, because bindListeners uses the views it assigns.
        bindListeners();
    }
}
