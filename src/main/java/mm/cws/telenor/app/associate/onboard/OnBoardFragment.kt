/*
 * Shows a six-image onboarding slideshow that moves to the associate dashboard after the last
 * image. The binding is created in onCreateView. The first image and its tap listener are set once
 * the activity is created. Each tap then calls onNextClicked, which advances the shared step
 * counter, swaps the image and navigates once the slides run out.
 */
package mm.cws.telenor.app.associate.onboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import unnamed.DrawableResources
import unnamed.OnBoardBinding
import unnamed.ResourceIds

class OnBoardFragment : Fragment() {

    private var step = 1 // keep track of onboarding step

    /**
     * Set in onCreateView and read with safe calls afterwards, so image updates are skipped while
     * it is null.
     */
    private var binding: unnamed.OnBoardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = unnamed.OnBoardBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        bindImages()
    }

    private fun bindImages() {
        // Slide one is set here to match the counter's starting value of 1, because the when in
        // onNextClicked covers only slides 2 to 6.
        binding?.slideImage?.setImageResource(DrawableResources.telenor_associate_onboard_img1)
        binding?.slideImage?.setOnClickListener { onNextClicked(it) }
    }

    private fun onNextClicked(view: View?) {
        // The counter grows before the image is chosen. The first tap goes from 1 to 2 and shows
        // slide two, and five taps reach slide six. The sixth tap gives 7, which matches no branch
        // and leaves the image as it is.
        step++

        when (step) {
            2 -> binding?.slideImage?.setImageResource(DrawableResources.telenor_associate_onboard_img2)
            3 -> binding?.slideImage?.setImageResource(DrawableResources.telenor_associate_onboard_img3)
            4 -> binding?.slideImage?.setImageResource(DrawableResources.telenor_associate_onboard_img4)
            5 -> binding?.slideImage?.setImageResource(DrawableResources.telenor_associate_onboard_img5)
            6 -> binding?.slideImage?.setImageResource(DrawableResources.telenor_associate_onboard_img6)
        }

        // Any tap after the sixth slide also satisfies the step check; navigate runs only while
        // the action is reachable from the current destination.
        if (step > 6 && findNavController().currentDestination
                ?.getAction(ResourceIds.action_associateOnBoardFragment_to_associateDashboardFragment) != null
        ) {
            findNavController().navigate(
                ResourceIds.action_associateOnBoardFragment_to_associateDashboardFragment
            )
        }
    }


}
