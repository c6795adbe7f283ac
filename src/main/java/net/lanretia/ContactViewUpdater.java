/*
 * Runs on the UI thread through the photo view's post. It fills the overlay with the contact's
 * name and the caller's number, and uses Picasso to load the image at photoUri into the photo
 * view.
 */
package net.lanretia;

import android.net.Uri;

import com.squareup.picasso.Picasso;

class ContactViewUpdater implements Runnable {
    final ContactLoader loader;
    final String displayName;
    final Uri photoUri;

    ContactViewUpdater(ContactLoader loader, String name, Uri uri) {
        this.loader = loader;
        this.displayName = name;
        this.photoUri = uri;
    }

    @Override
    public void run() {
        loader.window.nameText.setText(displayName);
        loader.window.numberText.setText(loader.phone);
        Picasso.with(AppContext.getAppContext())
               .load(photoUri)
               .into(loader.window.photoView);
    }
}
