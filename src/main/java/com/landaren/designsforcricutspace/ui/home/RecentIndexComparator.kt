/*
 * Sorts categories in ascending order of their index, using the standard compareValues helper.
 */
package com.landaren.designsforcricutspace.ui.home

import com.landaren.designsforcricutspace.ui.home.model.CategoryModel

class RecentIndexComparator : Comparator<CategoryModel> {
    override fun compare(first: CategoryModel, second: CategoryModel): Int {
        return compareValues(first.index, second.index)
    }
}
