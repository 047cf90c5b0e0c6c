/*
 * Backs a vertical list of category rows, each with its own horizontal list of template indices.
 * setValue diffs the current items against the new ones, refills the same list in place and only
 * then dispatches the changes, so notifications see the new data. Each holder builds one child
 * adapter in init and keeps it; binding only hands that adapter a fresh index list and the row's
 * category. Child taps come back through onClickListener with the row's category, and the view-all
 * button opens TabbedCategoryActivity for the row.
 */
package com.landaren.designsforcricutspace.ui.home.adapters

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.helpers.Constants
import com.landaren.designsforcricutspace.helpers.LocalStorage
import com.landaren.designsforcricutspace.helpers.MyApplication
import com.landaren.designsforcricutspace.ui.categories.TabbedCategoryActivity
import com.landaren.designsforcricutspace.ui.home.model.CategoryModel
import pl.droidsonroids.gif.GifImageView

class TemplatesParentAdapter : RecyclerView.Adapter<TemplatesParentAdapter.MyViewHolder>() {

    /**
     * Receives the row's category and the index tapped in its child list; while it is never
     * assigned, taps are dropped.
     */
    lateinit var onClickListener: (CategoryModel, clickIndex:Int) -> Unit
    var items = mutableListOf<CategoryModel>()
    lateinit var localStorage: LocalStorage

    fun setValue(items: List<CategoryModel>) {
        localStorage = LocalStorage(MyApplication.instance.applicationContext)
        // The diff has to run before the clear below, because this.items is the old list it
        // compares against.
        val result = DiffUtil.calculateDiff(TemplatesCategoryDiffUtils(this.items, items))
        Log.v("checkDiffUtils__", "DiffResult:: $result")
        this.items.clear()
        this.items.addAll(items)
        result.dispatchUpdatesTo(this)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val title = itemView.findViewById<AppCompatTextView>(R.id.tv_title)
        val recycler = itemView.findViewById<RecyclerView>(R.id.recycler)
        val iv_gifPlayer = itemView.findViewById<GifImageView>(R.id.iv_gifPlayer)
        private val viewAllBtn = itemView.findViewById<TextView>(R.id.viewAllBtn)

        init {
            // adapterPosition is read at tap time, so a reused holder reports whichever row it
            // currently shows.
            val adapter = TemplatesChildAdapter { clickedIndex ->
                // Clicks are ignored until a listener has been assigned
                if (this@TemplatesParentAdapter::onClickListener.isInitialized) {
                    onClickListener(items[adapterPosition],clickedIndex)
                }
            }
            recycler.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

            recycler.adapter = adapter
            viewAllBtn.setOnClickListener {
                itemView.context.startActivity(
                    Intent(itemView.context, TabbedCategoryActivity::class.java)
                        .putExtra("catId", adapterPosition)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_template_parent_row, parent, false)
        return MyViewHolder(view)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.title.text = items[position].displayName

        // Free items keep their order, the remaining ones are shuffled
        val start = Constants.freeCount
        val list = arrayListOf<Int>()
        for (number in 0 until start) {
            list.add(number)
        }
        val premiumList = arrayListOf<Int>()
        val end = items[position].count.toInt()
        for (number in start until end) {
            premiumList.add(number)
        }
        // Reshuffled on every bind: freeCount 3 and count 7 give 0,1,2 and then 3 to 6 in random
        // order; when count is at most freeCount this part is empty.
        premiumList.shuffle()

        val newList = arrayListOf<Int>()
        newList.addAll(list)
        newList.addAll(premiumList)

        (holder.recycler.adapter as TemplatesChildAdapter).itemsList = newList
        (holder.recycler.adapter as TemplatesChildAdapter).model = items[position]

    }

    override fun getItemCount() = items.size
}
