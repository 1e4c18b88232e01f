/*
 * Records which dynamic notification ids were shown; the setter keeps the caller's set, not a
 * copy, so later changes to that set show here.
 */
package mm.cws.telenor.app.mvp.model.in_app_user_info;

import java.util.Set;

public class UserInfo {

  private Set<Long> dynamicNotiInfoShownIds;

  public Set<Long> getDynamicNotiInfo() {
    return dynamicNotiInfoShownIds;
  }

  public void setDynamicNotiInfo(Set<Long> dynamicNotiInfoShownIds) {
    this.dynamicNotiInfoShownIds = dynamicNotiInfoShownIds;
  }

}
