package com.landaren.designsforcricutspace.ui.home

import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.extensions.showToast
import com.landaren.designsforcricutspace.helpers.utils.TemplateUtils
import com.landaren.designsforcricutspace.ui.home.model.CategoryModel
import kotlin.Pair

fun HomeFragment.templateSaveListener(category: CategoryModel) = object : TemplateUtils.TemplateListener {
    override fun onCompletion(path: String) {
        try {
            // Passes the category name and finished template path to the saver; errors are
            // logged and shown in a toast.
            fileSaver.launch(Pair(category.displayName, path))
        } catch (e: Exception) {
            e.printStackTrace()
            context?.run { showToast(getString(R.string.something_went_wrong)) }
        }
    }
}
