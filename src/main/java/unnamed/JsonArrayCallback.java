package unnamed;

import org.json.JSONArray;

/**
 * Callback interface for operations that return a {@link JSONArray}
 */
public interface JsonArrayCallback {

    /**
     * The array and the success flag arrive together in one call.
     */
    void onResult(JSONArray data, boolean success);
}
