/*
 * Base for handlers given a JSON payload, an event name and a Context; enabled starts false.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public abstract class JsonEventHandler {
    public boolean enabled = false;

    public abstract void handle(JSONObject eventData, String eventName, Context context);
}
