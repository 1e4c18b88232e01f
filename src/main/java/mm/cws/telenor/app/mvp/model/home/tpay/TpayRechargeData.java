/*
 * Data block of a recharge response, holding the attribute with the payment details plus the
 * response language and type strings, reached through TpayRecharge.getData.
 */
package mm.cws.telenor.app.mvp.model.home.tpay;

import java.io.Serializable;

public class TpayRechargeData implements Serializable {
  /**
   * Keep fixed: Java serialization rejects stored copies whose class UID differs from this one.
   */
  private static final long serialVersionUID = 2067996128237842760L;
  private TpayRechargeDataAttribute attribute;
  private String responseLanguage;
  private String type;

  public TpayRechargeDataAttribute getAttribute() {
    return attribute;
  }

  public String getResponseLanguage() {
    return responseLanguage;
  }

  public String getType() {
    return type;
  }

  public void setAttribute(TpayRechargeDataAttribute attribute) {
    this.attribute = attribute;
  }

  public void setResponseLanguage(String responseLanguage) {
    this.responseLanguage = responseLanguage;
  }

  public void setType(String type) {
    this.type = type;
  }
}
