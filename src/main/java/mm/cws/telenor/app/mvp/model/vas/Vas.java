/*
 * Response wrapper for value-added services: a status string and a VasData payload. Both are null
 * until set or deserialized.
 */
package mm.cws.telenor.app.mvp.model.vas;

import java.io.Serializable;

public class Vas implements Serializable {
  private static final long serialVersionUID = 1832811371391728569L;
  private VasData           data;
  private String            status;

  public VasData getData() {
    return data;
  }

  public String getStatus() {
    return status;
  }

  public void setData(VasData data) {
    this.data = data;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
