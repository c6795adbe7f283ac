/*
 * First-run screen that holds a single boolean, enabled. The image's toggle listener flips it
 * through the static isEnabled and setEnabled pair and reaches the image through getActionImage.
 * The start listener can read it through isEnabled.
 */
package com.melrinor.flashlight.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.flashlight.red.brightest.ledlight.R;

import net.lanretia.BaseTransparentActivity;
import net.lanretia.OpenNowStartListener;
import net.lanretia.OpenNowTermsClickListener;
import net.lanretia.OpenNowToggleListener;

/**
 * First-run screen: the image toggles whether Start turns on all additional options; a link opens
 * the terms.
 */
public class OpenNowActivity extends BaseTransparentActivity {
    private ImageView actionImage;
    /**
     * Starts true, so pressing Start without touching the image keeps the default choice.
     */
    private boolean enabled = true;

    public static ImageView getActionImage(OpenNowActivity activity) {
        return activity.actionImage;
    }

    public static boolean isEnabled(OpenNowActivity activity) {
        return activity.enabled;
    }

    public static void setEnabled(OpenNowActivity activity, boolean enabled) {
        activity.enabled = enabled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_now);
        actionImage = findViewById(R.id.open_now_image);
        actionImage.setOnClickListener(new OpenNowToggleListener(this));
        findViewById(R.id.open_now_terms).setOnClickListener(new OpenNowTermsClickListener(this));
        findViewById(R.id.open_now_start).setOnClickListener(new OpenNowStartListener(this));
    }
}
