/* Stand-in for the Bigo Ads SDK (an ad service; see adstandin.StandInAds). */
package sg.bigo.ads.api;

public class AdBid {

    private final double price;
    private String notice;

    public AdBid(double price) {
        this.price = price;
    }

    public double getPrice() {
        return price;
    }

    public void notifyWin(double secondPrice, String secondBidder) {
        notice = "win:" + secondPrice;
    }

    public void notifyLoss(double firstPrice, String firstBidder, int lossReason) {
        notice = "loss:" + lossReason + ":" + firstBidder;
    }

    /** The last notice sent: "win:PRICE", "loss:REASON:WINNER", or null. */
    public String getNotice() {
        return notice;
    }
}
