/*
 * Holds one banner's id, title, image address, link and display order, with a getter and setter
 * for each field and a toString listing all five.
 */
package api;

/** One banner. */
public class Banner {
    private String bannerId;
    private String title;
    private String imageUrl;
    private String link;
    /**
     * This is a primitive int, so an order that was never set reads 0, not null.
     */
    private int order;

    public Banner() {
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public String toString() {
        return "Banner(" + "bannerId=" + bannerId + ", " + "title=" + title + ", " + "imageUrl=" + imageUrl + ", " + "link=" + link + ", " + "order=" + order + ")";
    }
}
