/*
 * Binds template indices to grid cells that show a downloaded thumbnail and a premium marker, and
 * reports taps to the listener. itemsList holds 0-based template indices in display order. The
 * click handler and the thumbnail path both add one, so callback and file numbers are 1-based.
 * Setting model triggers a full redraw, so the owner fills itemsList before assigning model.
 */
package com.landaren.designsforcricutspace.ui.categories.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.extensions.from
import com.landaren.designsforcricutspace.extensions.downloadImage
import com.landaren.designsforcricutspace.helpers.Constants
import com.landaren.designsforcricutspace.ui.home.HomeFragment
import com.landaren.designsforcricutspace.ui.home.model.CategoryModel
import com.google.android.material.imageview.ShapeableImageView
import android.graphics.drawable.GradientDrawable
import java.util.Random

class TabbedTemplatesAdapter(
    private val listener: (pos: Int) -> Unit
) : RecyclerView.Adapter<TabbedTemplatesAdapter.MyViewHolder>() {

    /**
     * Holds 0-based template indices in display order and is read by both binding and click
     * handling.
     */
    var itemsList = ArrayList<Int>()

    var model = CategoryModel()
    @SuppressLint("NotifyDataSetChanged")
    set(value) {
        field = value
        // Every cell is redrawn because the image folder and the item count both come from the
        // model.
        notifyDataSetChanged()
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbImage: ShapeableImageView = itemView.findViewById(R.id.thumbImage)
        val ic_premium_temp: AppCompatImageView = itemView.findViewById(R.id.ic_premium_temp)

        init {
            itemView.setOnClickListener {
                // adapterPosition maps the clicked cell back to its template index, so for index 4
                // the listener receives 5.
                listener.invoke(itemsList[adapterPosition]+1)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_tabbed_template_item, parent, false)
        )
    }

    @SuppressLint("CheckResult", "UseCompatLoadingForDrawables", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: MyViewHolder, pos: Int) {
        val modelItem = itemsList[pos]
        // Each bind picks a new opaque color, so a cell's placeholder changes whenever it is
        // rebound.
        var rnd = Random()
        var color: Int = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256))

        // Random placeholder color while the thumbnail downloads
        holder.thumbImage.setImageDrawable(
            GradientDrawable().from(
                color,
            )
        )
        // The path joins the current home tab name, the category name and the 1-based file number,
        // so index 0 loads Thumbnails/1.png.
        holder.thumbImage.downloadImage("${HomeFragment.currentTab.name}/${model.name}/Thumbnails/${modelItem + 1}.png", Color.BLACK)

        // Indices below freeCount are free. Both branches set visibility because recycled holders
        // keep their previous value.
        if (modelItem < Constants.freeCount)
            holder.ic_premium_temp.visibility = View.GONE
        else
            holder.ic_premium_temp.visibility = View.VISIBLE
    }

    override fun getItemCount(): Int {
        // The cell count comes from model.count, not from the size of itemsList.
        return model.count.toInt()
    }

}
