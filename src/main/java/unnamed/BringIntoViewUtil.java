/*
 * Helpers for bringing a node's bounds into view on an Android View. createBringIntoView returns a
 * TaskRunner that, on each run, shifts the supplied bounds by an offset taken from the event. It
 * then asks the node's View to bring that rectangle onto the screen.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BringIntoViewUtil {
   public static final Rect toAndroidRect(Bounds bounds) {
      return toRect(bounds);
   }

   private static final Rect toRect(Bounds bounds) {
      // The int casts drop each fractional part, so 10.7 becomes 10.
      return new Rect((int)bounds.left(), (int)bounds.top(), (int)bounds.right(), (int)bounds.bottom());
   }

   public static final TaskRunner createBringIntoView(BaseListener node) {
      return (TaskRunner)(new TaskRunner() {
         @Override
         public final Object runTask(TimerEvent event, Function0 boundsProvider, SuspendContinuation continuation) {
            View view = ViewLookup.getView(node);
            long offset = TimerEvents.durationOf(event);
            Bounds bounds = (Bounds)boundsProvider.invoke();
            Bounds translated;
            if (bounds != null) {
               translated = bounds.translate(offset);
            } else {
               translated = null;
            }

            // When the provider yields null bounds, no request is made and the task still returns
            // Unit.
            if (translated != null) {
               // Passing false for immediate lets the view scroll smoothly instead of jumping.
               view.requestRectangleOnScreen(BringIntoViewUtil.toAndroidRect(translated), false);
            }

            return Unit.INSTANCE;
         }
      });
   }
}
