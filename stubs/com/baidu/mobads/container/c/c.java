// Stand-in for the outside ad SDK's ad data: only what the templates read, given by the caller.
package com.baidu.mobads.container.c;

public class c {
    private final String title;
    private final String iconUrl;
    private final int width;
    private final int height;
    private final String[] imageUrls;

    public c(String title, String iconUrl, int width, int height, String... imageUrls) {
        this.title = title;
        this.iconUrl = iconUrl;
        this.width = width;
        this.height = height;
        this.imageUrls = imageUrls;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    // The address of the picture at index, or null when the ad has fewer pictures.
    public String getImageUrl(int index) {
        return index < imageUrls.length ? imageUrls[index] : null;
    }

    // Width of the ad's main picture.
    public int d() {
        return width;
    }

    // Height of the ad's main picture.
    public int e() {
        return height;
    }
}
