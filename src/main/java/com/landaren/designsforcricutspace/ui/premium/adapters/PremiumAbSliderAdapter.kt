/*
 * Shows a list of drawables as a RecyclerView of image items, one per list entry. Each holder
 * inflates the slider item layout and, when bound, hands the drawable at its position to Glide to
 * load into the item's image view.
 */
package com.landaren.designsforcricutspace.ui.premium.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landaren.designsforcricutspace.databinding.LayoutAbPremiumSliderItemBinding
import com.bumptech.glide.Glide

class PremiumAbSliderAdapter(private var list : ArrayList<Drawable>) : RecyclerView.Adapter<PremiumAbSliderAdapter.MyViewHolder>(){


    inner class MyViewHolder(private val binding : LayoutAbPremiumSliderItemBinding) : RecyclerView.ViewHolder(binding.root){
        fun onBind(position: Int){
            try {
                // Any exception thrown while starting the load is discarded, so binding finishes
                // without an image.
                Glide.with(binding.root).load(list[position]).into(binding.premiumSliderImg)

            }catch (_ : Exception){

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutAbPremiumSliderItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int {
        return list.size
    }


}
