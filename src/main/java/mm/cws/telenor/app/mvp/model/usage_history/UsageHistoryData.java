/*
 * Payload of the usage-history response. It carries the usage sections in a
 * UsageHistoryDataAttribute, plus a response language, a type string and shared CommonApiSettings.
 * Callers reach the today and yesterday figures through getAttribute(). Every field may be null.
 */
package mm.cws.telenor.app.mvp.model.usage_history;

import java.io.Serializable;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

public class UsageHistoryData implements Serializable {
  private static final long                  serialVersionUID = -336767786380130909L;

  private CommonApiSettings                 appSettings;

  private UsageHistoryDataAttribute          attribute;

  private String                              responseLanguage;

  private String                              type;

  /**
   * Returns appSettings, which has no setter here, so it stays null unless deserialization fills
   * it. The underscored name differs from VasData.getAppSettings, so the two payloads cannot be
   * read through one shared method name.
   */
  public CommonApiSettings getApp_settings() {
    return appSettings;
  }

  public UsageHistoryDataAttribute getAttribute() {
    return attribute;
  }

  public String getResponseLanguage() {
    return responseLanguage;
  }

  public String getType() {
    return type;
  }

  public void setAttribute(UsageHistoryDataAttribute attribute) {
    this.attribute = attribute;
  }

  public void setResponseLanguage(String responseLanguage) {
    this.responseLanguage = responseLanguage;
  }

  public void setType(String type) {
    this.type = type;
  }
}
