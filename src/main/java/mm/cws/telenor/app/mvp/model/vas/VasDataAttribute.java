/*
 * Divides value-added services into those the user is subscribed to and the others. Each list is a
 * separate ArrayList that is null until set. The setters store the caller's list reference as
 * given.
 */
package mm.cws.telenor.app.mvp.model.vas;

import java.io.Serializable;
import java.util.ArrayList;

public class VasDataAttribute implements Serializable {

  private static final long                serialVersionUID =
                                                  2169366630349523323L;

  /**
   * Services not in the subscribed list; it is kept as its own list rather than flagged entries.
   */
  private ArrayList<VasDataAttributeOthers>     others;

  private ArrayList<VasDataAttributeSubscribed> subscribed;

  public ArrayList<VasDataAttributeOthers> getOthers() {
    return others;
  }

  public ArrayList<VasDataAttributeSubscribed> getSubscribed() {
    return subscribed;
  }

  public void setOthers(ArrayList<VasDataAttributeOthers> others) {
    this.others = others;
  }

  public void setSubscribed(ArrayList<VasDataAttributeSubscribed> subscribed) {
    this.subscribed = subscribed;
  }
}
