/*
 * Gives Gson a type token for TabbedData of AssociateSellPack, whose generic argument would
 * otherwise be erased at runtime.
 */
package mm.cws.telenor.app.associate.sellPack.composable

import com.google.gson.reflect.TypeToken

import mm.cws.telenor.app.associate.data.model.responseModel.AssociateSellPack
import mm.cws.telenor.app.composeCommon.TabbedData

class SellPackPreviewPackListType : TypeToken<TabbedData<AssociateSellPack>>()
