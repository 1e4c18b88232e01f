/*
 * Holds the data block of a rate-cutter response. The attribute and vas keys are each decoded into
 * a list of PacksPieList entries rather than into this package's Attribute type.
 */
package mm.cws.telenor.app.mvp.model.home.rate_cutter;

import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;
import mm.cws.telenor.app.mvp.model.balance.PacksPieList;

import com.google.gson.annotations.SerializedName;

public class Data {
  /**
   * Stays null when the response lacks the key, so callers must check before iterating; an empty
   * JSON array gives an empty list instead.
   */
  @SerializedName(value = "attribute")
  private ArrayList<PacksPieList> mAttribute;

  @SerializedName(value = "responseLanguage")
  private String mResponseLanguage;

  @SerializedName(value = "type")
  private String mType;
  /**
   * Named without the m prefix used by the other fields, but the annotation still binds it to the
   * JSON key vas.
   */
  @SerializedName(value = "vas")
  private ArrayList<PacksPieList> vas;
  /**
   * Unlike the other fields, this one has no SerializedName annotation and no setter in this class.
   */
  private CommonApiSettings appSettings;

  public CommonApiSettings getAppSettings() {
    return appSettings;
  }

  public ArrayList<PacksPieList> getAttribute() {
    return mAttribute;
  }

  public String getResponseLanguage() {
    return mResponseLanguage;
  }

  public String getType() {
    return mType;
  }

  public void setAttribute(ArrayList<PacksPieList> attribute) {
    mAttribute = attribute;
  }

  public void setResponseLanguage(String responseLanguage) {
    mResponseLanguage = responseLanguage;
  }

  public void setType(String type) {
    mType = type;
  }

  public ArrayList<PacksPieList> getVas() {
    return vas;
  }

  public void setVas(ArrayList<PacksPieList> vas) {
    this.vas = vas;
  }
}
