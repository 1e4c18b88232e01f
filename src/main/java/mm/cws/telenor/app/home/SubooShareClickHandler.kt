/*
 * Handles a share click on a pack pie item. Puts the remaining amount, unit, data type and account
 * type into a Bundle, builds an https link to the sub_shr path with type and accountType query
 * parameters, and gives both to the fragment's deeplink navigator.
 */
package mm.cws.telenor.app.home

import android.net.Uri
import android.os.Bundle

import mm.cws.telenor.app.mvp.model.balance.PacksPieList

import unnamed.DebugLog

internal class SubooShareClickHandler(private val fragment: HomeFragment) :
    Function2<PacksPieList, String, Unit> {

    fun onShareClicked(item: PacksPieList, dataType: String) {
        DebugLog.log("btnSubooShare", "Clicked")
        val bundle = Bundle()
        // Null numeric fields are left out of the bundle and the query, while unit is always put
        // and may be null.
        item.remainingAmount?.let { bundle.putInt("remainingAmount", it.toInt()) }
        bundle.putString("unit", item.unit)
        bundle.putString("type",dataType)
        item.accountType?.let { bundle.putInt("accountType", it.toInt()) }

        //Building uri
        val builder = Uri.Builder()
        builder.scheme("https").authority("store.app.example")
        builder.appendPath("sub_shr")
        builder.appendQueryParameter("type",dataType)
        item.accountType?.let { builder.appendQueryParameter("accountType", it.toString()) }
        val uri = builder.build()
        fragment.deeplinkNavigator.navigate(uri, bundle = bundle)
    }

    override fun invoke(p1: PacksPieList, p2: String) {
        onShareClicked(p1, p2)
    }
}
