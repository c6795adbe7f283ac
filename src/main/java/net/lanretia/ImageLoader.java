package net.lanretia;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads an image from a URL into a view through Picasso.
 */
public class ImageLoader {
    private static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void load(String url, ImageView imageView, ImageLoadCallback callback) {
        Picasso.with(imageView.getContext()).load(url).into(imageView, callback);
    }
}
