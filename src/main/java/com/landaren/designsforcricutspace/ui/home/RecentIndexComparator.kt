package com.landaren.designsforcricutspace.ui.home

import com.landaren.designsforcricutspace.ui.home.model.CategoryModel

/**
 * Sorts categories by ascending index; compareValues puts a null index first.
 */
class RecentIndexComparator : Comparator<CategoryModel> {
    override fun compare(p0: CategoryModel, p1: CategoryModel): Int {
        return compareValues(p0.index, p1.index)
    }
}
