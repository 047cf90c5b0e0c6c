/*
 * Wraps allMonogramTagsOfApp in an ArrayAdapter for tag suggestions; context!! requires the
 * fragment to be attached.
 */
package com.landaren.designsforcricutspace.ui.home

import android.widget.ArrayAdapter
import com.landaren.designsforcricutspace.R

fun HomeFragment.initMonogramTagsAdapter() {
    monogramTagsAdapter = ArrayAdapter(
        context!!,
        R.layout.layout_search_list_item, allMonogramTagsOfApp
    )
}
