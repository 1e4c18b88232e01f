/*
 * Static helpers keyed by an ie8.a event: getFlags returns 0 for any event, while setFlags and
 * observeState have empty bodies.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class FlagsHelper {

    public static int getFlags(ie8.a requestEvent){
        int state = 0;
        return state;
    }

    public static void setFlags(ie8.a requestEvent, int flags, long timeout){
    }

    public static void observeState(ie8.a requestEvent, Object key, Function1 listener){
    }

}
