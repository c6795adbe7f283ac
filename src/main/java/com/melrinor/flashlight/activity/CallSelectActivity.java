/*
 * Shows whether call flash is enabled and the name of the stored call theme, with a back button, a
 * clickable row and a toggle icon that each get their own listener built with this activity.
 * onResume reloads the icon and the text from SettingsStore each time the screen becomes visible.
 */
package com.melrinor.flashlight.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flashlight.red.brightest.ledlight.R;

import net.lanretia.BaseTransparentActivity;
import net.lanretia.CallBackListener;
import net.lanretia.CallSelectIconListener;
import net.lanretia.CallSelectLayoutListener;
import net.lanretia.SettingsStore;
import net.lanretia.Utils;

public class CallSelectActivity extends BaseTransparentActivity {
    private ImageView backButton;
    private RelativeLayout selectLayout;
    private TextView selectedNameText;
    private ImageView selectIcon;

    /**
     * Returns null until onCreate has run initViews.
     */
    public static ImageView getSelectIcon(CallSelectActivity activity) {
        return activity.selectIcon;
    }

    private void initViews() {
        Utils.touchRandom();
        backButton = findViewById(R.id.f3);
        selectLayout = findViewById(R.id.gg);
        selectedNameText = findViewById(R.id.gh);
        selectIcon = findViewById(R.id.gf);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new CallBackListener(this));
        Utils.touchRandom();
        selectLayout.setOnClickListener(new CallSelectLayoutListener(this));
        selectIcon.setOnClickListener(new CallSelectIconListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a6);
        initViews();
        Utils.touchRandom();
        // Listeners are bound after initViews, because bindListeners dereferences the views it
        // assigns.
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same icon rule as the other settings screens: my when enabled, mx when disabled.
        if (SettingsStore.getInstance().isCallFlashEnabled()) {
            selectIcon.setImageResource(R.drawable.my);
        } else {
            selectIcon.setImageResource(R.drawable.mx);
        }
        // The stored theme key is shown as the row text unchanged.
        selectedNameText.setText(SettingsStore.getInstance().getCallTheme());
    }

}
