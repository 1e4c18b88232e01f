/*
 * Data block of the star status response, holding the app settings, the attribute with star
 * details and cards, and the response language and type strings.
 */
package mm.cws.telenor.app.mvp.model.loyalty;

import java.io.Serializable;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

public class StarStutusDetailData implements Serializable {
  private static final long serialVersionUID = 4355648142035080690L;
  /**
   * Has a getter but no setter, and nothing in this class assigns it, so it is null unless filled
   * by reflection.
   */
  private CommonApiSettings appSettings;
  private StarStutusDetailDataAttribute attribute;
  private String responseLanguage;
  private String type;

  public CommonApiSettings getAppSettings() {
    return appSettings;
  }

  public StarStutusDetailDataAttribute getAttribute() {
    return attribute;
  }

  public String getResponseLanguage() {
    return responseLanguage;
  }

  public String getType() {
    return type;
  }

  public void setAttribute(StarStutusDetailDataAttribute attribute) {
    this.attribute = attribute;
  }

  public void setResponseLanguage(String responseLanguage) {
    this.responseLanguage = responseLanguage;
  }

  public void setType(String type) {
    this.type = type;
  }
}
