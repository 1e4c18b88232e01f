/*
 * Today's usage section. It holds four detail lists (all, data, other and voice), a list of
 * summary lines with its title, and a date, message and hide flag. Only date and summary have
 * setters here. The other fields stay null unless deserialization restores them, so callers must
 * null-check each list before iterating.
 */
package mm.cws.telenor.app.mvp.model.usage_history;

import java.io.Serializable;
import java.util.ArrayList;

public class UsageHistoryDataAttributeToday implements Serializable {
  private static final long                          serialVersionUID = 575695400968965230L;

  private ArrayList<UsageHistoryDataAttributeAll>    all;

  private ArrayList<UsageHistoryDataAttributeAll>    data;

  private String                                     date;

  /**
   * Boxed Integer, so it can be null; unboxing it without a check throws NullPointerException.
   */
  private Integer                                    hide;

  private String                                     message;

  private ArrayList<UsageHistoryDataAttributeAll>    other;

  private ArrayList<UsageHistoryDataAttributeSummary> summary;

  /**
   * Title for the summary list; kept separate from the summary entries themselves.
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
   * One of only two setters; the remaining fields are read-only through this class.
   */
  public void setDate(String date) {
    this.date = date;
  }

  public void setSummary(ArrayList<UsageHistoryDataAttributeSummary> summary) {
    this.summary = summary;
  }
}
