/*
 * Carries the payment URL and transaction ID returned for a recharge request as two plain strings
 * with no validation, so either may be null or empty.
 */
package mm.cws.telenor.app.mvp.model.home.tpay;

import java.io.Serializable;

public class TpayRechargeDataAttribute implements Serializable {
  private static final long serialVersionUID = 8149274338307113656L;
  private String paymentUrl;
  private String transactionId;

  public String getPaymentUrl() {
    return paymentUrl;
  }

  public String getTransactionId() {
    return transactionId;
  }

  public void setPaymentUrl(String paymentUrl) {
    this.paymentUrl = paymentUrl;
  }

  public void setTransactionId(String transactionId) {
    this.transactionId = transactionId;
  }
}
