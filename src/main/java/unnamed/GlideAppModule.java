/*
 * Glide module that enables manifest parsing and leaves builder options unchanged.
 */
package unnamed;

import android.content.Context;

public abstract class GlideAppModule extends GlideModuleBase {

  public boolean isManifestParsingEnabled() {
    return true;
  }

  public void applyOptions(Context context, com.bumptech.glide.b builder) {}
}
