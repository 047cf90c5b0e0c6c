/*
 * Shows search results as rows of template thumbnails. Each row loads its image from a path built
 * from the selected super category, the category name and the template position, and shows a
 * premium badge past the free count. setItems replaces the shared searchList and redraws all rows,
 * and the view holders read that same list when a row is clicked. A click sends the SearchModel to
 * the constructor listener and, if onClickListener is set, also sends the category and position
 * there.
 */
package com.landaren.designsforcricutspace.ui.search.presentation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.extensions.downloadImage
import com.landaren.designsforcricutspace.extensions.update
import com.landaren.designsforcricutspace.helpers.Constants
import com.landaren.designsforcricutspace.helpers.LocalStorage
import com.landaren.designsforcricutspace.ui.home.model.CategoryModel
import com.landaren.designsforcricutspace.ui.search.model.SearchModel

class SearchAdapter(private val localStorage:LocalStorage,private val listener: (SearchModel) -> Unit) :
    RecyclerView.Adapter<SearchAdapter.MyViewHolder>() {

    /**
     * Backing list for binding, counting and clicks; change it through setItems so that the
     * adapter is notified.
     */
    val searchList: MutableList<SearchModel> = mutableListOf()
    lateinit var onClickListener: (CategoryModel, Int) -> Unit

    /**
     * Redraws every row after replacing the contents, because no per-item difference is computed.
     */
    fun setItems(newList: List<SearchModel>) {
        searchList.update(newList)
        notifyDataSetChanged()
    }

    /**
     * First segment of every thumbnail path; a change only shows on rows bound afterwards unless
     * the adapter is notified again.
     */
    var currentlySelectedSuperCategory: String = "SVG"


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val thumbImage: AppCompatImageView = itemView.findViewById(R.id.thumbImage)
        val ic_premium_temp: AppCompatImageView = itemView.findViewById(R.id.ic_premium_temp)

        init {
            itemView.setOnClickListener {
                try {
                    // adapterPosition is read at click time; if it is -1 or past the list, the
                    // lookup throws and the catch turns the click into a no-op.
                    listener(searchList[adapterPosition])
                } catch (e: Exception) {
                }
                // The second callback is optional and gets the result's own 1-based template
                // position, matching the thumbnail file numbering.
                if (this@SearchAdapter::onClickListener.isInitialized) {
                    try {
                        onClickListener.invoke(
                            searchList[adapterPosition].categoryModel, searchList[adapterPosition].position
                        )
                    } catch (e: Exception) {
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_template_child_row, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, pos: Int) {
        // Skips a bind for a position past the current list, leaving the recycled row showing
        // whatever it last held.
        if (pos >= searchList.size) {
            return
        }
        val categoryModel = searchList[pos].categoryModel
        // For template position 3 and name Flowers the path is SVG/Flowers/Thumbnails/3.png.
        holder.thumbImage.downloadImage(
            currentlySelectedSuperCategory + "/" + categoryModel.name + "/Thumbnails/" + searchList[pos].position + ".png",
            color = Color.BLACK
        )
        // Templates up to Constants.freeCount hide the premium badge; later ones show it.
        if (searchList[pos].position <= Constants.freeCount)
            holder.ic_premium_temp.visibility = View.GONE
        else
            holder.ic_premium_temp.visibility = View.VISIBLE

    }

    override fun getItemCount(): Int {
        return searchList.size
    }

}
