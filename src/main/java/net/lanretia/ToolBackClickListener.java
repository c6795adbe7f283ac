package net.lanretia;

import android.view.View;

import com.main.ui.ToolListActivity;

/**
 * The back button of the tool list closes the screen.
 */
public class ToolBackClickListener implements View.OnClickListener {
    final ToolListActivity activity;

    public ToolBackClickListener(ToolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
