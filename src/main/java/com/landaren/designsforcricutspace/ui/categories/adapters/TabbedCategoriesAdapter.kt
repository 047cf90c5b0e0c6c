/*
 * Supplies one TabbedTemplatesFragment per CategoryModel to a view pager and uses each model's
 * displayName as the tab title.
 */
package com.landaren.designsforcricutspace.ui.categories.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.landaren.designsforcricutspace.ui.categories.TabbedTemplatesFragment
import com.landaren.designsforcricutspace.ui.home.model.CategoryModel

class TabbedCategoriesAdapter(
    manager: FragmentManager,
    val items: List<CategoryModel>
) :
    FragmentPagerAdapter(manager) {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Fragment {
        // Passes the model through newInstance so it lives in the fragment's arguments.
        return TabbedTemplatesFragment.newInstance(items[position])
    }

    override fun getPageTitle(position: Int): CharSequence {
        val model = items[position]
        return model.displayName
    }
}
