/*
 * Holds one rate-cutter offer item as Gson reads it. Each field is bound to the JSON key named in
 * its SerializedName annotation and is exposed through plain getters and setters.
 */
package mm.cws.telenor.app.mvp.model.home.rate_cutter;

import com.google.gson.annotations.SerializedName;

public class Attribute {
  @SerializedName(value = "expireAt")
  private String mExpireAt;

  /**
   * Kept as a boxed Integer, so it stays null when the key is absent instead of defaulting to 0.
   */
  @SerializedName(value = "isAutoRenewable")
  private Integer mIsAutoRenewable;

  @SerializedName(value = "offerId")
  private String mOfferId;

  @SerializedName(value = "title")
  private String mTitle;

  /**
   * Volume is kept as text, not a number, so no parsing or range check happens here.
   */
  @SerializedName(value = "volume")
  private String mVolume;

  @SerializedName(value = "volumeUnit")
  private String mVolumeUnit;

  public String getExpireAt() {
    return mExpireAt;
  }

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
