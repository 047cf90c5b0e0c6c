/*
 * Runs the home screen: a tab strip, a category strip and a vertical list of template sections,
 * plus a tag search that swaps that list for a grid of matches. Four view-model streams fill one
 * category list per tab, and each stream ends in updateDataSource, which rebinds the list to the
 * tab held in the shared companion currentTab and clears any search in progress. For search, every
 * category is flattened into one SearchModel per template position, and these are matched against
 * tag files copied to storage at startup. A tapped template goes to TemplateUtils with a premium
 * flag, and fileSaver copies a file into a document the user picks.
 */
package com.landaren.designsforcricutspace.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.PopupMenu
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.databinding.FragmentHomeBinding
import com.landaren.designsforcricutspace.extensions.premiumIntent
import com.landaren.designsforcricutspace.extensions.removeItemDecorations
import com.landaren.designsforcricutspace.extensions.showToast
import com.landaren.designsforcricutspace.extensions.update
import com.landaren.designsforcricutspace.helpers.Constants
import com.landaren.designsforcricutspace.helpers.CreateDocumentContract
import com.landaren.designsforcricutspace.helpers.LocalStorage
import com.landaren.designsforcricutspace.helpers.PlayPurchases
import com.landaren.designsforcricutspace.helpers.utils.FileManager
import com.landaren.designsforcricutspace.helpers.utils.TemplateUtils
import com.landaren.designsforcricutspace.helpers.views.tools.RecyclerAllSidesMargin
import com.landaren.designsforcricutspace.helpers.views.tools.RecyclerBottomMargin
import com.landaren.designsforcricutspace.ui.home.adapters.HomeTopCategoriesAdapter
import com.landaren.designsforcricutspace.ui.home.adapters.TemplatesParentAdapter
import com.landaren.designsforcricutspace.ui.home.model.CategoryModel
import com.landaren.designsforcricutspace.ui.home.model.CategoryTemplatedModel
import com.landaren.designsforcricutspace.ui.home.vm.HomeViewModel
import com.landaren.designsforcricutspace.ui.home.vm.TemplatesCategoriesAdapter
import com.landaren.designsforcricutspace.ui.search.model.SearchModel
import com.landaren.designsforcricutspace.ui.search.model.SearchTagsModel
import com.landaren.designsforcricutspace.ui.search.presentation.SearchAdapter
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeFragment : Fragment() {

    lateinit var binding: FragmentHomeBinding
    /**
     * Set in onAttach only when the host activity implements SendCallbackToHome; otherwise it
     * stays null and the menu tap does nothing.
     */
    var mSendCallback: SendCallbackToHome? = null
    lateinit var monogramTagsAdapter: ArrayAdapter<String>
    internal lateinit var searchAdapter: SearchAdapter
    lateinit var svgTagsAdapter: ArrayAdapter<String>


    /**
     * One backing list per tab. The observers refill them in place with update, so adapters that
     * were handed these lists keep seeing the current contents.
     */
    private val monogramsItems = mutableListOf<CategoryModel>()
    private val svgsItems = mutableListOf<CategoryModel>()
    private val shapesItems = mutableListOf<CategoryModel>()
    private val stickersItems = mutableListOf<CategoryModel>()


    /**
     * Flattened search index: a category whose count is 3 gives three entries, at positions 1, 2
     * and 3. These lists are rebuilt each time the SVG or monogram stream emits.
     */
    private var tempSvgList = arrayListOf<SearchModel>()
    private var tempMonogramList = arrayListOf<SearchModel>()
    /**
     * Replaced, not mutated, when a search finishes on the main thread, so it always refers to the
     * last completed result.
     */
    internal var searchList = arrayListOf<SearchModel>()
    /**
     * Holds the running search, so a new query can cancel the one still in flight.
     */
    private var searchJob: Job? = null
    internal var allSvgTagsOfApp = arrayListOf<String>()
    internal var allMonogramTagsOfApp = arrayListOf<String>()
    lateinit var searchTagModelSvg: SearchTagsModel
    lateinit var searchTagModelMonograms: SearchTagsModel
    /** Null until the monogram tag file has been read. */
    var monogramTagsDownloadState: TagsDownloadState? = null

    /**
     * Chooses which localized word list of each tag entry is matched against the query.
     */
    var currentLanguageCode: String = "en"

    /**
     * Mirrors the stored sort choice; it is re-read from LocalStorage whenever the SVG stream
     * emits.
     */
    private var isPersonalized = true
    lateinit var templatesCategoriesAdapter: TemplatesCategoriesAdapter
    internal lateinit var sectionAdapter: TemplatesParentAdapter

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }

        /**
         * Lives in the companion, so every instance shares one selected tab and the selection
         * outlives a recreated view within the same process.
         */
        var currentTab: CurrentTab = CurrentTab.SVG
    }

    /**
     * Built on first use from the context at that moment; the first use is in initViews, after the
     * fragment is attached.
     */
    private val localStorage: LocalStorage by lazy {
        LocalStorage(context)
    }
    /**
     * Registered as a field so the launcher exists before the fragment is created, as the
     * activity-result API requires. The contract yields a pair of source path and chosen Uri, and
     * a null Uri ends the callback without doing anything.
     */
    internal val fileSaver =
        registerForActivityResult(CreateDocumentContract()) { uriAndPath ->
            val fileUri = uriAndPath.second

            fileUri?.apply {
                try {
                    val file = File(uriAndPath.first)
                    val outputStream: OutputStream? =
                        context?.contentResolver?.openOutputStream(fileUri)
                    // The whole source file is read into memory before writing; the stream is
                    // closed whether or not that succeeds.
                    outputStream?.use {
                        it.write(file.readBytes())
                        it.flush()
                    }

                    // Only reached when writing does not throw; any failure while opening, reading
                    // or writing drops to the toast in the outer catch.
                    Snackbar.make(binding.root, "Saving Successful!", Snackbar.LENGTH_LONG)
                        .setAction("Open folder") {
                            try {
                                val intent = Intent(Intent.ACTION_VIEW)
                                // Asks a viewer to open the saved location as a directory. If no
                                // activity can handle it, the exception is caught and shown as a
                                // toast.
                                intent.setDataAndType(
                                    fileUri,
                                    "vnd.android.document/directory"
                                )
                                startActivity(intent)
                            } catch (e: java.lang.Exception) {
                                print(e.localizedMessage)
                                context?.showToast("Failed to open")
                            }
                        }.apply {
                            setActionTextColor(Color.WHITE)
                            val tvMessage =
                                (view).findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                            // The default snackbar look is replaced by a grey background with
                            // white message and action text.
                            view.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#696969"))

                            tvMessage.setTextColor(Color.WHITE)
                        }.show()
                } catch (e: Exception) {
                    context?.showToast(text = "Something went wrong...")
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // initViews needs the binding, so it must run after inflate and before the root is
        // returned.
        initViews()
        return binding.root
    }


    /**
     * Each category stream ends here, and sorting does too, so every data refresh also clears the
     * search text and puts the section list back in place of any search grid.
     */
    internal fun updateDataSource() {
        clearSearchOnAdapterChange()
        binding.recycler.apply {
            // Setting null before sectionAdapter makes the recycler go through a full detach and
            // attach even when sectionAdapter was already attached.
            adapter = null
            adapter = sectionAdapter
            layoutManager = LinearLayoutManager(context)
            // Search mode uses different decorations, so existing ones are removed before the
            // bottom margin is added again. Without this the margins would pile up on each
            // refresh.
            removeItemDecorations()
            addItemDecoration(RecyclerBottomMargin(20))
        }

        // Only the SVG and Monogram tabs keep search enabled, and each gets its own suggestion
        // list. Sorting is offered only on the SVG tab, because sortByPersonalization and
        // sortByRecent reorder svgsItems alone.
        when (currentTab) {
            CurrentTab.SVG -> {

                binding.searchEdit.isEnabled = true
                binding.searchLayout.isClickable = true
                templatesCategoriesAdapter.items = svgsItems
                sectionAdapter.setValue(svgsItems)
                binding.sortByLayout.visibility = VISIBLE
                binding.searchLayout.visibility = VISIBLE

                // The suggestion adapter is rebuilt from allSvgTagsOfApp on each refresh, so tags
                // loaded since the last refresh appear in the dropdown.
                svgTagsAdapter =
                    ArrayAdapter(requireContext(), R.layout.layout_search_list_item, allSvgTagsOfApp)
                binding.searchEdit.setAdapter(svgTagsAdapter)

            }

            CurrentTab.Monograms -> {
                binding.searchEdit.isEnabled = true
                binding.searchLayout.isClickable = true
                sectionAdapter.setValue(monogramsItems)
                templatesCategoriesAdapter.items = monogramsItems

                binding.sortByLayout.visibility = GONE
                binding.searchLayout.visibility = VISIBLE

                monogramTagsAdapter =
                    ArrayAdapter(requireContext(), R.layout.layout_search_list_item, allMonogramTagsOfApp)
                binding.searchEdit.setAdapter(monogramTagsAdapter)


            }

            CurrentTab.Shapes -> {
                binding.searchEdit.isEnabled = false
                binding.searchLayout.isClickable = false

                templatesCategoriesAdapter.items = shapesItems
                sectionAdapter.setValue(shapesItems)

                binding.sortByLayout.visibility = GONE
                binding.searchLayout.visibility = GONE

            }

            CurrentTab.Stickers -> {

                binding.searchEdit.isEnabled = false
                binding.searchLayout.isClickable = false
                templatesCategoriesAdapter.items = stickersItems
                sectionAdapter.setValue(stickersItems)
                binding.sortByLayout.visibility = GONE
                binding.searchLayout.visibility = GONE


            }
        }
        // The category strip is handed a different list object, so it is redrawn in full rather
        // than by item changes.
        templatesCategoriesAdapter.notifyDataSetChanged()
    }


    private fun initViews() {
        // Suggestions open as soon as one character has been typed.
        binding.searchEdit.threshold = 1
        // Both tag files are copied to storage first, and each is parsed on the IO dispatcher only
        // when its copy reports success. Until then the tag lists and tag models stay empty or
        // uninitialized.
        FileManager.shared.apply {
            copySvgTagsFileToStorage(
                context = requireContext(),
                listener = object : FileManager.TagsExtractionListener {
                    override fun onCompletion(isSvgTagsCopied: Boolean) {
                        if (isSvgTagsCopied) {
                            lifecycleScope.launch(Dispatchers.IO) {
                                loadSvgTags(this)
                            }
                        }
                    }
                }
            )
            copyMonogramTagsFileToStorage(
                context = requireContext(),
                listener = object : FileManager.TagsExtractionListener {
                    override fun onCompletion(isMonogramTagsCopied: Boolean) {
                        if (isMonogramTagsCopied) {
                            lifecycleScope.launch(Dispatchers.IO) {
                                loadMonogramTags(this@HomeFragment)
                            }
                        }
                    }
                }
            )
        }

        binding.searchEdit.setOnItemClickListener { parent, _, position, _ ->
            val selectedItem = parent.getItemAtPosition(position).toString()
            // Picking a suggestion runs the search with the full suggestion text, not with what
            // was typed.
            filterTemplates(selectedItem)
        }


        binding.crossIcSearch.setOnClickListener {
            binding.searchEdit.setText("")
            binding.crossIcSearch.visibility = GONE
            // The section list is restored only when the search grid is showing, which avoids a
            // needless rebind. Unlike cancelSearchNow, focus and the keyboard are left alone.
            if (binding.recycler.adapter !is TemplatesParentAdapter) {
                binding.recycler.apply {
                    adapter = null
                    adapter = sectionAdapter
                    layoutManager = LinearLayoutManager(context)
                    removeItemDecorations()
                    addItemDecoration(RecyclerBottomMargin(20))
                }
            }
        }

        binding.cancelTxt.setOnClickListener {
            cancelSearchNow()
        }
        // Returning false lets the field's own touch handling run after focus is requested.
        binding.searchEdit.setOnTouchListener { _, _ ->
            binding.searchEdit.requestFocus()
            false

        }

        binding.searchEdit.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus) {
                binding.cancelTxt.visibility = VISIBLE
                // Posted to the next frame: if something has taken focus in the meantime, focus is
                // claimed back so the keyboard and the cancel label stay tied to the field.
                binding.searchEdit.post {
                    if (!binding.searchEdit.hasFocus()) {
                        binding.searchEdit.requestFocus()
                        binding.searchEdit.requestFocusFromTouch()
                    }
                }
            }

        }

        // The search grid and the section list share the same tap handling: build a model from the
        // tab, category name and 1-based position, then load it.
        searchAdapter = SearchAdapter(localStorage, NoOpSearchModelListener)
        searchAdapter.onClickListener = { categoryModel, templatePosition ->
            val categoryTemplateModel = CategoryTemplatedModel(
                currentTab,
                categoryModel.name,
                templatePosition.toString()
            )
            val freeCount = Constants.freeCount
            activity?.let {
                TemplateUtils.loadTemplate(
                    context = it,
                    model = categoryTemplateModel,
                    premium = templatePosition > freeCount && !Constants.isPremiumUser,
                    listener = templateSaveListener(categoryModel)
                )
            }
        }
        // The label shows the stored sort choice before any data arrives; sortByPersonalization
        // and sortByRecent overwrite it later.
        isPersonalized = localStorage.isPersonalized()
        if (isPersonalized) {
            binding.personalizedText.text = "Personalized"
        } else {
            binding.personalizedText.text = "Recent"
        }

        binding.categoriesRecycler.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Starts on the SVG list. updateDataSource later swaps in the list of whichever tab is
        // current.
        templatesCategoriesAdapter = TemplatesCategoriesAdapter(svgsItems)
        binding.categoriesRecycler.adapter = templatesCategoriesAdapter


        binding.menuIcon.setOnClickListener {
            mSendCallback?.sendDataFromHome(type = "menu")
        }

        binding.topRecycler.apply {
            layoutManager =
                LinearLayoutManager(binding.topRecycler.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = HomeTopCategoriesAdapter().also {
                it.listener = tabSelectedListener(binding.topRecycler)
            }
            addItemDecoration(
                RecyclerAllSidesMargin(
                    left = 10
                )
            )
        }

        // Both adapters must exist before the observers below are registered, because each
        // observer ends in updateDataSource, which writes to sectionAdapter and
        // templatesCategoriesAdapter.
        sectionAdapter = TemplatesParentAdapter()
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = sectionAdapter
            addItemDecoration(RecyclerBottomMargin(20))
        }

        sectionAdapter.onClickListener = { categoryModel, templatePosition ->
            val categoryTemplateModel = CategoryTemplatedModel(
                currentTab,
                categoryModel.name,
                templatePosition.toString()
            )
            val freeCount = Constants.freeCount

            activity?.let {
                TemplateUtils.loadTemplate(
                    context = it,
                    model = categoryTemplateModel,
                    premium = templatePosition > freeCount && !Constants.isPremiumUser,
                    listener = templateSaveListener(categoryModel)
                )
            }
        }

        // Scoped to the fragment, so the streams survive a new view. The observers are tied to
        // viewLifecycleOwner and are removed when the view is destroyed.
        val homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        homeViewModel.getMonograms().observe(viewLifecycleOwner) {
            monogramsItems.update(it)

            try {
                tempMonogramList.clear()

                // Any exception while building the index is swallowed, which can leave
                // tempMonogramList partly filled. updateDataSource still runs afterwards.
                for (i in monogramsItems.iterator()) {
                    for (j in 1L..i.count) {
                        tempMonogramList.add(SearchModel(j.toInt(), i))
                    }
                }
            } catch (e: Exception) {

            }

            updateDataSource()
        }


        homeViewModel.getSvgs().observe(viewLifecycleOwner) {
            svgsItems.update(it)

            try {
                tempSvgList.clear()

                for (i in svgsItems.iterator()) {
                    for (j in 1L..i.count) {
                        tempSvgList.add(SearchModel(j.toInt(), i))
                    }
                }
            } catch (e: Exception) {

            }

            // The SVG stream does not call updateDataSource directly; both sort paths call it
            // after reordering svgsItems.
            isPersonalized = localStorage.isPersonalized()
            if (isPersonalized) {
                sortByPersonalization()
            } else {
                sortByRecent()
            }
        }

        // Shapes and stickers are not searchable, so no index is built for them.
        homeViewModel.getShapes().observe(viewLifecycleOwner) {
            shapesItems.update(it)
            updateDataSource()
        }

        homeViewModel.getStickers().observe(viewLifecycleOwner) {
            stickersItems.update(it)
            updateDataSource()
        }

        binding.sortByLayout.setOnClickListener {
            val popup = PopupMenu(this.context, it)
            popup.setOnMenuItemClickListener { item ->
                if (item != null && item.itemId == R.id.personalized) {
                    sortByPersonalization()
                    localStorage.setIsPersonalized(true)
                } else {
                    sortByRecent()
                    localStorage.setIsPersonalized(false)
                }
                true
            }
            val inflater = popup.menuInflater
            inflater.inflate(R.menu.sort_options, popup.menu)
            popup.show()
        }
        binding.icPremiumBtn.setOnClickListener {
            // Tapping does nothing for premium users; onResume also hides the button once the
            // status confirms premium.
            if (Constants.isPremiumUser) return@setOnClickListener
            activity?.let {
                it.startActivity(it.premiumIntent)
                it.overridePendingTransition(R.anim.slide_in_to_top, 0)
            }

        }

    }

    /**
     * The stored value is a comma-separated list of category names. Categories named in it come
     * first, in the stored order, and the rest follow in their current order. For example, a
     * stored "A,B" with svgsItems [C, B, A] gives [A, B, C]. Stored names with no matching
     * category are skipped.
     */
    private fun sortByPersonalization() {
        val localRef = localStorage.getPersonalizedCategories()
        if (localRef.isNotEmpty()) {
            val categories = localRef.split(",").toList()
            val sortedList = mutableListOf<CategoryModel>()

            val targetList = ArrayList(svgsItems)

            for (category in categories) {
                val item = targetList.find { it.name == category }
                if (item != null) {
                    sortedList.add(item)
                    // Removes every entry with that name, so a repeated name in the stored list,
                    // or a duplicate category, cannot be placed twice.
                    targetList.removeAll(SameNameFilter(item))
                }
            }

            sortedList.addAll(targetList)
            svgsItems.update(sortedList)
        } else {
            // With no stored order, the list falls back to the comparator's ordering; a list of
            // zero or one item is left as it is.
            if (svgsItems.size > 1) {
                svgsItems.sortWith(PersonalizationIndexComparator())
            }
        }

        sectionAdapter.notifyDataSetChanged()
        binding.personalizedText.text = "Personalized"
        updateDataSource()
    }

    private fun sortByRecent() {
        if (svgsItems.size > 1) {
            svgsItems.sortWith(RecentIndexComparator())
        }
        sectionAdapter.notifyDataSetChanged()
        binding.personalizedText.text = "Recent"
        updateDataSource()
    }


    /**
     * Resets the search UI without touching the list adapter, because its caller,
     * updateDataSource, rebinds the list itself.
     */
    private fun clearSearchOnAdapterChange() {
        binding.apply {
            searchEdit.setText("")
            searchEdit.clearFocus()

            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(searchEdit.windowToken, 0)

            crossIcSearch.visibility = GONE
            cancelTxt.visibility = GONE
        }
    }
    /**
     * Does everything clearSearchOnAdapterChange does, then restores the section list and scrolls
     * to the top, but only when the search grid is showing.
     */
    private fun cancelSearchNow() {
        binding.apply {
            searchEdit.setText("")
            searchEdit.clearFocus()

            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(searchEdit.windowToken, 0)

            crossIcSearch.visibility = GONE
            cancelTxt.visibility = GONE

            if (binding.recycler.adapter !is TemplatesParentAdapter) {
                binding.recycler.apply {
                    adapter = null
                    adapter = sectionAdapter
                    layoutManager = LinearLayoutManager(context)
                    removeItemDecorations()
                    addItemDecoration(RecyclerBottomMargin(20))
                    recycler.scrollTo(0, 0)
                }
            }



        }

    }


    /**
     * Switches the list to the search adapter in a 3-column grid on the first search only, and
     * repeat searches reuse it. Matching runs on Dispatchers.IO into a list of its own, handed back
     * on Main; a new search cancels the one before it, and the view's end cancels both.
     */
    private fun filterTemplates(search: String) {

        if (binding.recycler.adapter !is SearchAdapter) {
            binding.crossIcSearch.visibility = VISIBLE
            searchList.clear()
            searchAdapter.apply {
                setItems(searchList)
                binding.recycler.apply {
                    adapter = searchAdapter
                    layoutManager = GridLayoutManager(this@HomeFragment.context, 3)
                    removeItemDecorations()
                }
            }
        }
        // Thumbnails are read from the current tab's folder.
        searchAdapter.currentlySelectedSuperCategory = currentTab.name
        // Cleared right away so that the grid, which was given searchList on the first search,
        // shows no stale matches while the new search runs.
        searchList.clear()
        searchJob?.cancel()
        // The query is captured by this coroutine, so later typing cannot change a search already
        // running. The field reads happen off the main thread.
        searchJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val found = arrayListOf<SearchModel>()
            // An option of 0 searches the SVG tags against tempSvgList; any other value searches
            // the monogram tags against tempMonogramList.
            if (currentTab.option == 0) {


                for (i in searchTagModelSvg.tags) {
                    // Keep the tag entries whose localized words contain the lower-cased query
                    var result = i.entries.filter {
                        it.value.getList(currentLanguageCode)
                            .any { it1 -> it1.contains(search.lowercase()) }
                    }.associate { it.key to it.value }

                    // Only the first matching key of each tag map is compared. A key matches a
                    // template when, ignoring case, it equals the category name followed by the
                    // position: key "Rose2" matches position 2 of category "rose".
                    if (result.keys.firstOrNull() != null) {
                        for (j in tempSvgList) {
                            if (result.keys.first()
                                    .lowercase() == j.categoryModel.name.lowercase() + j.position
                            ) {
                                found.add(j)
                            }
                        }
                    }
                }
                // Launched as a child of searchJob, so cancelling the search also drops a hand-off
                // to the main thread that has not run yet.
                launch(Dispatchers.Main) {
                    searchList = found
                    showSvgSearchResults()
                }
            } else {
                for (i in searchTagModelMonograms.tags) {
                    val result = i.entries.filter {
                        it.value.getList(currentLanguageCode)
                            .any { it1 -> it1.contains(search.lowercase()) }
                    }.associate { it.key to it.value }

                    if (result.keys.firstOrNull() != null) {
                        for (j in tempMonogramList) {

                            if (result.keys.first()
                                    .lowercase() == j.categoryModel.name.lowercase() + j.position
                            ) {
                                found.add(j)
                            }
                        }
                    }
                }
                launch(Dispatchers.Main) {
                    searchList = found
                    showMonogramSearchResults()
                }
            }
        }

    }


    override fun onResume() {
        super.onResume()
        context?.let {
            // The premium button is shown only while the reported status is not premium, and it is
            // checked again on every resume, so returning from the purchase screen updates it.
            PlayPurchases.shared.getCurrentPremiumStatus(it) {
                if (!it) {
                    binding.icPremiumBtn.visibility = VISIBLE
                } else {
                    binding.icPremiumBtn.visibility = GONE
                }
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The context is cast to Activity unconditionally, so this expects to be attached to an
        // activity. Only the cast to the callback interface is guarded, and when it fails
        // mSendCallback is left null.
        val hostActivity: Activity? = context as Activity
        try {
            mSendCallback = hostActivity as SendCallbackToHome
        } catch (e: RuntimeException) {
            // The host activity does not implement the callback
        }

    }

    /**
     * The host receives a type string and an optional visibility; this fragment sends only "menu",
     * with no visibility.
     */
    interface SendCallbackToHome {
        fun sendDataFromHome(type: String, visibility: Int? = null)
    }

}
