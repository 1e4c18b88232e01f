/*
 * Yesterday's usage section. Its field layout matches the today section: four detail lists (all,
 * data, other and voice), summary lines with a title, and a date, message and hide flag. Only date
 * and summary can be set here. Every other field is null unless deserialization supplies it.
 */
package mm.cws.telenor.app.mvp.model.usage_history;

import java.io.Serializable;
import java.util.ArrayList;

public class UsageHistoryDataAttributeYesterday implements Serializable {
  private static final long                          serialVersionUID = -1628873531247184725L;

  private ArrayList<UsageHistoryDataAttributeAll>    all;

  private ArrayList<UsageHistoryDataAttributeAll>    data;

  private String                                     date;

  /**
   * Boxed Integer that may be null, so check it before comparing or unboxing.
   */
  private Integer                                    hide;

  private String                                     message;

  private ArrayList<UsageHistoryDataAttributeAll>    other;

  private ArrayList<UsageHistoryDataAttributeSummary> summary;

  /**
   * Title for the summary list, stored apart from the entries.
   */
  private String                                     summary_title;

  private ArrayList<UsageHistoryDataAttributeAll>    voice;

  public ArrayList<UsageHistoryDataAttributeAll> getAll() {
    return all;
  }

  public ArrayList<UsageHistoryDataAttributeAll> getData() {
    return data;
  }

  public String getDate() {
    return date;
  }

  public Integer getHide() {
    return hide;
  }

  public String getMessage() {
    return message;
  }

  public ArrayList<UsageHistoryDataAttributeAll> getOther() {
    return other;
  }

  public ArrayList<UsageHistoryDataAttributeSummary> getSummary() {
    return summary;
  }

  public String getSummary_title() {
    return summary_title;
  }

  public ArrayList<UsageHistoryDataAttributeAll> getVoice() {
    return voice;
  }

  /**
   * Apart from setSummary, this is the only setter; the other fields have no write path in this
   * class.
   */
  public void setDate(String date) {
    this.date = date;
  }

  public void setSummary(ArrayList<UsageHistoryDataAttributeSummary> summary) {
    this.summary = summary;
  }
}
