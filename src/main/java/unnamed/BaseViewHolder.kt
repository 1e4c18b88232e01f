/*
 * Abstract RecyclerView ViewHolder that subclasses extend, passing their item view.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
