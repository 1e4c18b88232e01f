/*
 * Value-added-services payload. It holds the subscribed and other service lists inside a
 * VasDataAttribute, along with a response language, a type string and shared CommonApiSettings.
 * Any field may be null.
 */
package mm.cws.telenor.app.mvp.model.vas;

import java.io.Serializable;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

public class VasData implements Serializable {
  private static final long serialVersionUID =
                                 -7622965532144726606L;
  private CommonApiSettings appSettings;
  private VasDataAttribute  attribute;
  private String            responseLanguage;
  private String            type;

  /**
   * Has no matching setter, so the value exists only if deserialization populated it.
   */
  public CommonApiSettings getAppSettings() {
    return appSettings;
  }

  public VasDataAttribute getAttribute() {
    return attribute;
  }

  public String getResponseLanguage() {
    return responseLanguage;
  }

  public String getType() {
    return type;
  }

  public void setAttribute(VasDataAttribute attribute) {
    this.attribute = attribute;
  }

  public void setResponseLanguage(String responseLanguage) {
    this.responseLanguage = responseLanguage;
  }

  public void setType(String type) {
    this.type = type;
  }
}
