/*
 * Builds and returns a new rounded GradientDrawable filled with color, and the receiver only
 * serves as a call site; the default borderWidth of 0 draws no stroke.
 */
package com.landaren.designsforcricutspace.extensions

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt

fun GradientDrawable.from(
    @ColorInt color: Int, radius: Float = 8f, borderWidth: Int = 0,
    @ColorInt borderColor: Int = 0
): GradientDrawable {
    return GradientDrawable().apply {
        this.color = ColorStateList.valueOf(color)
        cornerRadius = radius
        setStroke(borderWidth, borderColor)
    }
}
