/*
 * Binds a back button and a ripple view. The back click goes to LockSettingCloseListener and the
 * ripple's completion goes to LockSettingPasswordClickListener, and both are built with this
 * activity.
 */
package com.melrinor.flashlight.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.melrinor.flashlight.view.RippleView;
import com.flashlight.red.brightest.ledlight.R;

import net.lanretia.BaseTransparentActivity;
import net.lanretia.LockSettingCloseListener;
import net.lanretia.LockSettingPasswordClickListener;

public class LockSettingActivity extends BaseTransparentActivity {

    private ImageView backButton;
    private RippleView lockRipple;
    private ImageView lockIcon;
    private RippleView passwordRipple;

    /**
     * Runs before bindListeners in onCreate, which dereferences these fields.
     */
    private void bindViews() {
        backButton = findViewById(R.id.f3);
        lockRipple = findViewById(R.id.hj);
        lockIcon = findViewById(R.id.hk);
        passwordRipple = findViewById(R.id.hl);
    }

    private void bindListeners() {
        backButton.setOnClickListener(new LockSettingCloseListener(this));
        // Registered as the ripple's completion listener rather than as a plain click listener.
        passwordRipple.setOnRippleCompleteListener(new LockSettingPasswordClickListener(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.af);
        bindViews();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
