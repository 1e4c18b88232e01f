/*
 * Lets callers set and read a button's tint color list and set its PorterDuff tint mode.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface CompoundButtonTintable {

  void setSupportButtonTintList(ColorStateList tint);

  ColorStateList getSupportButtonTintList();

  void setSupportButtonTintMode(PorterDuff.Mode tintMode);
}
