package mm.cws.telenor.app.mvp.model.home.top_up;

import java.io.Serializable;
import java.util.List;

/**
 * The top-up result: the title and message shown to the user and the packs that came with it.
 */
public class TopUpDataAttribute implements Serializable {
  private String title;
  private String message;
  private List<TopUpDataAttributeData> data;

  public String getTitle() {
    return title;
  }

  public String getMessage() {
    return message;
  }

  public List<TopUpDataAttributeData> getData() {
    return data;
  }
}
