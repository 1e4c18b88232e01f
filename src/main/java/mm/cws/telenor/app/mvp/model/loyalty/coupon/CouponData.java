/*
 * Data block of a coupon response, holding app settings, the attribute that carries the coupon
 * code, and the response language and type strings.
 */
package mm.cws.telenor.app.mvp.model.loyalty.coupon;

import java.io.Serializable;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

public class CouponData implements Serializable {
  private static final long serialVersionUID = -3199331424565143280L;
  /**
   * Has a getter but no setter, so only reflective decoding or code in this class can fill it;
   * otherwise it is null.
   */
  private CommonApiSettings appSettings;
  private CouponDataAttribute attribute;
  private String responseLanguage;
  private String type;

  public CommonApiSettings getAppSettings() {
    return appSettings;
  }

  public CouponDataAttribute getAttribute() {
    return attribute;
  }

  public String getResponseLanguage() {
    return responseLanguage;
  }

  public String getType() {
    return type;
  }

  public void setAttribute(CouponDataAttribute attribute) {
    this.attribute = attribute;
  }

  public void setResponseLanguage(String responseLanguage) {
    this.responseLanguage = responseLanguage;
  }

  public void setType(String type) {
    this.type = type;
  }
}
