/*
 * Previews call themes: a horizontal list of four theme entries shown by CallTypeAdapter, and a
 * preview area that plays either a looping Lottie animation or an animated GIF for the theme
 * stored in SettingsStore. updatePreview chooses the preview by comparing the stored key with the
 * PrefKeys theme constants. It runs on every resume and through the static refreshPreview, so code
 * holding the activity can redraw the preview after the stored theme changes.
 */
package com.melrinor.flashlight.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.flashlight.red.brightest.ledlight.R;

import java.util.ArrayList;

import net.lanretia.BaseTransparentActivity;
import net.lanretia.CallDetailBackListener;
import net.lanretia.CallTypeAdapter;
import net.lanretia.NamedValueStruct;
import net.lanretia.PrefKeys;
import net.lanretia.SettingsStore;
import net.lanretia.Utils;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class CallSelectDetailActivity extends BaseTransparentActivity {
    private ImageView backButton;
    private LottieAnimationView lottiePreview;
    private GifImageView gifPreview;
    private RecyclerView listView;
    private GifDrawable gifDrawable;
    private LinearLayoutManager layoutManager;
    private CallTypeAdapter themeAdapter;

    private void initViews() {
        Utils.touchRandom();
        backButton = findViewById(R.id.f3);
        lottiePreview = findViewById(R.id.gj);
        gifPreview = findViewById(R.id.gk);
        listView = findViewById(R.id.gl);
        // Horizontal and not reversed, so the thumbnails scroll sideways in list order.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,
            false);
        listView.setLayoutManager(layoutManager);
        themeAdapter = new CallTypeAdapter(this, null);
        Utils.touchRandom();
        // Each entry pairs a theme key with a thumbnail drawable; the keys are the same constants
        // updatePreview compares against.
        ArrayList<NamedValueStruct> list = new ArrayList<>();
        list.add(new NamedValueStruct(PrefKeys.THEME_LOTTIE, R.drawable.jv));
        list.add(new NamedValueStruct(PrefKeys.THEME_GIF_FIRST, R.drawable.j6));
        list.add(new NamedValueStruct(PrefKeys.THEME_GIF_SECOND, R.drawable.iw));
        list.add(new NamedValueStruct(PrefKeys.THEME_GIF_THIRD, R.drawable.i9));
        themeAdapter.setItems(list);
        listView.setAdapter(themeAdapter);
    }

    /**
     * Static entry point so code outside the class can trigger updatePreview.
     */
    public static void refreshPreview(CallSelectDetailActivity activity) {
        activity.updatePreview();
    }

    private void bindListeners() {
        Utils.touchRandom();
        backButton.setOnClickListener(new CallDetailBackListener(this));
    }

    /**
     * getCallTheme must not return null, because equals is called on it.
     */
    private void updatePreview() {
        Utils.touchRandom();
        String selected = SettingsStore.getInstance().getCallTheme();
        // For the Lottie theme the animation file is the key plus ".json" and its images come from
        // the key plus "_img"; the GIF view is hidden so only one preview shows.
        if (selected.equals(PrefKeys.THEME_LOTTIE)) {
            lottiePreview.setVisibility(View.VISIBLE);
            gifPreview.setVisibility(View.GONE);
            lottiePreview.setAnimation(PrefKeys.THEME_LOTTIE + ".json");
            lottiePreview.loop(true);
            lottiePreview.setImageAssetsFolder(PrefKeys.THEME_LOTTIE + "_img");
            lottiePreview.playAnimation();
        } else {
            // Any key that is not the Lottie theme takes the GIF branch.
            lottiePreview.setVisibility(View.GONE);
            gifPreview.setVisibility(View.VISIBLE);

            if (selected.equals(PrefKeys.THEME_GIF_FIRST)) {
                gifPreview.setImageResource(R.drawable.iu);
            } else if (selected.equals(PrefKeys.THEME_GIF_SECOND)) {
                gifPreview.setImageResource(R.drawable.ke);
            } else {
                gifPreview.setImageResource(R.drawable.hv);
            }

            // The cast requires GifImageView's drawable to be a GifDrawable; otherwise it
            // throws ClassCastException.
            gifDrawable = (GifDrawable) gifPreview.getDrawable();
            gifDrawable.start();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a7);
        initViews();
        Utils.touchRandom();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume picks up a theme changed on another screen.
        updatePreview();
    }
}
