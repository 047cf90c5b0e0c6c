/*
 * Lists template thumbnails for one category. itemsList holds zero-based thumbnail numbers. Each
 * row first shows a random solid-colour placeholder, then loads the image at
 * tab/category/Thumbnails/(n+1).png. Rows whose number is at or above the free count show a
 * premium marker, and a tap passes the one-based number back to the listener.
 */
package com.landaren.designsforcricutspace.ui.home.adapters

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.extensions.downloadImage
import com.landaren.designsforcricutspace.extensions.from
import com.landaren.designsforcricutspace.helpers.Constants
import com.landaren.designsforcricutspace.helpers.LocalStorage
import com.landaren.designsforcricutspace.ui.home.HomeFragment
import com.landaren.designsforcricutspace.ui.home.model.CategoryModel
import com.google.android.material.imageview.ShapeableImageView
import java.util.Random

class TemplatesChildAdapter(
    private val listener: (id: Int) -> Unit
) :
    RecyclerView.Adapter<TemplatesChildAdapter.MyViewHolder>() {
    var model: CategoryModel = CategoryModel()
    var itemsList = arrayListOf<Int>()
        set(value) {
            // Replacing the list refreshes every row at once.
            field = value
            notifyDataSetChanged()
        }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each holder creates its own LocalStorage from its item's context.
         */
        var localStorage: LocalStorage = LocalStorage(itemView.context)
        val thumbImage: ShapeableImageView = itemView.findViewById(R.id.thumbImage)
        val ic_premium_temp: AppCompatImageView = itemView.findViewById(R.id.ic_premium_temp)
        init {
            itemView.setOnClickListener {
                // The listener gets the one-based id, so a stored 4 yields 5, matching the
                // thumbnail file name.
                listener(itemsList[adapterPosition] + 1)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_template_child_row, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, pos: Int) {
        val thumbPosition = itemsList[pos]
        // A new random colour on every bind means a recycled row's placeholder changes each time
        // it is shown.
        val random = Random()

        holder.thumbImage
            .setImageDrawable(
                GradientDrawable().from(
                    Color.argb(
                        255,
                        random.nextInt(256),
                        random.nextInt(256),
                        random.nextInt(256)
                    )
                )
            )

        holder.thumbImage.downloadImage("${HomeFragment.currentTab.name}/${model.name}/Thumbnails/${thumbPosition + 1}.png", Color.BLACK)
        // For example, with a free count of 3, numbers 0 to 2 hide the premium icon and 3 upward
        // show it.
        if (thumbPosition < Constants.freeCount) {
            holder.ic_premium_temp.visibility = View.GONE
        } else {
            holder.ic_premium_temp.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        // The row count comes from the model's count, while binding indexes itemsList by position,
        // so itemsList needs at least that many entries.
        return model.count.toInt()
    }
}
