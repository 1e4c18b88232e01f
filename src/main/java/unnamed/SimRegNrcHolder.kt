/*
 * Exposes a SimRegAttribute's NRC state codes, one entry's township codes and its township list,
 * substituting empty lists for null source data.
 */
package unnamed

import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.SimRegAttribute
import mm.cws.telenor.app.mvp.model.sim_registration.nrc_data.TownShip

class SimRegNrcHolder(private val simRegAttribute: SimRegAttribute) {
    /**
     * Computed once at construction.
     */
    private val stateCodes = simRegAttribute.nrcData?.map { it.statecode } ?: emptyList()
    fun getStateCodes() = stateCodes
    /**
     * An out-of-range position returns an empty list instead of throwing.
     */
    fun getTownShipCodes(position: Int) =
        simRegAttribute.nrcData?.getOrNull(position)?.townShipCode ?: emptyList()

    private val townShips: List<TownShip> =
        simRegAttribute.townShip ?: emptyList()

    fun getTownShips(): List<TownShip> = townShips
}

/** The NRC data as the pack-with-insurance screen's view model names it. */
typealias AttributeState = SimRegNrcHolder
