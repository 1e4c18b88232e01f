/*
 * Splits usage into a today section and a yesterday section. The two are distinct types with
 * matching fields, so code that handles both must call each type's own getters.
 */
package mm.cws.telenor.app.mvp.model.usage_history;

import java.io.Serializable;

public class UsageHistoryDataAttribute implements Serializable {
  private static final long               serialVersionUID = 1158130136737384792L;

  private UsageHistoryDataAttributeToday  today;

  private UsageHistoryDataAttributeYesterday yesterday;

  public UsageHistoryDataAttributeToday getToday() {
    return today;
  }

  public UsageHistoryDataAttributeYesterday getYesterday() {
    return yesterday;
  }

  public void setToday(UsageHistoryDataAttributeToday today) {
    this.today = today;
  }

  public void setYesterday(UsageHistoryDataAttributeYesterday yesterday) {
    this.yesterday = yesterday;
  }
}
