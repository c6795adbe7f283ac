/*
 * Hides the owning FloatWindow on click; FloatWindow.show sets it on the overlay's root view.
 */
package net.lanretia;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final FloatWindow owner;
    CloseClickListener(FloatWindow floatWindow) {
        this.owner = floatWindow;
    }

    @Override
    public void onClick(View v) {
        owner.hide();
    }
}
