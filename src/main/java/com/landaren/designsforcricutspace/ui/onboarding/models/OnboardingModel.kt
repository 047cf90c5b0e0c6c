/*
 * Holds one onboarding page's title, description and image drawable, and is declared Serializable.
 */
package com.landaren.designsforcricutspace.ui.onboarding.models

import android.graphics.drawable.Drawable

import java.io.Serializable

data class OnboardingModel(val title: String = "", val description: String = "", var img: Drawable) :
    Serializable
