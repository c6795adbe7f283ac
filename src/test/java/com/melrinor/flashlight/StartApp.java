/*
 * Walks the app's screens as a launch would, starting from the package's launch intent. For each
 * screen it builds the activity and lets the main looper run. It then prints the visible texts and
 * saves a PNG of the window. The next intent that screen started becomes the next step, until five
 * screens are done or a screen starts none.
 */
package com.melrinor.flashlight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in its host as Android would: the manifest's launcher activity first, then every
 * screen it opens, printing each (class and texts) and saving a PNG of it under target/screens/.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(pkg);
        // The folder is relative to the working directory; mkdirs returns false, without failing,
        // when the folder already exists.
        File dir = new File("target/screens");
        dir.mkdirs();
        // Stops after five screens or when a screen starts no activity, so screens that open each
        // other in a cycle cannot run forever.
        for (int step = 1; intent != null && step <= 5; step++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
            // Passing the intent lets the activity read the same extras the previous screen sent.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Advances the main looper five seconds and runs the tasks that fall due, so posted or
            // delayed work lands before the texts and the picture are taken.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            View root = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println("Screen " + step + ": " + cls.getName() + texts);
            // createBitmap rejects a width or height of zero, so each is raised to at least one
            // pixel for a window that was never laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1),
                Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File(dir, step + "-" + cls.getSimpleName() + ".png");
            // try-with-resources closes the stream even if compress throws; the quality value 100
            // has no effect on PNG, which is lossless.
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  saved " + png.getPath());
            // A null intent here ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * Depth-first walk that appends the text of each visible, non-empty TextView on its own quoted
     * line. A view that is not VISIBLE is skipped together with all of its children.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
