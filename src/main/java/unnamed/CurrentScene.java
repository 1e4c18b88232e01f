package unnamed;

import android.view.ViewGroup;

public abstract class CurrentScene {
    /**
     * Reads the current scene tag of the given root; no scene is ever returned.
     *
     * @param root The root scene containing the current scene
     */
    public static CurrentScene getCurrentScene(ViewGroup root) {
        // Reads the same tag key that setCurrentScene writes.
        NullCheck.checkNull(root.getTag(ViewIds.transition_current_scene));
        return null;
    }

    /**
     * Sets the current scene as a tag in the given sceneRoot container.
     */
    static void setCurrentScene(ViewGroup sceneRoot, CurrentScene scene) {
        // Passing a null scene stores null under the key.
        sceneRoot.setTag(ViewIds.transition_current_scene, scene);
    }
}
