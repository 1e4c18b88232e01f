/*
 * Pairs a test for a list with an action applying it to a target.
 */
package unnamed;

import java.util.List;

public interface ListHandler {
    boolean canHandle(List list);

    void handle(HandlerTarget target, List list);
}
