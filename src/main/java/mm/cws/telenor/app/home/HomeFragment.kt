/*
 * Declares an open home fragment that holds small private function objects, each adapting the
 * fragment or its activity to a plain Kotlin function type. Some forward by delegation to a
 * fragment or activity method. Others supply the activity's view-model factory, store and creation
 * extras, so view models built from them are scoped to the host activity.
 */
package mm.cws.telenor.app.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import mm.cws.telenor.app.deeplink.DeeplinkMapper
import mm.cws.telenor.app.mvp.model.StarInfo
import mm.cws.telenor.app.mvp.model.UserType
import mm.cws.telenor.app.mvp.view.BaseActivity

open class HomeFragment : BaseHomeFragment() {

  /**
   * Star users always pass; anyone else passes only when userType equals the string form of
   * UserType.POSTPAID, so a null userType gives false.
   */
  private object PostpaidStarFilter: (String?, StarInfo) -> Boolean {
    override fun invoke(userType: String?, starInfo: StarInfo): Boolean {
      return starInfo.isStarUser() || userType == UserType.POSTPAID.toString()
    }
  }
  /**
   * Delegates to the bound reference receiver::showPacksListData, so the target fragment is fixed
   * when this object is built.
   */
  private class PacksListDataHandler(receiver: HomeFragment): (PacksForYouData) -> Unit by receiver::showPacksListData

  private class ShowHomeAction(private val fragment: HomeFragment): () -> Unit {
    override fun invoke() {
      fragment.showNoticeDialogFor()
    }
  }

  private class BottomNavDeeplinkHandler(private val receiver: BaseActivity): (DeeplinkMapper) -> Boolean by receiver::onOpenBottomNavFragment

  /**
   * requireActivity throws if the fragment is not attached when invoke runs, so these providers
   * may only be called while attached.
   */
  private class FragmentViewModelFactory(private val fragment: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
  }

  private class FragmentViewModelStore(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
  }

  // Uses the given producer's extras, falling back to the activity's defaults
  private class FragmentCreationExtras(private val producer: (() -> CreationExtras)?, private val fragment: Fragment): () -> CreationExtras {
    override fun invoke(): CreationExtras =
      producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
  }
}
