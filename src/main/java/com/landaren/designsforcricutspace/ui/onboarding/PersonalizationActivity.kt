/*
 * Lets the user pick SVG categories as tags, saves the choice, marks onboarding as finished and
 * opens MainActivity. Category names come from HomeViewModel's SVG LiveData. Each emission
 * refreshes svgCategoryList, replaces the tags and hides the progress bar. Selection lives in the
 * TagView's selectedTagViewPositions. The continue button turns those positions into a
 * comma-separated string for LocalStorage, while skip stores an empty string.
 */
package com.landaren.designsforcricutspace.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.landaren.designsforcricutspace.MainActivity
import com.landaren.designsforcricutspace.R
import com.landaren.designsforcricutspace.databinding.ActivityPersonalizationBinding
import com.landaren.designsforcricutspace.extensions.update
import com.landaren.designsforcricutspace.helpers.LocalStorage
import com.landaren.designsforcricutspace.helpers.tagView.TagView
import com.landaren.designsforcricutspace.ui.home.model.CategoryModel
import com.landaren.designsforcricutspace.ui.home.vm.HomeViewModel
import com.landaren.designsforcricutspace.ui.onboarding.presentation.PersonalizeCategoriesAdapter

class PersonalizationActivity : AppCompatActivity() {

    lateinit var binding: ActivityPersonalizationBinding
    lateinit var personalizeCategoriesAdapter: PersonalizeCategoriesAdapter
    private var svgCategoryList = mutableListOf<CategoryModel>()
    /**
     * Lazy, so LocalStorage receives the Activity only when first used, on continue or skip.
     */
    val localStorage by lazy { LocalStorage( this ) }

    override fun onCreate( savedInstanceState: Bundle?) {

        super.onCreate( savedInstanceState )
        binding = ActivityPersonalizationBinding.inflate( LayoutInflater.from( this ) )
        setContentView( binding.root )

        initViews()
    }

    private fun initViews() {

       // The ViewModel is scoped to this activity, so its LiveData and listeners belong to this
       // screen alone.
       val homeViewModel = ViewModelProvider( this ).get( HomeViewModel::class.java )

        homeViewModel.getSvgs().observe(this ) { svgCategories ->
            svgCategoryList.update( svgCategories )

            val categoryNames = mutableListOf<String>()
            svgCategoryList.forEach {
                categoryNames.add( it.name )
            }

            // Tag positions follow the order of svgCategoryList, and the continue button maps
            // those positions back to text through getTagText.
            binding.tagView.setTags( categoryNames )
            binding.progressBar.visibility = View.GONE
        }

        binding.tagView.setTagTextColor(resources.getColor( R.color.black ) )
        binding.tagView.setOnTagClickListener(object : TagView.OnTagClickListener{
            override fun onTagClick(position: Int, text: String) {

                val tag = binding.tagView.getTagView( position )
                tag.tagSelectedBackgroundColor = resources.getColor( R.color.primaryColor )
                tag.tagBorderColor = resources.getColor( R.color.primaryColor )

                // When the position is already in the selection, it is removed from the list and
                // its text turns black before toggleSelectTagView runs. Otherwise the text turns
                // white.
                if( binding.tagView.selectedTagViewPositions.contains( position ) ) {
                    binding.tagView.selectedTagViewPositions.remove( position )
                    tag.setTagTextColor(resources.getColor( R.color.black ) )
                } else
                    tag.setTagTextColor(resources.getColor( R.color.white ) )

                binding.tagView.toggleSelectTagView( position )
                // Asks the tag view to redraw with its new colours.
                tag.postInvalidate()
            }

            override fun onSelectedTagDrag(position: Int, text: String?) {

            }

            override fun onTagLongClick(position: Int, text: String?) {

            }

            override fun onTagCrossClick(position: Int) {

            }
        })

        binding.continueBtn.setOnClickListener {
            // Text is joined in the order of selectedTagViewPositions. For example, tags "Vinyl"
            // and "Mugs" give "Vinyl,Mugs", while no selection leaves the string empty, the same
            // value skip stores.
            var categories = ""
           binding.tagView.selectedTagViewPositions.forEach {
                if( categories.isEmpty() )
                    categories = binding.tagView.getTagText( it )
                else
                    categories +=","+binding.tagView.getTagText( it )
            }
            localStorage.storePersonalizedCategories( categories )
            // Both exits mark onboarding done before starting MainActivity, and finish() removes
            // this screen from the back stack.
            localStorage.setOnboardingDone()
            startActivity( Intent(this, MainActivity::class.java) )
            finish()
        }

        binding.skipText.setOnClickListener {

            localStorage.storePersonalizedCategories( "" )
            localStorage.setOnboardingDone()
            startActivity( Intent(this, MainActivity::class.java) )
            finish()
        }
    }

    companion object {
        var selectedCategoryItemsList = arrayListOf<String>()
    }
}
