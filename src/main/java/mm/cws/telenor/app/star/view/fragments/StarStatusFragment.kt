/*
 * Shows the user's star tier. The view model fetches status details when the fragment is created,
 * and each non-null value it later publishes is bound to the tier text, the row of tier star
 * icons, an optional remote card image and a list of other tier info. The adapter for that list is
 * attached once the view exists. On each value, bindTier runs first, then the card image and the
 * list are updated.
 */
package mm.cws.telenor.app.star.view.fragments

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.R.drawable as ResourceDrawables
import mm.cws.telenor.app.star.data.model.StarStatusDetails
import mm.cws.telenor.app.star.viewModel.StarStatusViewModel
import unnamed.AppLogger
import unnamed.BaseDialogHostFragment
import unnamed.DisplayUtil
import unnamed.FragmentStarStatusBinding
import unnamed.OtherStarInfoAdapter
import unnamed.autoCleared

class StarStatusFragment : BaseDialogHostFragment<FragmentStarStatusBinding>() {

    /**
     * Assigned anew in onViewCreated, so each new view gets its own adapter.
     */
    private var mAdapter by autoCleared<OtherStarInfoAdapter>(this)
    /**
     * The factory comes from the host activity, but viewModels keeps the view model in this
     * fragment's own store.
     */
    private val viewModel by viewModels<StarStatusViewModel> { HiltViewModelFactory(requireActivity(), defaultViewModelProviderFactory) }
    override fun getViewModel(): AppApiViewModel = viewModel
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStarStatusBinding {
        return FragmentStarStatusBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called once per fragment instance rather than once per view, so rebuilding the view does
        // not start another fetch here.
        viewModel.fetchDetails(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = OtherStarInfoAdapter()
        // Observing with viewLifecycleOwner ties the observer to the view's lifetime; null values
        // leave the screen as it is.
        viewModel.details2.observe(viewLifecycleOwner){ details ->
           details?.let {
               bindStatus(it)
           }
        }
        binding.rvStarTier.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        binding.rvStarTier.adapter = mAdapter
    }

    private fun bindStatus(details: StarStatusDetails) {
        // A null code skips the tier binding, but the card and list steps below still run.
        details.starStatusCode?.let { bindTier(it.toInt(), details) }
        // The card image is shown only for code 1; for example, code 3 hides it and leaves only
        // the tier stars.
        binding.imgNonStarCard.visibility = if (details.starStatusCode?.toInt() == 1) View.VISIBLE else View.GONE
        if(binding.imgNonStarCard.visibility == View.VISIBLE){
            val imageView = binding.imgNonStarCard
            val starTier = details.starDetails?.aboutStarTier?.icon
            // Narrower screens get the 2x icon
            val imgUrl = if(DisplayUtil.screenWidth < 750){
                starTier?.imgUrl2x
            }else{
                starTier?.imgUrl3x
            }
            // A null URL for the chosen density hides the card again, even though code 1 made it
            // visible.
            val isImgVisible = imgUrl == null
            imageView.visibility = if (isImgVisible) View.GONE else View.VISIBLE

            val activity = imageView.context as? Activity

            // The load is skipped while the view's activity is finishing or destroyed; a context
            // that is not an Activity does not block it.
            if (activity == null || !(activity.isDestroyed || activity.isFinishing)) {
                // Any exception thrown while building the request is logged and turned into a null
                // request, so the image is simply not set.
                val request = try {
                    // The fragment ties the request to this fragment's lifecycle rather than to
                    // the app's lifetime.
                    Glide.with(this)
                        .load(imgUrl)
                } catch (e: Exception) {
                    AppLogger.logThrowable(e)
                    null
                }
                request?.into(imageView)
            }
        }
        val starInfo = details.starDetails?.aboutStarTier?.otherStarInfo
        // Null entries are dropped before the list is submitted; a missing list is passed on as
        // null.
        mAdapter.submitList(starInfo?.filterNotNull())

    }

    /**
     * Resets every tier icon to its inactive drawable, then lights only the icon that matches
     * starCode. A code outside 1 to 5 leaves every icon inactive and does not change the button's
     * visibility.
     */
    private fun bindTier(starCode: Int, details: StarStatusDetails) {
        val starTier = details.starDetails?.aboutStarTier
        binding.tvStarStatus.text = starTier?.name
        binding.tvStarStatusMsg.text = starTier?.description
        binding.imgStarNon.setImageResource(ResourceDrawables.telenor_star_gray)
        binding.imgStarSilver.setImageResource(ResourceDrawables.star_non_active)
        binding.imgStarGold.setImageResource(ResourceDrawables.star_non_active)
        binding.imgStarPlatinum.setImageResource(ResourceDrawables.star_non_active)
        binding.imgStarBronze.setImageResource(ResourceDrawables.star_non_active)

        when (starCode) {
            1 -> {
                binding.imgStarNon.setImageResource(ResourceDrawables.telenor_star_gray)
                // The button shows only for code 1 with a non-empty link; codes 2 to 5 hide it.
                if (details.starSuboLink != null && !TextUtils.isEmpty(details.starSuboLink)) {
                    binding.btnStarSuboo.visibility = View.VISIBLE
                } else {
                    binding.btnStarSuboo.visibility = View.GONE
                }
            }

            2 -> {
                binding.btnStarSuboo.visibility = View.GONE
                binding.imgStarSilver.setImageResource(ResourceDrawables.telenor_star_silver)
            }

            3 -> {
                binding.btnStarSuboo.visibility = View.GONE
                binding.imgStarGold.setImageResource(ResourceDrawables.telenor_star_gold)
            }

            4 -> {
                binding.btnStarSuboo.visibility = View.GONE
                binding.imgStarPlatinum.setImageResource(ResourceDrawables.telenor_star_platinum)
            }

            5 -> {
                binding.btnStarSuboo.visibility = View.GONE
                binding.imgStarBronze.setImageResource(ResourceDrawables.telenor_star_bronze)
            }
        }
    }
}
