/*
 * Supplies the premium screen's slider images by loading five drawable resources, in a fixed
 * order, through the Context the caller passes in.
 */
package com.landaren.designsforcricutspace.ui.premium.vm

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.lifecycle.ViewModel

import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.extensions.loadDrawable

import java.util.ArrayList

class PremiumScreenViewModel : ViewModel() {

    /**
     * Builds a fresh list on every call, ordered slider_1 to slider_5; the ViewModel keeps no
     * state between calls.
     */
    fun getPremiumSliderABTesting(context: Context): ArrayList<Drawable> {
        return ArrayList<Drawable>().apply {
            add(context.loadDrawable(R.drawable.slider_1))
            add(context.loadDrawable(R.drawable.slider_2))
            add(context.loadDrawable(R.drawable.slider_3))
            add(context.loadDrawable(R.drawable.slider_4))
            add(context.loadDrawable(R.drawable.slider_5))
        }
    }
}
