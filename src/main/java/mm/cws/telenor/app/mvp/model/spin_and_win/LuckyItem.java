/*
 * Mutable holder pairing an item's icon URL or bitmap with a colour.
 */
package mm.cws.telenor.app.mvp.model.spin_and_win;

import android.graphics.Bitmap;

public class LuckyItem {
    public String iconUrl;
    public Bitmap imgBitmap;
    public int color;
    public Integer icon;
}
