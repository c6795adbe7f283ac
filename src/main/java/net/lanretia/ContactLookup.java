/*
 * Matches phone numbers against the contacts provider and fetches a photo URI by display name. The
 * number lookups read every phone row and require an exact string match on the stored number, so a
 * number saved with different formatting does not match. ContactLoader calls hasContactForNumber,
 * then getContactNameForNumber, then getContactPhotoUri with the returned name.
 */
package net.lanretia;

import android.annotation.TargetApi;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.TextUtils;

public class ContactLookup {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean hasContactForNumber(String incomingNumber) {
        if (TextUtils.isEmpty(incomingNumber)) {
            return false;
        }
        Cursor cursor = null;
        try {
            // The query has no projection, selection or sort order, so all columns of all phone
            // rows load and are filtered in Java.
            cursor = AppContext.getAppContext().getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    null,
                    null,
                    null, null);
            while (cursor.moveToNext()) {
                String phoneNumber = cursor.getString(
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                if (phoneNumber.equals(incomingNumber)) {
                    return true;
                }
            }
        } catch (Throwable e) {
            // Any failure, including a null cursor or a row with a null number, is printed and the
            // method returns false. The finally block still closes any cursor.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Returns the photo URI of the first contact whose display name equals name. It returns null
     * when there is no match, no photo or no cursor. Two contacts with the same name yield
     * whichever row the provider returns first.
     */
    public static Uri getContactPhotoUri(String name) {
        Uri result = null;
        Cursor cursor
                = AppContext.getAppContext().getContentResolver().query(
                ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Photo.PHOTO_URI},
                ContactsContract.Contacts.DISPLAY_NAME + " = ?",
                new String[]{name}, null);

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    String uri = cursor.getString(0);
                    if (!TextUtils.isEmpty(uri)) {
                        result = Uri.parse(uri);
                    }
                }
            } finally {
                cursor.close();
            }
        }

        return result;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static String getContactNameForNumber(String incomingNumber) {
        Cursor cursor = null;
        try {
            // This is the same full scan as hasContactForNumber. It returns the display name of
            // the first row whose number text equals incomingNumber; failures are printed and the
            // method returns null.
            cursor = AppContext.getAppContext().getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    null,
                    null,
                    null,
                    null);
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String phoneNumber = cursor.getString(
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                if (phoneNumber.equals(incomingNumber)) {
                    return name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }
}
