/*
 * Shows the categories of the tab chosen in HomeFragment as swipeable ViewPager pages, and saves
 * templates that child fragments request. onCreate picks one HomeViewModel LiveData based on
 * HomeFragment.currentTab. Only its first emission reaches setDataSource, which orders the list;
 * setFinalizedData then builds the adapter, indicator and page listener and jumps to the
 * preselected page. currentlySelectedCategory is shared by the page listener and setCategoryName
 * to keep the title in sync. sendData loads a template through TemplateUtils and hands the result
 * to fileSaver, which copies it to a user-chosen document Uri.
 */
package com.landaren.designsforcricutspace.ui.categories

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.databinding.ActivityTabbedCategoryBinding
import com.landaren.designsforcricutspace.extensions.premiumIntent
import com.landaren.designsforcricutspace.extensions.showToast
import com.landaren.designsforcricutspace.extensions.update
import com.landaren.designsforcricutspace.helpers.Constants
import com.landaren.designsforcricutspace.helpers.CreateDocumentContract
import com.landaren.designsforcricutspace.helpers.LocalStorage
import com.landaren.designsforcricutspace.helpers.utils.TemplateUtils
import com.landaren.designsforcricutspace.ui.categories.adapters.TabbedCategoriesAdapter
import com.landaren.designsforcricutspace.ui.home.CurrentTab
import com.landaren.designsforcricutspace.ui.home.HomeFragment
import com.landaren.designsforcricutspace.ui.home.model.CategoryModel
import com.landaren.designsforcricutspace.ui.home.model.CategoryTemplatedModel
import com.landaren.designsforcricutspace.ui.home.vm.HomeViewModel
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.io.OutputStream
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class TabbedCategoryActivity : AppCompatActivity(),
    TabbedTemplatesFragment.SendDataInterface {
    /**
     * Makes setDataSource build the pager only once; every later LiveData emission is ignored, so
     * data changes after the first delivery do not refresh the pages.
     */
    private var isFirstTimeDone = false
    private var _binding: ActivityTabbedCategoryBinding? = null
    /**
     * Valid only after onCreate inflates the binding; reading it earlier throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    var mAdapter: TabbedCategoriesAdapter? = null
    /**
     * Page position to open; -1 means no preselection, and setCategoryName skips any value outside
     * the list bounds.
     */
    private var currentlySelectedCategory = -1
    private var isPersonalized = true
    private var categoryList: MutableList<CategoryModel> = ArrayList()
    private val localStorage by lazy { LocalStorage(this) }
    /**
     * Set only for the SVG tab, where it turns on sorting by index in setDataSource.
     */
    private var currentTab: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityTabbedCategoryBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        isPersonalized = localStorage.isPersonalized
        with(binding) {
            backBtn.setOnClickListener {
                finish()
            }
            // Used directly as the page position; a "catName" extra, when present, replaces this
            // in setFinalizedData.
            if (intent.hasExtra("catId")) {
                currentlySelectedCategory = intent.getIntExtra("catId", -1)
            }
            val viewModel = ViewModelProvider(this@TabbedCategoryActivity)[HomeViewModel::class.java]
            // Only these four tabs attach an observer; any other tab leaves the pager without an
            // adapter.
            when (HomeFragment.currentTab) {
                CurrentTab.Monograms -> {
                    viewModel.getMonograms().observe(this@TabbedCategoryActivity) {
                        setDataSource(it)
                    }
                }
                CurrentTab.SVG -> {
                    currentTab = "SVG"
                    viewModel.getSvgs().observe(this@TabbedCategoryActivity) {
                        setDataSource(it)
                    }
                }
                CurrentTab.Shapes -> {
                    viewModel.getShapes().observe(this@TabbedCategoryActivity) {
                        setDataSource(it)
                    }
                }
                CurrentTab.Stickers -> {
                    viewModel.getStickers().observe(this@TabbedCategoryActivity) {
                        setDataSource(it)
                    }
                }
                else -> {

                }
            }
        }

    }

    /**
     * With personalization on and a stored order, stored names go first and leftovers keep their
     * original order. Example: stored "B,A" and fresh [A, B, C] gives [B, A, C]. Stored names
     * missing from the fresh list are skipped.
     */
    private fun setDataSource(it: List<CategoryModel>) {
        if (!isFirstTimeDone) {
            isFirstTimeDone = true

            if (isPersonalized) {
                if (localStorage.personalizedCategories.isNotEmpty()) {
                    val list = localStorage.personalizedCategories.split(",")
                    val freshListRecieved = it.toMutableList()
                    val sortedArray = ArrayList<CategoryModel>()
                    for (i in list) {
                        val model = freshListRecieved.find { a -> a.name == i }
                        if (model != null) {
                            sortedArray.add(model)
                            // Removes every entry with that name, so duplicate names in the fresh
                            // list end up in the result only once.
                            freshListRecieved.removeAll { a -> a.name == model.name }

                        }
                    }
                    if (freshListRecieved.isNotEmpty()) {
                        sortedArray.addAll(freshListRecieved)
                    }
                    categoryList.update(sortedArray)
                    setFinalizedData()
                } else {
                    categoryList.update(it)
                    // Only the SVG tab is sorted, and only when there is more than one item;
                    // sortBy is stable, so equal indexes keep their order.
                    if (currentTab == "SVG" && categoryList.size > 1) {
                        categoryList.sortBy { it.index }
                    }
                    setFinalizedData()

                }
            } else {
                categoryList.update(it)
                if (currentTab == "SVG" && categoryList.size > 1) {
                    categoryList.sortBy { it.index }
                }
                setFinalizedData()
            }
        }


    }

    private fun setFinalizedData() {
        // A name match replaces any catId. No match yields -1: ViewPager clamps the position to
        // the first page, but setCategoryName leaves the title unset.
        if (intent.hasExtra("catName")) {
            val index = categoryList.indexOfFirst { it.name == intent.getStringExtra("catName") }
            currentlySelectedCategory = index
        }
        mAdapter = TabbedCategoriesAdapter(supportFragmentManager, categoryList)
        binding.viewPager.adapter = mAdapter
        val indicator: ScrollingPagerIndicator = binding.indicator
        indicator.attachToPager(binding.viewPager)
        // setOnPageChangeListener replaces any earlier listener; only onPageSelected does work,
        // keeping the selection and title in step with swipes.
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentlySelectedCategory = position
                setCategoryName()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })


        // LiveData observers run on the main thread, where runOnUiThread runs the block at once.
        // Setting currentItem fires onPageSelected only if the page changes, so setCategoryName is
        // also called directly.
        runOnUiThread {
            binding.viewPager.currentItem = currentlySelectedCategory
            setCategoryName()

        }
    }

    private fun setCategoryName() {
        if (currentlySelectedCategory >= 0 && currentlySelectedCategory < categoryList.size) {
            val model = categoryList[currentlySelectedCategory]
            binding.categoryName.apply {

                text = model.displayName
            }
        }
    }

    /**
     * Registered during construction, as the Activity Result API requires before the activity
     * starts. The callback reads first as a source file path and second as the destination Uri; a
     * null Uri does nothing.
     */
    private val fileSaver =
        registerForActivityResult(CreateDocumentContract()) {
            if (it.second != null) {
                val uri = it.second!!
                try {
                    val file = File(it.first)
                    // readBytes loads the whole file into memory; use closes the stream even if
                    // the write throws.
                    val os: OutputStream? = contentResolver?.openOutputStream(uri)
                    os?.use { stream ->
                        stream.write(
                            file.readBytes()
                        )
                        stream.flush()
                    }
                    val snackbar = Snackbar.make(
                        binding.root, "Saving Successful!",
                        Snackbar.LENGTH_LONG
                    ).setAction("Open folder") {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            // Asks another app to show the document's location; when no app can
                            // handle it, the exception is caught and a toast is shown.
                            intent.setDataAndType(uri, "vnd.android.document/directory")
                            startActivity(intent)
                        } catch (e: Exception) {
                            print(e.localizedMessage)
                            showToast("Failed to open")
                        }
                    }.setActionTextColor(Color.WHITE)
                    val sbView = snackbar.view
                    val textView = sbView.findViewById<TextView>(R.id.snackbar_text)
                    // Greys the snackbar background and turns its text white to match the white
                    // action text.
                    sbView.backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor("#696969"))
                    textView.setTextColor(Color.WHITE)
                    snackbar.show()
                } catch (e: Exception) {
                    showToast("Something went wrong...")
                }
            }
        }

    /**
     * data is the template number inside the category; it becomes the model's string id. The third
     * argument is true only for non-premium users above the free count, e.g. freeCount 5 and data
     * 6 gives true, while data 5 gives false.
     */
    override fun sendData(data: Int, modelToSend: CategoryModel) {
        val model = CategoryTemplatedModel(HomeFragment.currentTab, modelToSend.name, data.toString())
        TemplateUtils.loadTemplate(
            this,
            model,
            data > Constants.freeCount && !Constants.isPremiumUser,
            object : TemplateUtils.TemplateListener {
                override fun onCompletion(path: String) {
                    try {
                        // launch can throw, for example when no app handles document creation, so
                        // failures become a toast instead of a crash.
                        fileSaver.launch(Pair(modelToSend.displayName, path))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast(getString(R.string.something_went_wrong))
                    }
                }
            })
    }

    private fun showPremiumActivity() {
        // Slides the premium screen in from the bottom, with no exit animation for this activity.
        startActivity(premiumIntent)
        overridePendingTransition(R.anim.slide_in_to_top, 0)
    }

    /**
     * On Android 11 (R) and later this checks all-files access; on older versions it checks the
     * runtime WRITE_EXTERNAL_STORAGE grant.
     */
    private fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            val result =
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            result == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * On Android 11 and later this opens this app's all-files-access settings page with request
     * code 1313; on older versions it asks for read and write storage permissions with request
     * code 1212.
     */
    private fun askPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                intent.action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
            }
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivityForResult(intent, 1313)
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 1212
            )
        }
    }
}
