/*
 * A process-wide Editable factory: when the platform's DynamicLayout change-watcher class can be
 * loaded, it builds editables through WatcherSpannable with that class, and otherwise it returns
 * the default Editable.
 */
package unnamed;

import android.text.Editable;

final class DynamicEditableFactory extends Editable.Factory {
    private static final Object lock = new Object();
    private static Class watcherClass;
    private static volatile Editable.Factory instance;

    private DynamicEditableFactory() {
        try {
            // The class is loaded without initializing it; any failure leaves watcherClass null,
            // which sends newEditable down the default path.
            watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, DynamicEditableFactory.class.getClassLoader());
        } catch (Throwable unused) {
        }
    }

    public static Editable.Factory getInstance() {
        // Double-checked locking on the volatile field keeps concurrent first calls from building
        // more than one instance.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DynamicEditableFactory();
                }
            }
        }
        return instance;
    }

    @Override // android.text.Editable.Factory
    public Editable newEditable(CharSequence charSequence) {
        Class<?> cls = watcherClass;
        if (cls != null) {
            return WatcherSpannable.create(cls, charSequence);
        }
        return super.newEditable(charSequence);
    }
}
