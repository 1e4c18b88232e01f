/*
 * A single shared IndoorBuildingListener. Each of its two callbacks has no logic of its own and
 * forwards to the interface's DefaultImpls, passing itself as the receiver.
 */
package unnamed;

import com.google.android.gms.maps.model.IndoorBuilding;

public final class IndoorBuildingSingleton implements IndoorBuildingListener {

    public static final IndoorBuildingSingleton INSTANCE = new IndoorBuildingSingleton();

    private IndoorBuildingSingleton() {
    }

    @Override
    public void onIndoorBuildingFocused() {
        IndoorBuildingListener.DefaultImpls.onIndoorBuildingFocused(this);
    }

    @Override
    public void onIndoorLevelActivated(IndoorBuilding indoorBuilding) {
        IndoorBuildingListener.DefaultImpls.onIndoorLevelActivated(this, indoorBuilding);
    }
}
