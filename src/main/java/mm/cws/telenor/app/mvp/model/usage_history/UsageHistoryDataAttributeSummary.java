/*
 * One summary line of usage: a title, a type string and a volume in the given unit. The volume is
 * stored as a double, while its setter only accepts whole numbers.
 */
package mm.cws.telenor.app.mvp.model.usage_history;

import java.io.Serializable;

public class UsageHistoryDataAttributeSummary implements Serializable {
  private static final long serialVersionUID = 4568241043698418232L;

  private String            title;

  private String            type;

  private double            volume;

  private String            volumeUnit;

  public String getTitle() {
    return title;
  }

  public String getType() {
    return type;
  }

  /**
   * Boxes the primitive field, so this never returns null; a volume that was never set reads as
   * 0.0.
   */
  public Double getVolume() {
    return volume;
  }

  public String getVolumeUnit() {
    return volumeUnit;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setType(String type) {
    this.type = type;
  }

  /**
   * The int argument is widened, so setVolume(5) stores 5.0. Fractional volumes can only arrive
   * through deserialization.
   */
  public void setVolume(int volume) {
    this.volume = volume;
  }

  public void setVolumeUnit(String volumeUnit) {
    this.volumeUnit = volumeUnit;
  }

}
