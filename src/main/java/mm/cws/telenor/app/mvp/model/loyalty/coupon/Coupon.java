/*
 * Top-level coupon response pairing a CouponData block with a status string; the coupon code
 * itself sits two levels down, in getData().getAttribute().getCouponCode().
 */
package mm.cws.telenor.app.mvp.model.loyalty.coupon;

import java.io.Serializable;

public class Coupon implements Serializable {
  private static final long serialVersionUID = -7940418887741464242L;
  private CouponData data;
  private String status;

  public CouponData getData() {
    return data;
  }

  public String getStatus() {
    return status;
  }

  public void setData(CouponData data) {
    this.data = data;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
