/*
 * Top-level response of a recharge request, carrying a TpayRechargeData block, a CommonErrorErrors
 * object and a status string.
 */
package mm.cws.telenor.app.mvp.model.home.tpay;

import java.io.Serializable;

import mm.cws.telenor.app.mvp.model.common_error.CommonErrorErrors;

public class TpayRecharge implements Serializable {
  private static final long serialVersionUID = -6120278120854002601L;

  private TpayRechargeData data;

  private String status;

  /**
   * Has a getter but no setter, unlike data and status, so it is null unless filled by reflection.
   */
  private CommonErrorErrors errors;

  public TpayRechargeData getData() {
    return data;
  }

  public CommonErrorErrors getErrors() {
    return errors;
  }

  public String getStatus() {
    return status;
  }

  public void setData(TpayRechargeData data) {
    this.data = data;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
