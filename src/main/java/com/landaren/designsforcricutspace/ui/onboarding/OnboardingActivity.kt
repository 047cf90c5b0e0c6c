/*
 * Shows a fixed four-page onboarding slider and then hands off to PersonalizationActivity.
 * initViews builds the page list, attaches it to a ViewPager with tab indicators, and keeps the
 * title and description views in step with the selected page. The continue button advances one
 * page at a time. On the last page it starts personalization and finishes this activity, so Back
 * does not return here.
 */
package com.landaren.designsforcricutspace.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.databinding.ActivityOnboardingBinding
import com.landaren.designsforcricutspace.ui.onboarding.models.OnboardingModel
import com.landaren.designsforcricutspace.ui.onboarding.presentation.OnboardingSliderAdapter

class OnboardingActivity : AppCompatActivity() {

    lateinit var binding: ActivityOnboardingBinding
    /**
     * Filled once in initViews; the slider adapter and the page-change listener both index into
     * this list by page position.
     */
    var onboardingList = ArrayList<OnboardingModel>()

    override fun onCreate( savedInstanceState: Bundle?) {

        super.onCreate( savedInstanceState )
        binding = ActivityOnboardingBinding.inflate( LayoutInflater.from( this ) )
        setContentView( binding.root )

        // initViews has to run before any click can happen, because the continue listener compares
        // the current page against onboardingList.size.
        initViews()
        binding.continueBtn.setOnClickListener {
            // With four pages, indices 0 to 2 move to the next page with animation; at index 3 the
            // test 3 < 3 fails and the flow moves on to personalization.
            if( binding.viewPager.currentItem < onboardingList.size -1 )
                binding.viewPager.setCurrentItem( binding.viewPager.currentItem+1, true )
            else {
                startActivity( Intent( this, PersonalizationActivity::class.java ) )
                finish()
            }
        }
    }

    private fun initViews() {

        onboardingList.add(
            OnboardingModel(
                "Craft Space",
                "Welcome to Craft Space, the ultimate destination for Craft Lovers",
                resources.getDrawable( R.drawable.onboarding_1 ) )
        )

        onboardingList.add(
            OnboardingModel(
                "SVG, Stickers & More",
                "Discover a vast collection of editable SVGs, Shapes, Monograms, Stickers, and Watercolors",
                resources.getDrawable( R.drawable.onboarding_2 ) )
        )

        onboardingList.add(
            OnboardingModel(
                "Easy Customizing",
                "Customize existing designs or effortlessly create your own, no prior experience required",
                resources.getDrawable( R.drawable.onboarding_3 ) )
        )

        onboardingList.add(
            OnboardingModel(
                "Our Satisfied Customers",
                "Our app is adored by users worldwide",
                resources.getDrawable( R.drawable.onboarding_4 ) )
        )

        // The page-change listener fires only on later page changes, so the first page's text is
        // set here directly.
        binding.onBoardingTitle.text = onboardingList[0].title
        binding.onBoardingDescription.text = onboardingList[0].description
        val sliderAdapter = OnboardingSliderAdapter(onboardingList )
        binding.viewPager.adapter = sliderAdapter

        binding.tabs.setupWithViewPager(binding.viewPager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) { }

            // position lines up with onboardingList because the adapter was given this same list.
            override fun onPageSelected( position: Int ) {
                binding.onBoardingTitle.text = onboardingList[position].title
                binding.onBoardingDescription.text = onboardingList[position].description
            }

            override fun onPageScrollStateChanged( state: Int ) {}

        })
    }
}
