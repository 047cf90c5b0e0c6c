package com.landaren.designsforcricutspace.helpers.tagView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/** Lays [TagView]s out left to right in rows that wrap at the available width. */
class TagContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    private val spacing = (8 * resources.displayMetrics.density).toInt()
    private var tagTextColor = Color.BLACK
    private var listener: TagView.OnTagClickListener? = null

    /** Positions of the selected tags in order; a new list on each read. */
    val selectedTagViewPositions: MutableList<Int>
        get() = (0 until childCount).filterTo(mutableListOf()) { getTagView(it).isSelected }

    /** Replaces all tags; none is selected. */
    fun setTags(tags: List<String>) {
        removeAllViews()
        tags.forEach { text ->
            addView(TagView(context).apply {
                this.text = text
                setTagTextColor(tagTextColor)
                // The position is looked up on click, so it always matches the current order.
                setOnClickListener { listener?.onTagClick(indexOfChild(this), text) }
                setOnLongClickListener {
                    listener?.onTagLongClick(indexOfChild(this), text)
                    listener != null
                }
            })
        }
    }

    /** Text colour for tags added from now on. */
    fun setTagTextColor(color: Int) {
        tagTextColor = color
    }

    fun setOnTagClickListener(listener: TagView.OnTagClickListener) {
        this.listener = listener
    }

    fun getTagView(position: Int): TagView = getChildAt(position) as TagView

    fun getTagText(position: Int): String = getTagView(position).text.toString()

    fun toggleSelectTagView(position: Int) {
        getTagView(position).apply { isSelected = !isSelected }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) measureChild(child, widthMeasureSpec, heightMeasureSpec)
        }
        val maxWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val (width, height) = flow(maxWidth, false)
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        flow(r - l - paddingLeft - paddingRight, true)
    }

    /**
     * Walks the visible, measured tags in rows no wider than [maxWidth] (a tag wider than that gets
     * a row of its own), placing them when [place] is set. Returns the used width and height.
     */
    private fun flow(maxWidth: Int, place: Boolean): Pair<Int, Int> {
        var x = 0
        var y = 0
        var rowHeight = 0
        var usedWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val w = child.measuredWidth
            val h = child.measuredHeight
            if (x > 0 && x + w > maxWidth) {
                x = 0
                y += rowHeight + spacing
                rowHeight = 0
            }
            if (place) child.layout(paddingLeft + x, paddingTop + y, paddingLeft + x + w, paddingTop + y + h)
            usedWidth = max(usedWidth, x + w)
            rowHeight = max(rowHeight, h)
            x += w + spacing
        }
        return usedWidth to y + rowHeight
    }
}
