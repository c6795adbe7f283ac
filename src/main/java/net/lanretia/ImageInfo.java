package net.lanretia;

/**
 * The overlay image: where to load it from and its size in dp.
 */
public class ImageInfo {
    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
