/*
 * Binds a list of CategoryModel into RecyclerView rows that show each category's display name and
 * a view-all button. The button opens TabbedCategoryActivity with the row's adapter position and
 * the current super-category name as extras. Callers therefore need to keep
 * currentlySelectedSuperCategory matching the list they assign to items.
 */
package com.landaren.designsforcricutspace.ui.home.vm

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landaren.designsforcricutspace.databinding.LayoutTemplateCategoriesRowBinding
import com.landaren.designsforcricutspace.ui.categories.TabbedCategoryActivity
import com.landaren.designsforcricutspace.ui.home.model.CategoryModel

class TemplatesCategoriesAdapter(
    var items: List<CategoryModel> = ArrayList(),
) : RecyclerView.Adapter<TemplatesCategoriesAdapter.ViewHolder>() {

    /**
     * Sent as the superCatName extra when a row's button is clicked; starts as SVG until the owner
     * changes it.
     */
    var currentlySelectedSuperCategory = "SVG"
    lateinit var onClickListener: ((item: CategoryModel, position: Int) -> Unit)

    inner class ViewHolder(var binding: LayoutTemplateCategoriesRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {

            binding.tvTitle.text = items[position].displayName

            binding.viewAllBtn.setOnClickListener {
                itemView.context.startActivity(Intent(itemView.context, TabbedCategoryActivity::class.java)
                    .putExtra("catId", adapterPosition)
                    .putExtra("superCatName", currentlySelectedSuperCategory)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutTemplateCategoriesRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount() = items.size
}
