/*
 * Leaves a fixed gap under each RecyclerView item.
 */
package com.landaren.designsforcricutspace.helpers.views.tools

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Adds [bottomMargin] pixels below every item. */
class RecyclerBottomMargin(private val bottomMargin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom is written; the other sides keep what outRect already held.
        outRect.bottom = bottomMargin
    }
}
