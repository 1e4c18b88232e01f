/*
 * Response wrapper for usage history: a status string plus a UsageHistoryData payload. Each field
 * is null until its setter runs or Java deserialization restores it.
 */
package mm.cws.telenor.app.mvp.model.usage_history;

import java.io.Serializable;

public class UsageHistory implements Serializable {
  private static final long serialVersionUID = -1016636954533543341L;

  private UsageHistoryData      data;
  private String                status;

  public UsageHistoryData getData() {
    return data;
  }

  public String getStatus() {
    return status;
  }

  public void setData(UsageHistoryData data) {
    this.data = data;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
