/*
 * The banner list starts empty rather than null, so readers can iterate it at once; each item
 * pairs an image URL with a link.
 */
package base.app.core.net.data;

import java.util.ArrayList;
import java.util.List;

/** The login screen's banners. */
public class BannerData {
    public List<BannerItem> items = new ArrayList<>();

    public static class BannerItem {
        public String imageUrl;
        public String link;

        public BannerItem() {
        }

        public BannerItem(String imageUrl, String link) {
            this.imageUrl = imageUrl;
            this.link = link;
        }
    }
}
