/*
 * Shows one category's templates in a two-column grid and reports taps to the host activity.
 * newInstance stores the CategoryModel in the arguments bundle, and onCreate reads it back.
 * onCreateView then builds an ordered list of template indices and gives it, with the model, to a
 * TabbedTemplatesAdapter. Taps go through mSendDataInterface, which onAttach sets only when the
 * activity implements SendDataInterface.
 */
package com.landaren.designsforcricutspace.ui.categories

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.landaren.designsforcricutspace.databinding.FragmentTabbedTemplatesBinding
import com.landaren.designsforcricutspace.helpers.Constants
import com.landaren.designsforcricutspace.ui.categories.adapters.TabbedTemplatesAdapter
import com.landaren.designsforcricutspace.ui.home.model.CategoryModel

@SuppressLint("UseCompatLoadingForDrawables")
class TabbedTemplatesFragment : Fragment() {
    lateinit var binding : FragmentTabbedTemplatesBinding

    var categoryModel: CategoryModel? = null
    var mSendDataInterface : SendDataInterface? = null

    interface SendDataInterface {
        /**
         * Receives the 1-based template number from the adapter, plus this fragment's category.
         */
        fun sendData(data: Int, modelToSend : CategoryModel)
    }

    companion object {
        @JvmStatic
        fun newInstance(categoryModel: CategoryModel) =
            TabbedTemplatesFragment().apply {
                arguments = Bundle().apply {
                    // The key "model" must match the one read in onCreate.
                    putSerializable("model",categoryModel)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // onCreate runs before onCreateView, so categoryModel is already set when initViews
            // dereferences it.
            categoryModel = it.getSerializable("model") as CategoryModel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTabbedTemplatesBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    private fun initViews() {
        val adapter = TabbedTemplatesAdapter {
            mSendDataInterface!!.sendData(it, categoryModel!!)
        }
        // Free templates keep their order, premium ones are shuffled after them
        val list = ArrayList<Int>()
        // With freeCount 4 and count 10, finalList starts 0,1,2,3 and then holds 4 to 9 in random
        // order, for example 0,1,2,3,7,4,9,5,8,6.
        for (pos in 0 until Constants.freeCount)
            list.add(pos)
        val allPremTemplatesList = ArrayList<Int>()
        // This range is empty when count is not above freeCount, so only free indices are added.
        for (pos in Constants.freeCount until (categoryModel!!.count.toInt()))
            allPremTemplatesList.add(pos)
        // The shuffle runs on every onCreateView, so premium order changes whenever the view is
        // recreated.
        allPremTemplatesList.shuffle()
        val finalList = ArrayList<Int>()
        finalList.addAll(list)
        finalList.addAll(allPremTemplatesList)
        adapter.itemsList = finalList
        adapter.model = categoryModel!!
        binding.templatesRecycler.layoutManager = GridLayoutManager(context,2)
        binding.templatesRecycler.adapter = adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = context as Activity
        try {
            // ClassCastException is a RuntimeException, so an activity without SendDataInterface
            // leaves mSendDataInterface null instead of crashing here.
            mSendDataInterface = activity as SendDataInterface
        }catch (ignored:RuntimeException){}
    }
}
