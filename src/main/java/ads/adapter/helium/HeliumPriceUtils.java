/*
 * Parses Helium winning-bid prices and wraps them in USD AdPaid records.
 */
package ads.adapter.helium;

import app.ads.revenue.AdPaid;

import java.util.HashMap;

public class HeliumPriceUtils {


    public static AdPaid createPriceInfo(double price, int adType) {
        return new AdPaid(price, "USD", 1, "", adType);
    }

    public static double parsePrice(HashMap<String, String> data) {

        // A null map, a missing "price" key, or a null or non-numeric value all give 0; "1.25"
        // gives 1.25.
        if (data != null && data.containsKey("price")) {

            String priceStr = data.get("price");

            try {
                return Double.parseDouble(priceStr);
            } catch (Exception e) {
            }
        }


        return 0;
    }
}
