package mm.cws.telenor.app.features.allBalance.ui

// Default event callback that ignores every action.
public final object EventHandler : Function1<AllBalanceAction, Unit> {
    /**
     * One shared instance, so it compares equal across recompositions when passed as onEvent.
     */
    public override operator fun invoke(action: AllBalanceAction) {
    }
}
