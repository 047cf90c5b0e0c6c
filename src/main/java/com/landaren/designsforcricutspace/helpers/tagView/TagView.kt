/*
 * Draws a tag whose look follows its state. The init block sets padding, text size and centring.
 * refreshBackground builds a new rounded drawable from the border colour, fill colour and
 * selection each time one of them changes. TagContainerLayout calls OnTagClickListener on click
 * and long click.
 */
package com.landaren.designsforcricutspace.helpers.tagView

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * One tag: a rounded, bordered label. When selected it is filled with [tagSelectedBackgroundColor],
 * otherwise with white.
 */
class TagView(context: Context) : AppCompatTextView(context) {

    var tagSelectedBackgroundColor: Int = Color.GRAY
        set(value) {
            field = value
            refreshBackground()
        }

    var tagBorderColor: Int = Color.LTGRAY
        set(value) {
            field = value
            refreshBackground()
        }

    init {
        val dp = resources.displayMetrics.density
        // Sides get 12 dp and top and bottom 6 dp, so on a density of 2.0 this is 24 and 12
        // pixels.
        setPadding((12 * dp).toInt(), (6 * dp).toInt(), (12 * dp).toInt(), (6 * dp).toInt())
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        gravity = Gravity.CENTER
        setSingleLine(true)
        // The two colour properties get their initial values without running their setters, so the
        // first background is drawn here.
        refreshBackground()
    }

    fun setTagTextColor(color: Int) = setTextColor(color)

    override fun setSelected(selected: Boolean) {
        // The background is redrawn on every selection change, so toggling isSelected swaps the
        // fill between the selected colour and white.
        super.setSelected(selected)
        refreshBackground()
    }

    private fun refreshBackground() {
        val dp = resources.displayMetrics.density
        background = GradientDrawable().apply {
            cornerRadius = 16 * dp
            // The border width is the density truncated, with a minimum of 1 px: 2.75 gives 2 and
            // 0.75 gives 1.
            setStroke(dp.toInt().coerceAtLeast(1), tagBorderColor)
            setColor(if (isSelected) tagSelectedBackgroundColor else Color.WHITE)
        }
    }

    interface OnTagClickListener {
        fun onTagClick(position: Int, text: String)
        fun onTagLongClick(position: Int, text: String?)
        fun onSelectedTagDrag(position: Int, text: String?)
        fun onTagCrossClick(position: Int)
    }
}
