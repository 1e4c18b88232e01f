package unnamed;

import mm.cws.telenor.app.networkComplain.NetworkComplainActivity;

/** Injects the network-complaint activity (NetworkComplainBaseActivity casts its component to this). */
public interface NetworkComplainComponent {
    void inject(NetworkComplainActivity activity);
}
