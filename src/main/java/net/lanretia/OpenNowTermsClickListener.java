/*
 * Opens the terms screen from the open-now screen. The open-now activity is not finished, so
 * pressing back returns to it.
 */
package net.lanretia;

import android.content.Intent;
import android.view.View;

import com.melrinor.flashlight.activity.OpenNowActivity;
import com.melrinor.flashlight.activity.TermsActivity;

public class OpenNowTermsClickListener implements View.OnClickListener {
    final OpenNowActivity activity;

    public OpenNowTermsClickListener(OpenNowActivity openNowActivity) {
        this.activity = openNowActivity;
    }

    @Override
    public void onClick(View view) {

        this.activity.startActivity(new Intent(this.activity, TermsActivity.class));
    }
}
