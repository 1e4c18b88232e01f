package unnamed;

import android.content.Context;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.internal.Preconditions;

import java.util.Set;

/** Reads the flag that controls the fragment context fix. */
public abstract class FragmentContextFixUtils {

  /** Entry point exposing the bound flags. */
  public interface FlagEntryPoint {
    Set<Boolean> getDisabledFlags();
  }

  /**
   * Returns the value of the bound flag, or true when none is bound.
   *
   * @return the bound flag value
   */
  public static boolean isContextFixDisabled(Context context) {
    FlagEntryPoint entryPoint = EntryPointAccessors.fromApplication(context, FlagEntryPoint.class);
    Set<Boolean> flags = entryPoint.getDisabledFlags();
    Preconditions.checkState(
        flags.size() <= 1,
        "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
    if (flags.isEmpty()) {
      return true;
    }
    return flags.iterator().next();
  }
}
