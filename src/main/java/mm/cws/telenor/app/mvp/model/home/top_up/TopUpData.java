/*
 * Data block of a top-up response, holding the attribute payload plus the response language and
 * type strings, reached through TopUp.getData.
 */
package mm.cws.telenor.app.mvp.model.home.top_up;

import java.io.Serializable;

public class TopUpData implements Serializable {
  /**
   * Kept fixed so serialized instances stay readable after compatible field changes; changing it
   * makes previously serialized copies fail to deserialize.
   */
  private static final long serialVersionUID = -6816174991350280064L;
  private TopUpDataAttribute attribute;
  private String responseLanguage;
  private String type;

  public TopUpDataAttribute getAttribute() {
    return attribute;
  }

  public String getResponseLanguage() {
    return responseLanguage;
  }

  public String getType() {
    return type;
  }

  public void setAttribute(TopUpDataAttribute attribute) {
    this.attribute = attribute;
  }

  public void setResponseLanguage(String responseLanguage) {
    this.responseLanguage = responseLanguage;
  }

  public void setType(String type) {
    this.type = type;
  }
}
