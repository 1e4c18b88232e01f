package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

/** The inflater of this view group's context, for its item views. */
fun ViewGroup.layoutInflater(): LayoutInflater = LayoutInflater.from(context)
