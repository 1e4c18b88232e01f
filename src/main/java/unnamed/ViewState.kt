/*
 * A sealed set of screen states for exhaustive matching: a loading singleton, Success and
 * ShakeAndWin carrying a nullable BuyPackDataAttribute, Error carrying an ApiError, and
 * ShowSpinAndWin carrying a non-null SpinAndWinFound.
 */
package unnamed

import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.game.spinAndWin.data.model.SpinAndWinFound
import mm.cws.telenor.app.mvp.model.shop.BuyPackDataAttribute
import mm.cws.telenor.app.mvp.model.shop.packv5.ShakeNwinDetails

sealed class ViewState {
    object LoadingState : ViewState()
    data class Success(val data: BuyPackDataAttribute?) : ViewState()
    data class Error(val error: ApiError) : ViewState()
    data class ShakeAndWin(val data: BuyPackDataAttribute?, val shakeNwinDetails: ShakeNwinDetails?) :
        ViewState()
    data class ShowSpinAndWin(val data: SpinAndWinFound) : ViewState()
}
