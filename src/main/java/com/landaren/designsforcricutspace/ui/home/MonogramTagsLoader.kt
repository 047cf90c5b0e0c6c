/*
 * Reads monogram search tags from a JSON file under the app storage path and stores the parsed
 * model on the fragment. It then gathers every distinct tag for the fragment's current language
 * into the fragment's list of all monogram tags. Success or failure is reported by setting the
 * fragment's download state from a coroutine on the main dispatcher, so the reading itself can run
 * off the main thread.
 */
package com.landaren.designsforcricutspace.ui.home

import com.landaren.designsforcricutspace.helpers.Properties
import com.landaren.designsforcricutspace.helpers.utils.FileManager
import com.landaren.designsforcricutspace.ui.search.model.SearchTagsModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun CoroutineScope.loadMonogramTags(fragment: HomeFragment) {
    try {
        val file = File(Properties.storagePath + "/tags2/monogram_tags.json")
        val json = FileManager.shared.readJsonFile(file)
        fragment.searchTagModelMonograms = SearchTagsModel.fromJson(json)
        for (item in fragment.searchTagModelMonograms.tags!!) {
            for (data in item) {
                for (x in data.value.getList(fragment.currentLanguageCode)) {
                    // The contains check keeps the list free of duplicates, at the cost of a
                    // linear scan for each tag.
                    if (!fragment.allMonogramTagsOfApp.contains(x)) fragment.allMonogramTagsOfApp.add(
                        x
                    )
                }
            }
        }
        launch(Dispatchers.Main) {
            fragment.monogramTagsDownloadState =
                TagsDownloadState.SUCCESS
        }
    } catch (e: Exception) {
        e.printStackTrace()
        launch(Dispatchers.Main) {
            fragment.monogramTagsDownloadState =
                TagsDownloadState.FAIL
        }
    }
}
