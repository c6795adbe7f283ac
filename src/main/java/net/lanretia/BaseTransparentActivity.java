package net.lanretia;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

/**
 * Base activity with no title bar and a transparent status bar.
 */
public class BaseTransparentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is Window.FEATURE_NO_TITLE. It must be requested before a subclass sets its content
        // view.
        requestWindowFeature(1);
        setTransparentStatusBar();
    }

    protected void closeScreen() {
        finish();
    }

    // make statusbar transparent
    protected void setTransparentStatusBar() {
        // Below API 19 nothing changes. Any failure is swallowed, which leaves the default status
        // bar.
        int currentapiVersion = Build.VERSION.SDK_INT;
        try {
            if (currentapiVersion >= 19) {
                Window window = getWindow();
                if (Build.VERSION.SDK_INT < 21) {
                    // 67108864 is WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, used on API
                    // 19 and 20.
                    window.addFlags(67108864);
                    return;
                }
                // 1280 is SYSTEM_UI_FLAG_LAYOUT_STABLE (0x100) plus
                // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN (0x400). The status bar color is then set to
                // fully transparent.
                getWindow().getDecorView().setSystemUiVisibility(1280);
                getWindow().setStatusBarColor(0);

            }
        } catch (Throwable throwable) {
        }
    }
}
