/*
 * Declares an interface taking h94 listeners in a and b, returning Play services Tasks from c and
 * d, with e able to throw SendIntentException.
 */
package unnamed;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.tasks.Task;

public abstract interface hp {
  public abstract void a(h94 listener);
  
  public abstract void b(h94 listener);
  
  public abstract Task c();
  
  public abstract Task d();
  
  public abstract boolean e(gp info, int type, Activity activity, int requestCode) throws IntentSender.SendIntentException;
}
