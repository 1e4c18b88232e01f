/*
 * Declares an interface whose p method takes a Throwable cause. The nested helper gives p a
 * default-argument form, turning an omitted cause into null and refusing a non-null marker.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract interface ho7
{
  public abstract void e(Function1 handler);
  
  public abstract Object g(Object element);
  
  public abstract Object k(Object element, dd1 callback);
  
  public abstract boolean p(Throwable cause);
  
  public abstract boolean q();
  
  abstract class a
  {
    // Bit 0 of mask means the caller left cause at its default (null)
    public static boolean a(ho7 channel, Throwable cause, int mask, Object marker)
    {
      // A non-null marker marks a super call, which this helper rejects.
      if (marker != null)
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
      if ((mask & 0x1) != 0)
        cause = null;
      
      return channel.p(cause);
    }
  }
}
