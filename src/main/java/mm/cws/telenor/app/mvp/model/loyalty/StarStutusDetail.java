/*
 * Top-level star status response pairing a StarStutusDetailData block with a status string; the
 * serialVersionUID is fixed so stored instances stay compatible with this class.
 */
package mm.cws.telenor.app.mvp.model.loyalty;

import java.io.Serializable;

public class StarStutusDetail implements Serializable {
  private static final long serialVersionUID = 3110704591152931010L;
  private StarStutusDetailData data;
  private String status;

  public StarStutusDetailData getData() {
    return data;
  }

  public String getStatus() {
    return status;
  }

  public void setData(StarStutusDetailData data) {
    this.data = data;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
