/*
 * Declares the postpaid row holder as a subclass of ItemViewHolderBase that adds no members.
 */
package mm.cws.telenor.app.adapter;

import ch.ItemViewHolderBase;

class PacksPostpaidListAdapter$ItemViewHolder extends ItemViewHolderBase {}
