/*
 * Hands a finished template to the home fragment's file saver. When a template completes at a
 * path, the category's display name and that path are passed to the save launcher.
 */
package com.landaren.designsforcricutspace.ui.home

import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.extensions.showToast
import com.landaren.designsforcricutspace.helpers.utils.TemplateUtils
import com.landaren.designsforcricutspace.ui.home.model.CategoryModel

private class CategoryFileSaveListener(
    private val fragment: HomeFragment,
    private  val categoryModel: CategoryModel
) : TemplateUtils.TemplateListener {
    override fun onCompletion(path: String) {
        try {
            fragment.fileSaver.launch(Pair(categoryModel.displayName, path))
        } catch (e: Exception) {
            e.printStackTrace()
            // A failure to launch is logged, and a generic error toast appears only while the
            // fragment still has a context.
            fragment.context?.run { showToast(getString(R.string.something_went_wrong)) }
        }
    }
}
