package unnamed;

/**
 * Each method taking a Continuation follows the Kotlin suspend-function calling convention and
 * returns Object.
 */
public interface CouponService {
    Object sendCoupon(final JsonBuilder json, final Continuation continuation);

    Object sendOffer(final JsonBuilder json, final Continuation continuation);

    String getSessionKey();

    Object fetchOffers(final Continuation continuation);

}
