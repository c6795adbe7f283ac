package net.lanretia;

/**
 * A promo overlay as the ad service sends it: its content holds the image and the link the image
 * opens. Bound from JSON by JsonUtil.
 */
public class PopupPayload {
    private Content content;

    public Content getContent() {
        return content;
    }

    /**
     * The shown part of the payload.
     */
    public static class Content {
        private ImageInfo image;
        private String link;

        public ImageInfo getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }
}
