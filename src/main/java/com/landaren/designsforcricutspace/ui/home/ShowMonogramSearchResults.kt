/*
 * Shows monogram search results: an empty searchList restores the sectioned home list, otherwise
 * the matches go to searchAdapter.
 */
package com.landaren.designsforcricutspace.ui.home

import androidx.recyclerview.widget.LinearLayoutManager
import com.landaren.designsforcricutspace.extensions.removeItemDecorations
import com.landaren.designsforcricutspace.helpers.views.tools.RecyclerBottomMargin

fun HomeFragment.showMonogramSearchResults() {
    if (searchList.size == 0) {
        binding.recycler.apply {
            adapter = null
            adapter = sectionAdapter
            layoutManager = LinearLayoutManager(context)
            // Clearing decorations first keeps repeated calls from stacking bottom margins.
            removeItemDecorations()
            addItemDecoration(RecyclerBottomMargin(20))
        }
    } else {
        searchAdapter.setItems(searchList)
    }
}
