/*
 * Binds NewsFragment's two list fields to views looked up by id in the given root view, and sets
 * them back to null on unbind. A missing or wrongly typed view makes the constructor throw instead
 * of leaving a field null.
 */
package mm.cws.telenor.app.mvp.view.news;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mm.com.atom.store.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.listViewNotificationNew = Utils.findRequiredViewAsType(source, R.id.listViewNotificationNew, "field 'listViewNotificationNew'", ListView.class);
    target.listViewNotificationSeen = Utils.findRequiredViewAsType(source, R.id.listViewNotificationSeen, "field 'listViewNotificationSeen'", ListView.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    // Because the first call sets target to null, unbind can succeed only once per binding and a
    // repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listViewNotificationNew = null;
    target.listViewNotificationSeen = null;
  }
}
