/*
 * Collects a feedback text of at most 400 characters and an email address and submits them through
 * a background task. onCreate keeps the window, pushes the header below the status bar and
 * attaches the close, text-watch and submit listeners. validateAndSubmit checks network, both
 * fields and the email pattern in that order, shows a snackbar for the first failure, and only
 * then hands a FeedBackSubmitTask to ThreadUtil. onResume raises a very dim screen. Static
 * accessors expose the inputs, the handler, remainingCount and the messaging helpers outside the
 * class.
 */
package com.melrinor.flashlight.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flashlight.red.brightest.ledlight.R;

import net.lanretia.BaseTransparentActivity;
import net.lanretia.DeviceUtils;
import net.lanretia.FeedBackCloseListener;
import net.lanretia.FeedBackHandler;
import net.lanretia.FeedBackSubmitClickListener;
import net.lanretia.FeedBackSubmitTask;
import net.lanretia.FeedBackTextWatcher;
import net.lanretia.ThreadUtil;

public class FeedBackActivity extends BaseTransparentActivity {
    /**
     * The handler is built during field initialization with this activity and is returned by
     * getHandler.
     */
    private Handler handler = new FeedBackHandler(this);
    private LinearLayout headerLayout;
    private EditText feedbackInput;
    private EditText emailInput;
    private RelativeLayout submitButton;
    private TextView statusText;
    private RelativeLayout rootLayout;
    private WindowManager.LayoutParams layoutParams;
    private int currentBrightness;
    /**
     * Nothing in this class changes remainingCount; it is written and read only through the static
     * accessors.
     */
    private int remainingCount;
    private Window window;

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static int setRemainingCount(FeedBackActivity activity, int remainingCount) {
        activity.remainingCount = remainingCount;
        return remainingCount;
    }

    public static EditText getFeedbackInput(FeedBackActivity activity) {
        return activity.feedbackInput;
    }

    public static void showToast(FeedBackActivity activity, String message) {
        activity.showToast(message);
    }

    public static TextView getStatusText(FeedBackActivity activity) {
        return activity.statusText;
    }

    public static void validateAndSubmit(FeedBackActivity activity) {
        activity.validateAndSubmit();
    }

    public static int getRemainingCount(FeedBackActivity activity) {
        return activity.remainingCount;
    }

    public static void showSnackbar(FeedBackActivity activity, String message) {
        activity.showSnackbar(message);
    }

    public static EditText getEmailInput(FeedBackActivity activity) {
        return activity.emailInput;
    }

    public static Handler getHandler(FeedBackActivity activity) {
        return activity.handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ca);

        // The window is cached here for onResume, which runs after onCreate and changes its
        // brightness.
        window = getWindow();

        initViews();
    }

    private void initViews() {
        rootLayout = findViewById(R.id.eq);
        headerLayout = findViewById(R.id.n9);
        // The cast requires the header's parent to be a RelativeLayout, since that is the
        // LayoutParams type it produces.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
        // A top margin equal to the status bar height places the header just below the status bar.
        layoutParams.topMargin = DeviceUtils.getStatusBarHeight();
        headerLayout.setLayoutParams(layoutParams);
        feedbackInput = findViewById(R.id.nb);
        emailInput = findViewById(R.id.nd);
        submitButton = findViewById(R.id.nf);
        statusText = findViewById(R.id.nc);

        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The system value is on a 0..255 scale; at 20 or below both the system setting and
            // this window are raised to 130, which is 130 / 255 ≈ 0.51 as a window fraction.
            currentBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            if (currentBrightness <= 20) {
                Settings.System.putInt(getContentResolver(), "screen_brightness", 130);
                layoutParams = window.getAttributes();
                // Window brightness is a fraction of 0..1, the system setting is 0..255
                layoutParams.screenBrightness = 130 / 255.0f;
                window.setAttributes(layoutParams);
            }

        } catch (Settings.SettingNotFoundException e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // The toolbar home button finishes the screen; every other item is left to the
            // superclass.
            case android.R.id.home:
                finish();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    private void bindListeners() {
        headerLayout.setOnClickListener(new FeedBackCloseListener(this));
        // LengthFilter stops input beyond 400 characters, so pasted text is cut at that length.
        feedbackInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
        feedbackInput.addTextChangedListener(new FeedBackTextWatcher(this));
        submitButton.setOnClickListener(new FeedBackSubmitClickListener(this));
    }

    private boolean isValidEmail(String email) {
        String pattern = "[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+";
        return email.matches(pattern);
    }

    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar
            .make(getContentView(), message, Snackbar.LENGTH_LONG);
        // snackbar_text is the design library's id for the message view, restyled to white
        // centered text.
        TextView textView = snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(android.view.Gravity.CENTER);
        snackbar.show();
    }

    private void showToast(final String message) {
        Toast toast = new Toast(this);
        // The toast uses the custom layout cc, with the message placed in its nk text view.
        View view = View.inflate(this, R.layout.cc, null);
        TextView content = view.findViewById(R.id.nk);
        content.setText(message);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public View getContentView() {
        return findViewById(android.R.id.content);
    }

    private void validateAndSubmit() {
        // Checks run in order and only the first failure is shown; the email is trimmed before the
        // pattern test, but the feedback is not, so text made only of spaces counts as filled.
        if (!DeviceUtils.isNetworkAvailable()) {
            showSnackbar(getResources().getString(R.string.hs));
        } else if (TextUtils.isEmpty(feedbackInput.getText())) {
            showSnackbar(getResources().getString(R.string.f5));
        } else if (TextUtils.isEmpty(emailInput.getText())) {
            showSnackbar(getResources().getString(R.string.f7));
        } else {
            if (!isValidEmail(emailInput.getText().toString().trim())) {
                showSnackbar(getResources()
                    .getString(R.string.f6));
            } else {
                // Runs only after every check has passed; the submission itself is left to
                // FeedBackSubmitTask.
                ThreadUtil.execute(new FeedBackSubmitTask(this));
            }
        }
    }
}
