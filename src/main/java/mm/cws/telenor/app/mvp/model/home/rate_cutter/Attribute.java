package mm.cws.telenor.app.mvp.model.home.rate_cutter;

import unnamed.JsonName;

/**
 * Plain holder for one offer. No field is checked or converted, so expireAt and volume stay raw
 * strings, and any field may be null.
 */
public class Attribute {
  @JsonName(value = "expireAt")
  private String mExpireAt;

  @JsonName(value = "isAutoRenewable")
  private Integer mIsAutoRenewable;

  @JsonName(value = "offerId")
  private String mOfferId;

  @JsonName(value = "title")
  private String mTitle;

  @JsonName(value = "volume")
  private String mVolume;

  @JsonName(value = "volumeUnit")
  private String mVolumeUnit;

  public String getExpireAt() {
    return mExpireAt;
  }

  /**
   * Boxed Integer: it is null when absent, and unboxing it, for example in == 1, then throws
   * NullPointerException.
   */
  public Integer getIsAutoRenewable() {
    return mIsAutoRenewable;
  }

  public String getOfferId() {
    return mOfferId;
  }

  public String getTitle() {
    return mTitle;
  }

  public String getVolume() {
    return mVolume;
  }

  public String getVolumeUnit() {
    return mVolumeUnit;
  }

  public void setExpireAt(String expireAt) {
    mExpireAt = expireAt;
  }

  public void setIsAutoRenewable(Integer isAutoRenewable) {
    mIsAutoRenewable = isAutoRenewable;
  }

  public void setOfferId(String offerId) {
    mOfferId = offerId;
  }

  public void setTitle(String title) {
    mTitle = title;
  }

  public void setVolume(String volume) {
    mVolume = volume;
  }

  public void setVolumeUnit(String volumeUnit) {
    mVolumeUnit = volumeUnit;
  }


}
