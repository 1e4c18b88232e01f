package mm.cws.telenor.app.mvp.model.home.rate_cutter;

import unnamed.JsonName;

/**
 * Top-level wrapper. data may be null, so check it before calling getAttribute or getVas.
 */
public class RateCutter {
  @JsonName(value = "data")
  private Data mData;

  @JsonName(value = "status")
  private String mStatus;

  public Data getData() {
    return mData;
  }

  public String getStatus() {
    return mStatus;
  }

  public void setData(Data data) {
    mData = data;
  }

  public void setStatus(String status) {
    mStatus = status;
  }
}
