/*
 * Supplies a ViewPager with one page per onboarding entry. Each page inflates a slider layout and
 * uses Glide to load that entry's drawable into it. Pages are attached to the container when they
 * are created and detached when they are destroyed. The page view itself is returned as the key
 * object that the pager tracks.
 */
package com.landaren.designsforcricutspace.ui.onboarding.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.landaren.designsforcricutspace.databinding.SliderLayoutOneBinding
import com.landaren.designsforcricutspace.ui.onboarding.models.OnboardingModel
import com.bumptech.glide.Glide

import java.util.ArrayList

class OnboardingSliderAdapter(val onboardingList: ArrayList<OnboardingModel>) :
    PagerAdapter() {
    /**
     * This is reassigned on every instantiateItem call, so it refers to the most recently created
     * page, which is not necessarily the one on screen.
     */
    lateinit var binding: SliderLayoutOneBinding
    private var layoutInflater: LayoutInflater? = null
    override fun getCount(): Int {
        return onboardingList.size
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        // An identity check is enough here because instantiateItem returns the page's root view as
        // its key.
        return view === o
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater = container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        binding = SliderLayoutOneBinding.inflate(layoutInflater!!, container, false)
        Glide.with(binding.root.context)
            .load(onboardingList[position].img)
            .into(binding.sliderImage)
        // PagerAdapter expects instantiateItem to attach the page itself; destroyItem removes that
        // same view when the pager drops it.
        container.addView(binding.root)
        return binding.root
    }

}
