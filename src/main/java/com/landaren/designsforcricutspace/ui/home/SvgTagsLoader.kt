/*
 * Reads SVG tags from a JSON file under the storage path and merges each tag's list for
 * currentLanguageCode into allSvgTagsOfApp. It then attaches them on the main thread as
 * autocomplete suggestions for the search field. Reading and parsing stay on the calling thread.
 */
package com.landaren.designsforcricutspace.ui.home

import android.widget.ArrayAdapter
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.extensions.showToast
import com.landaren.designsforcricutspace.helpers.Properties
import com.landaren.designsforcricutspace.helpers.utils.FileManager
import com.landaren.designsforcricutspace.ui.search.model.SearchTagsModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun HomeFragment.loadSvgTags(scope: CoroutineScope) {
    try {
        val file = File(Properties.storagePath + "/tags1/svg_tags.json")
        val json = FileManager.shared.readJsonFile(file)
        searchTagModelSvg = SearchTagsModel.fromJson(json)
        for (obj in searchTagModelSvg.tags) {
            for ((_, tag) in obj) {
                val list = tag.getList(currentLanguageCode)
                for (s in list) {
                    // A linear contains check keeps first-seen order without duplicates: lists [a,
                    // b] and [b, c] yield a, b, c.
                    if (!allSvgTagsOfApp.contains(s)) {
                        allSvgTagsOfApp.add(s)
                    }
                }
            }
        }
        scope.launch(Dispatchers.Main) {
            svgTagsAdapter = context?.let {
                ArrayAdapter(
                    it,
                    R.layout.layout_search_list_item, allSvgTagsOfApp
                )
            }!!
            binding.searchEdit.setAdapter(svgTagsAdapter)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Read or parse failures are reported on the main thread with the exception message
        // appended.
        scope.launch(Dispatchers.Main) {
            activity?.showToast(resources.getString(R.string.something_went_wrong) + e.localizedMessage)
        }
    }
}
