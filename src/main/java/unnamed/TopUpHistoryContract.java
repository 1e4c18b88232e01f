package unnamed;

public interface TopUpHistoryContract {
    /**
     * The result is typed Object, so callers must cast it.
     */
    Object getTopUpHistory(Continuation continuation);
}
