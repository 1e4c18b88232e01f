/*
 * Holds prize_id and use_coupon as primitive ints, which default to 0 and cannot be null.
 */
package mm.cws.telenor.app.mvp.model.gamification;

public class PrizeElement {
    public int prize_id;
    public int use_coupon;
}
