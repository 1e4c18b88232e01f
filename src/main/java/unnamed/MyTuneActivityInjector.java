/*
 * Hands a MyTuneActivity to the implementer's inject call to fill it.
 */
package unnamed;

import mm.cws.telenor.app.mytune.MyTuneActivity;

public interface MyTuneActivityInjector {
  void inject(MyTuneActivity activity);
}
