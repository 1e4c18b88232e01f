package unnamed

/**
 * Holds the singleton instance of the empty composable lambda.
 */
internal object DialogComposables {
    /**
     * 210148896 is the same number the lambda passes to q51.Q. The getter returns this same field.
     */
    @JvmField
    var dialogContent: Function2<m51, Int, Unit> = e21.c(210148896, false, DialogComposableLambda)

    fun getDialogContent(): Function2<m51, Int, Unit> = dialogContent
}
