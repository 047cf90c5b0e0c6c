package com.landaren.designsforcricutspace.ui.home.adapters

import androidx.recyclerview.widget.DiffUtil
import com.landaren.designsforcricutspace.ui.home.model.CategoryModel

/**
 * Rows are the same category when their names match, and unchanged when all fields match.
 */
class TemplatesCategoryDiffUtils(
    private val oldList: List<CategoryModel>,
    private val newList: List<CategoryModel>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition].name == newList[newItemPosition].name

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
