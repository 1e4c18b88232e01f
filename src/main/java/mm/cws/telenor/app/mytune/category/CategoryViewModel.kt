/*
 * An empty view model with no state, which CategoryFragment uses.
 */
package mm.cws.telenor.app.mytune.category

import androidx.lifecycle.ViewModel

class CategoryViewModel : ViewModel()
