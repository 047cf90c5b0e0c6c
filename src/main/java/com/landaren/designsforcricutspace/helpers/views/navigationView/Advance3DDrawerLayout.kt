package com.landaren.designsforcricutspace.helpers.views.navigationView

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout

/**
 * A DrawerLayout whose content view shrinks, lifts and rounds its corners while a configured drawer
 * slides open, staying beside the drawer. Fully closed, the content is back to normal.
 */
class Advance3DDrawerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : DrawerLayout(context, attrs, defStyle) {

    private class Setting(var scale: Float = 1f, var radius: Float = 0f, var elevation: Float = 0f)

    // Keyed by the gravity as given (START/END/LEFT/RIGHT); resolved when a drawer slides.
    private val settings = HashMap<Int, Setting>()
    private var cornerRadius = 0f
    private val roundedOutline = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) =
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
    }

    init {
        addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) = transform(drawerView, slideOffset)
        })
    }

    /** Content scale when the drawer at [gravity] is fully open, e.g. 0.9f. */
    fun setViewScale(gravity: Int, percentage: Float) {
        setting(gravity).scale = percentage
    }

    /** Content corner radius in pixels when the drawer at [gravity] is fully open. */
    fun setRadius(gravity: Int, radius: Float) {
        setting(gravity).radius = radius
    }

    /** Content elevation in pixels when the drawer at [gravity] is fully open. */
    fun setViewElevation(gravity: Int, elevation: Float) {
        setting(gravity).elevation = elevation
    }

    private fun setting(gravity: Int) = settings.getOrPut(gravity) { Setting() }

    private fun absolute(gravity: Int) =
        GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this)) and Gravity.HORIZONTAL_GRAVITY_MASK

    private fun transform(drawerView: View, offset: Float) {
        val side = absolute((drawerView.layoutParams as DrawerLayout.LayoutParams).gravity)
        val setting = settings.entries.firstOrNull { absolute(it.key) == side }?.value ?: return
        // The content view is the only child without a drawer gravity.
        val content = (0 until childCount).map { getChildAt(it) }
            .firstOrNull { (it.layoutParams as DrawerLayout.LayoutParams).gravity == Gravity.NO_GRAVITY } ?: return
        val fromLeft = side == Gravity.LEFT
        val scale = setting.scale * offset + (1 - offset)
        // Scaling about the edge next to the drawer keeps that edge where the drawer ends.
        content.pivotX = if (fromLeft) 0f else content.width.toFloat()
        content.pivotY = content.height / 2f
        content.scaleX = scale
        content.scaleY = scale
        content.translationX = drawerView.width * offset * (if (fromLeft) 1 else -1)
        content.elevation = setting.elevation * offset
        cornerRadius = setting.radius * offset
        if (content.outlineProvider !== roundedOutline) content.outlineProvider = roundedOutline
        content.clipToOutline = cornerRadius > 0f
        content.invalidateOutline()
    }
}
