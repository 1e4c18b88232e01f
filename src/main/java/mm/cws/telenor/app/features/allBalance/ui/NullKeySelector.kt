package mm.cws.telenor.app.features.allBalance.ui


// Gives every list entry the same (null) content type.
public final object NullKeySelector : Function1<Any?, Void?> {
    /**
     * Ignores its input, so all groups share one content type and can reuse each other's layouts.
     */
    public override operator fun invoke(value: Any?): Void? {
        return null
    }
}
