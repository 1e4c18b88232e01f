/*
 * Top-level top-up response pairing a TopUpData block with a status string, with a fixed
 * serialVersionUID for Java serialization.
 */
package mm.cws.telenor.app.mvp.model.home.top_up;

import java.io.Serializable;

public class TopUp implements Serializable {
  private static final long serialVersionUID = -1071996412747925370L;

  private TopUpData data;

  private String status;

  public TopUpData getData() {
    return data;
  }

  public String getStatus() {
    return status;
  }

  public void setData(TopUpData data) {
    this.data = data;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
