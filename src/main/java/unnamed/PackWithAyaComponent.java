package unnamed;

import mm.cws.telenor.app.pack_purchase.aya.PackWithAyaActivity;

/**
 * Injector of the pack-with-insurance activity: sets PackWithAyaActivity's injected fields.
 */
public interface PackWithAyaComponent {
    void inject(PackWithAyaActivity activity);
}
