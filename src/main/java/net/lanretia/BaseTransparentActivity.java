package net.lanretia;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base activity with no title bar and a transparent status bar.
 */
public class BaseTransparentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It must be requested before a subclass sets its content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparentStatusBar();
    }

    protected void closeScreen() {
        finish();
    }

    // make statusbar transparent
    protected void setTransparentStatusBar() {
        // Below API 19 nothing changes. Any failure is swallowed, which leaves the default status
        // bar.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Window window = getWindow();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    return;
                }
                // The layout goes under the status bar, which is then made fully transparent.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);

            }
        } catch (Throwable throwable) {
        }
    }
}
