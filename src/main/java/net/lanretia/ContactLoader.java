/*
 * Background task started from FloatWindow.show that looks up the caller by number. It posts a UI
 * update through the photo view: ContactViewUpdater with name and photo when a contact matches,
 * otherwise PlaceholderUpdater.
 */
package net.lanretia;

import android.net.Uri;

class ContactLoader implements Runnable {
    final FloatWindow window;
    final String phone;
    ContactLoader(FloatWindow floatWindow, String number) {
        this.window = floatWindow;
        this.phone = number;
    }

    public void run() {
        if (ContactLookup.hasContactForNumber(phone)) {
            String name = ContactLookup.getContactNameForNumber(phone);
            Uri photoUri = ContactLookup.getContactPhotoUri(name);

            window.photoView.post(new ContactViewUpdater(this, name, photoUri));
        } else {
            window.photoView.post(new PlaceholderUpdater(this));
        }
    }
}
