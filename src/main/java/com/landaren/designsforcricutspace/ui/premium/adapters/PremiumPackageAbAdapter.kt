/*
 * Lists premium packages as selectable cards and tracks which card is highlighted. A click on a
 * card stores its position as the selection, which rebinds every row, and then passes that
 * position to the listener. Each bind styles the card by whether its position matches the
 * selection, and builds the price line from the package span, so the chosen card and its label
 * change together.
 */
package com.landaren.designsforcricutspace.ui.premium.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.databinding.LayoutPremiumPackageAbItemBinding
import com.landaren.designsforcricutspace.extensions.loadColor
import com.landaren.designsforcricutspace.extensions.loadDrawable
import com.landaren.designsforcricutspace.ui.premium.model.PremiumPackageModel

class PremiumPackageAbAdapter(
    private var list: ArrayList<PremiumPackageModel>,
    val listener: (Int) -> Unit
) : RecyclerView.Adapter<PremiumPackageAbAdapter.MyViewHolder>() {


    /**
     * Starts at 1, so the second package is highlighted before any click; with fewer than two
     * packages nothing is highlighted. Setting it rebinds all rows, so both the old and the new
     * card redraw.
     */
    var currentlySelectedPosition: Int = 1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class MyViewHolder(val binding: LayoutPremiumPackageAbItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {

                // The selection is stored before the listener runs, so the listener sees the
                // updated value.
                currentlySelectedPosition = adapterPosition
                listener(currentlySelectedPosition)
            }
        }

        fun onBind(position: Int) {
            val model = list[position]
            val isChecked = position == currentlySelectedPosition

            binding.premiumItemBg.background = binding.root.context.loadDrawable(
                if (isChecked)
                    R.drawable.green_round_bordered_premium_item
                else R.drawable.white_round_border_ab_premium_item
            )

            binding.freeTrialTextBg.setCardBackgroundColor(
                binding.root.context.loadColor(
                    if (isChecked) R.color.primaryColor
                    else R.color.textColorMain
                )
            )

            // This badge background uses the primary colour whether or not the card is selected;
            // only its text colour changes.
            binding.packageOffOrExpertyBg.setCardBackgroundColor(
                binding.root.context.loadColor(
                    R.color.primaryColor
                )
            )

            binding.packageOffOrExpertyText.setTextColor(
                binding.root.context.loadColor(
                    if (isChecked) R.color.white
                    else R.color.textColorSecondary
                )
            )

            binding.freeTrialText.setTextColor(
                binding.root.context.loadColor(
                    if (isChecked) R.color.white
                    else R.color.textColorSecondary
                )
            )

            binding.packagePriceText.text = model.price
            // For example, price "$9.99" with span "Monthly" shows "$9.99 /Per Month". A null or
            // unmatched span keeps the plain price. Monthly and Yearly also keep the plain price
            // when packagePriceInDigits is null, because the let block is skipped.
            when (model.packageSpan) {
                "Monthly" -> {
                    model.packagePriceInDigits?.let {
                        var priceIn4Weeks = it / 4
                        binding.packagePerWeekText.text = ""
                        binding.packagePriceText.text = "${model.price} /Per Month"
                    }
                }
                "Yearly" -> {
                    model.packagePriceInDigits?.let {
                        var priceIn52Weeks = it / 52
                        binding.packagePerWeekText.text = ""
                        binding.packagePriceText.text = "${model.price} /Per Year"
                    }
                }
                "Lifetime" -> {
                   binding.packagePerWeekText.text = ""
                    binding.packagePriceText.text = "${model.price} /One Time Purchase"
                }
            }


            // An empty packageType hides the trial badge; otherwise the badge shows the
            // packageType text.
            if (model.packageType.isEmpty()) {
                binding.freeTrialTextBg.visibility = View.GONE
            } else {
                binding.freeTrialTextBg.visibility = View.VISIBLE
                binding.freeTrialText.text = model.packageType
            }
            // The name field shows packageSpan and the badge field shows packageName.
            binding.packageNameText.text = model.packageSpan
            binding.packageOffOrExpertyText.text = model.packageName

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutPremiumPackageAbItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }


}
