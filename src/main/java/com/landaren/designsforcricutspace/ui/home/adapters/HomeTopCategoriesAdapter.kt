/*
 * Shows a fixed row of four top-level home categories, each a label with an icon, and highlights
 * the selected one. A tap records the row's position as the selection, which redraws both the old
 * and the new row. It then passes the position to the listener if one has been set. Binding draws
 * the selected row in white on a gradient and the others in the primary colour on the unselected
 * background.
 */
package com.landaren.designsforcricutspace.ui.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.databinding.LayoutHomeTopCategoryItemBinding

class HomeTopCategoriesAdapter : RecyclerView.Adapter<HomeTopCategoriesAdapter.MyViewHolder>() {

    /**
     * The setter notifies the old position before assigning and the new one after, so both rows
     * rebind. For example, moving from 0 to 2 refreshes rows 0 and 2.
     */
    private var selectedItemPosition: Int = 0 // Default Zero Position
        private set(value) {
            notifyItemChanged(selectedItemPosition)
            field = value
            notifyItemChanged(value)
        }

    /**
     * This is optional: the click handler checks isInitialized, so taps made before it is set only
     * change the highlight.
     */
    lateinit var listener: (Int) -> Unit

    private val dataSource = mutableListOf(
        Pair("SVG Files", R.drawable.svg_ic),
        Pair("Monograms", R.drawable.monograms_ic),
        Pair("Shapes", R.drawable.shapes_ic),
        Pair("Stickers", R.drawable.stickers_ic)
    )

    inner class MyViewHolder(
        private val binding: LayoutHomeTopCategoryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The selection is assigned before the listener runs, so the listener receives the
                // new position.
                selectedItemPosition = adapterPosition
                if (this@HomeTopCategoriesAdapter::listener.isInitialized) {
                    listener(this@HomeTopCategoriesAdapter.selectedItemPosition)
                }
            }
        }

        fun bind(pair: Pair<String, Int>) {
            // The selection is compared against this holder's own position, so each row picks its
            // colours independently on every rebind.
            if(selectedItemPosition == adapterPosition) {
                this.binding.ivText.setTextColor(this.binding.root.context.resources.getColor(R.color.white))
                this.binding.ivImage.imageTintList = ResourcesCompat.getColorStateList(this.binding.root.context.resources,R.color.white ,null)
                this.binding.bgCard.background = ResourcesCompat.getDrawable(
                        this.binding.root.context.resources,R.drawable.main_options_bg_gradient ,null)
            } else {
                this.binding.ivText.setTextColor(this.binding.root.context.resources.getColor(R.color.primaryColor))
                this.binding.ivImage.imageTintList = ResourcesCompat.getColorStateList(this.binding.root.context.resources,R.color.primaryColor ,null)

                this.binding.bgCard.background = ResourcesCompat.getDrawable(
                        this.binding.root.context.resources,R.drawable.main_options_bg_gradient_unselected ,null)
            }
            // The label is shown in uppercase, so "SVG Files" becomes "SVG FILES".
            this.binding.text = pair.first.uppercase()
            this.binding.image = pair.second
            this.binding.selection = selectedItemPosition == adapterPosition
            this.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = LayoutHomeTopCategoryItemBinding.inflate(
            LayoutInflater.from(parent.context))
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(dataSource[position])
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }
}
