/*
 * Holds offer details (currency, price, title, volume and unit) with getters only, so its fields
 * keep their null defaults unless filled by reflection.
 */
package mm.cws.telenor.app.mvp.model.home.top_up;

public class TopUpDataAttributeData {
  private String offerCurrency;
  /**
   * A boxed Double, so a missing price reads as null rather than 0.0.
   */
  private Double offerPrice;
  private String title;
  private Integer volume;
  private String voumeUnit;

  public String getOfferCurrency() {
    return offerCurrency;
  }

  public Double getOfferPrice() {
    return offerPrice;
  }

  public String getTitle() {
    return title;
  }

  public Integer getVolume() {
    return volume;
  }

  public String getVoumeUnit() {
    return voumeUnit;
  }
}
