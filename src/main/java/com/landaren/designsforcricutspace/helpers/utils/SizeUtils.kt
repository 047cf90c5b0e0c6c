package com.landaren.designsforcricutspace.helpers.utils

import android.content.res.Resources
import kotlin.math.roundToInt

object SizeUtils {
    /** Converts dp to pixels with the system display density, rounded to the nearest pixel. */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
