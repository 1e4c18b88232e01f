/*
 * Mutable holder for a list result with an Integer code and an error; only items can be read back
 * through this class.
 */
package unnamed;

import java.util.List;

public final class ItemsState {
    private Error error;
    private List items;
    private Integer code;

    public final List getItems() {
        return this.items;
    }

    public final void setCode(Integer code) {
        this.code = code;
    }

    public final void setItems(List items) {
        this.items = items;
    }

    public final void setError(Error error) {
        this.error = error;
    }
}
