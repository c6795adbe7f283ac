/*
 * Runs on the UI thread when no contact matches. It fills the overlay with a fixed image resource,
 * a fixed string resource and the raw caller number.
 */
package net.lanretia;

import com.flashlight.red.brightest.ledlight.R;

class PlaceholderUpdater implements Runnable {

    final ContactLoader loader;

    PlaceholderUpdater(ContactLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.window.photoView.setImageResource(R.drawable.hg);
        loader.window.nameText.setText(AppContext.getAppContext().getString(R.string.jg));
        loader.window.numberText.setText(loader.phone);
    }
}
