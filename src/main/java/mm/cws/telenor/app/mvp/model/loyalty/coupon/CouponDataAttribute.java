/*
 * Wraps a single coupon code string, read-only through its getter and null until filled.
 */
package mm.cws.telenor.app.mvp.model.loyalty.coupon;

import java.io.Serializable;

public class CouponDataAttribute implements Serializable {
  private static final long serialVersionUID = 8550439964946770883L;
  private String couponCode;

  public String getCouponCode() {
    return couponCode;
  }
}
