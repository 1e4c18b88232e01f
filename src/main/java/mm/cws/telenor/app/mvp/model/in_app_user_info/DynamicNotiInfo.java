/*
 * Pairs a notification id with its viewed flag, both boxed Integers that are null until set.
 */
package mm.cws.telenor.app.mvp.model.in_app_user_info;

public class DynamicNotiInfo {

  private Integer id;
  private Integer isViewed;

  public Integer getId() {
    return id;
  }

  public Integer getIsViewed() {
    return isViewed;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setIsViewed(Integer isViewed) {
    this.isViewed = isViewed;
  }

}
