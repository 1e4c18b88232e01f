package unnamed;

import java.util.List;

/**
 * All fields start null; getItems returns null until setItems is called.
 */
public final class ItemsState {
    private Error error;
    private List items;
    private Integer code;

    public final List getItems() {
        return this.items;
    }

    public final void setCode(Integer num) {
        this.code = num;
    }

    public final void setItems(List list) {
        this.items = list;
    }

    public final void setError(Error error) {
        this.error = error;
    }
}
