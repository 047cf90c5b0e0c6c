/*
 * Shows categories as toggleable cards. The selection lives in a companion list on
 * PersonalizationActivity and is keyed by each category's name rather than the displayed name.
 * Binding reads that list to colour each card. A tap adds or removes the name and then rebinds
 * only that row, so the selection survives views being recycled and stays visible to the activity.
 */
package com.landaren.designsforcricutspace.ui.onboarding.presentation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.databinding.LayoutPersonalizeItemBinding
import com.landaren.designsforcricutspace.ui.home.model.CategoryModel
import com.landaren.designsforcricutspace.ui.onboarding.PersonalizationActivity.Companion.selectedCategoryItemsList

class PersonalizeCategoriesAdapter(var itemsList:List<CategoryModel>):
    RecyclerView.Adapter<PersonalizeCategoriesAdapter.ViewHolder>() {

    /**
     * The holder is inner so it can read the outer itemsList and call notifyItemChanged.
     */
    inner class ViewHolder(var binding: LayoutPersonalizeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(position:Int){
            binding.categoryName.text = itemsList[position].displayName

            // Selected cards get a primary-colour fill with white text, and unselected cards get
            // the reverse. Both branches set both colours because a recycled holder keeps whatever
            // colours a previous row left on it.
            if (selectedCategoryItemsList.contains(itemsList[position].name)){
                binding.bgCardView.setCardBackgroundColor(binding.root.context.getColor(R.color.primaryColor))
                binding.categoryName.setTextColor(binding.root.context.getColor(R.color.white))
            }else{
                binding.bgCardView.setCardBackgroundColor(binding.root.context.getColor(R.color.white))
                binding.categoryName.setTextColor(binding.root.context.getColor(R.color.primaryColor))

            }

            // The tap toggles membership: a name already in the shared list is removed, otherwise
            // it is added, so two taps on the same card restore its original state.
            binding.bgCardView.setOnClickListener {
                if (selectedCategoryItemsList.contains(itemsList[position].name))
                    selectedCategoryItemsList.remove(itemsList[position].name)
                else
                    selectedCategoryItemsList.add(itemsList[position].name)
                // Rebinding just this row recolours the card from the updated shared list; without
                // it the card would keep its old colours until it was rebound for another reason.
                notifyItemChanged(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutPersonalizeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return itemsList.size
    }
}
