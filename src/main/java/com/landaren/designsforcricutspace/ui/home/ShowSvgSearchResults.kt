/*
 * Shows SVG search results with the same logic as the monogram version: an empty searchList brings
 * back the sectioned list, otherwise searchAdapter gets the matches.
 */
package com.landaren.designsforcricutspace.ui.home

import androidx.recyclerview.widget.LinearLayoutManager
import com.landaren.designsforcricutspace.extensions.removeItemDecorations
import com.landaren.designsforcricutspace.helpers.views.tools.RecyclerBottomMargin

fun HomeFragment.showSvgSearchResults() {
    if (searchList.size == 0) {
        binding.recycler.apply {
            adapter = null
            adapter = sectionAdapter
            layoutManager = LinearLayoutManager(context)
            // Removing old decorations first prevents bottom margins from accumulating.
            removeItemDecorations()
            addItemDecoration(RecyclerBottomMargin(20))
        }
    } else {
        searchAdapter.setItems(searchList)
    }
}
