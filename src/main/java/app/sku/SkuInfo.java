package app.sku;

/**
 * A product of the store as the billing client lists it.
 */
public class SkuInfo {
    private final String sku;
    private final String type;
    private final String title;
    private final String price;
    private final String originalPrice;

    public SkuInfo(String sku, String type, String title, String price, String originalPrice) {
        this.sku = sku;
        this.type = type;
        this.title = title;
        this.price = price;
        this.originalPrice = originalPrice;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }
}
