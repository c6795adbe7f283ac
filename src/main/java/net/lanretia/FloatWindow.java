/*
 * A lazily created singleton that draws a full-screen caller overlay above other windows,
 * including the lock screen. show inflates the layout, plays a Lottie or GIF animation chosen by
 * the call theme setting, and adds the view with the shared layout params. It then hands the
 * contact lookup to ContactLoader, whose updaters write photoView, nameText and numberText
 * directly. hide removes the current view.
 */
package net.lanretia;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.flashlight.red.brightest.ledlight.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class FloatWindow {

    private static FloatWindow instance = null;
    private View rootView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private GifImageView gifView;
    private GifDrawable gifDrawable;
    private LottieAnimationView lottieView;
    ImageView photoView;
    TextView nameText;
    TextView numberText;

    private FloatWindow() {
    }

    public static FloatWindow getInstance() {
        if (instance == null) {
            instance = new FloatWindow();
        }
        return instance;
    }

    /**
     * Creates the window manager and layout params once; later calls reuse them, so these values
     * stay fixed for the life of the singleton.
     */
    private void initLayoutParams() {
        if (windowManager == null) {
            windowManager = (WindowManager) AppContext.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        }
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            // This system-level window type places the overlay above other apps. Adding it needs
            // the overlay permission, and if the add fails, show swallows the error.
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON;
            layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
    }

    /**
     * An empty or null number shows nothing. A view from an earlier show is removed first. Any
     * failure while building or adding the view is swallowed, so the overlay silently does not
     * appear.
     */
    public void show(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            initLayoutParams();
            try {
                hide();
                // Inflating with a null parent leaves the root without parent layout params; the
                // window params above size it instead.
                rootView = View.inflate(AppContext.getAppContext(), R.layout.dm, null);

                lottieView = rootView.findViewById(R.id.gj);
                gifView = rootView.findViewById(R.id.gk);
                photoView = rootView.findViewById(R.id.qt);
                nameText = rootView.findViewById(R.id.qu);
                numberText = rootView.findViewById(R.id.g4);

                String type = SettingsStore.getInstance().getCallTheme();

                // The Lottie theme loads its animation file and image folder from assets named
                // after the theme constant, such as the constant plus .json. Any other theme shows
                // one of three GIF resources, and the third is the fallback for unknown values.
                if (type.equals(PrefKeys.THEME_LOTTIE)) {
                    lottieView.setVisibility(View.VISIBLE);
                    gifView.setVisibility(View.GONE);
                    lottieView.setAnimation(PrefKeys.THEME_LOTTIE + ".json");
                    lottieView.loop(true);
                    lottieView.setImageAssetsFolder(PrefKeys.THEME_LOTTIE + "_img");
                    lottieView.playAnimation();
                } else {
                    lottieView.setVisibility(View.GONE);
                    gifView.setVisibility(View.VISIBLE);

                    if (type.equals(PrefKeys.THEME_GIF_FIRST)) {
                        gifView.setImageResource(R.drawable.iu);
                    } else if (type.equals(PrefKeys.THEME_GIF_SECOND)) {
                        gifView.setImageResource(R.drawable.ke);
                    } else {
                        gifView.setImageResource(R.drawable.hv);
                    }
                    // The cast expects the GIF resource to decode to a GifDrawable. If it throws,
                    // the catch takes it and the view is never added.
                    gifDrawable = (GifDrawable) gifView.getDrawable();
                    gifDrawable.start();
                }

                // The view is added before the click listener and contact task are set up, so a
                // failed add skips both.
                windowManager.addView(rootView, layoutParams);
                rootView.setOnClickListener(new CloseClickListener(this));
                // The lookup is handed to ThreadUtil.execute; ContactLoader posts its results back
                // through the photoView bound just above.
                ThreadUtil.execute(new ContactLoader(this, phone));

            } catch (Throwable e) {
                // ignore
            }
        }
    }

    /**
     * Removes the last inflated root view. rootView is not cleared, so a repeated call throws
     * inside the try and is swallowed with no further effect.
     */
    public void hide() {
        try {
            if (windowManager != null && rootView != null) {
                windowManager.removeView(rootView);
            }
        } catch (Throwable e) {
            // ignore
        }
    }
}
