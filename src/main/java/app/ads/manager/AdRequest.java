package app.ads.manager;

import ad.vendor.AdType;

public class AdRequest {
    private AdType adType;
    private int width;
    private int height;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Width and height start at 0 until set.
     */
    public AdRequest(AdType adType) {
        this.adType = adType;
    }

    @Override
    public String toString() {

        final StringBuilder sb = new StringBuilder("AdRequest{");
        sb.append("width=").append(width);
        sb.append(", height=").append(height);
        sb.append(", adType=").append(adType);
        sb.append('}');
        return sb.toString();
    }
}
