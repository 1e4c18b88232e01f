/*
 * Top-level rate-cutter response: Gson fills the data block and the status string from the data
 * and status keys, and callers reach the offers through getData.
 */
package mm.cws.telenor.app.mvp.model.home.rate_cutter;

import com.google.gson.annotations.SerializedName;

public class RateCutter {
  @SerializedName(value = "data")
  private Data mData;

  @SerializedName(value = "status")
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
