/*
 * Shows a run of onboarding images on one ImageView, moving to the next image on each tap. A tap
 * on the last image opens AssociateActivity with start_page 0 and closes this screen.
 */
package mm.cws.telenor.app.mvp.view

import android.content.Intent
import android.os.Bundle

import mm.cws.telenor.app.R
import mm.cws.telenor.app.associate.AssociateActivity

import unnamed.ActivityTelenorAssociateOnboardBinding

class TelenorAssociateOnboardActivity : BaseActivity(){
    /**
     * Starts at 1 to match the first image that initView sets.
     */
    private var currentPage = 1

    override fun getLayoutId() = R.layout.activity_telenor_associate_onboard

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a content view nothing is bound, so no image or tap handler is set.
        contentView?.let {
            val binding = ActivityTelenorAssociateOnboardBinding.bind(contentView!!)
            initView(binding)
        }
    }

    private fun initView(binding: ActivityTelenorAssociateOnboardBinding) {
        binding.apply {
            img.setImageResource(R.drawable.telenor_associate_onboard_img1)
            img.setOnClickListener {
                currentPage += 1
                when(currentPage){
                    2 -> img.setImageResource(R.drawable.telenor_associate_onboard_img2)
                    3 -> img.setImageResource(R.drawable.telenor_associate_onboard_img3)
                    4 -> img.setImageResource(R.drawable.telenor_associate_onboard_img4)
                    5 -> img.setImageResource(R.drawable.telenor_associate_onboard_img5)
                    6 -> img.setImageResource(R.drawable.telenor_associate_onboard_img6)
                }
                // A tap on page 6 makes currentPage 7. No image branch matches, so this opens
                // AssociateActivity and finishes.
                if(currentPage > 6){
                    val intent = Intent(this@TelenorAssociateOnboardActivity,
                        AssociateActivity::class.java)
                    intent.putExtra("start_page",0)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }
}
