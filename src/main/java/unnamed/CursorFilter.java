/*
 * Android Filter that hands its work to a CursorFilterClient: performFiltering runs the client's
 * query for the constraint and wraps the resulting Cursor, and publishResults passes that Cursor
 * back to the client.
 */
package unnamed;

import android.database.Cursor;
import android.widget.Filter;

class CursorFilter extends Filter {
  CursorFilterClient callbacks;

  CursorFilter(CursorFilterClient callbacks) {
    this.callbacks = callbacks;
  }

  @Override
  public CharSequence convertResultToString(Object resultValue) {
    return callbacks.convertToString((Cursor) resultValue);
  }

  @Override
  protected FilterResults performFiltering(CharSequence constraint) {
    Cursor cursor = callbacks.runQuery(constraint);
    FilterResults results = new FilterResults();
    // A null cursor becomes an empty result with count 0.
    if (cursor != null) {
      results.count = cursor.getCount();
      results.values = cursor;
    } else {
      results.count = 0;
      results.values = null;
    }
    return results;
  }

  @Override
  protected void publishResults(CharSequence constraint, FilterResults results) {
    Cursor oldCursor = callbacks.getCursor();

    // Swaps cursors only when a new, different cursor came back, so a null result or the client's
    // current cursor leaves the client unchanged.
    if (results.values != null && results.values != oldCursor) {
      callbacks.changeCursor((Cursor) results.values);
    }
  }

  interface CursorFilterClient {
    CharSequence convertToString(Cursor cursor);

    Cursor runQuery(CharSequence constraint);

    Cursor getCursor();

    void changeCursor(Cursor cursor);
  }
}
