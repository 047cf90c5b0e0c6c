/*
 * Turns a Firebase Realtime Database query into LiveData holding a list of CategoryModel. The
 * query listener is attached only while observers are active and detached when none remain, and
 * each snapshot rebuilds the whole list from the query's direct children.
 */
package com.landaren.designsforcricutspace.ui.home.vm

import androidx.lifecycle.LiveData
import com.landaren.designsforcricutspace.ui.home.model.CategoryModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener

class CategoryLiveData(private val query: Query) : LiveData<List<CategoryModel>>() {

    /**
     * A single listener instance is kept so that removeEventListener detaches the exact object
     * that addValueEventListener attached.
     */
    private val listener = MyValueEventListener()
    override fun onActive() {

        query.addValueEventListener(listener)
    }

    override fun onInactive() {

        query.removeEventListener(listener)
    }

    private inner class MyValueEventListener : ValueEventListener {

        override fun onDataChange(snapshot: DataSnapshot) {

            val modelList = ArrayList<CategoryModel>()
            for (childSnapshot in snapshot.children) {
                // A child that cannot be mapped to CategoryModel is printed and skipped, and a
                // null mapping is dropped, so one bad entry leaves the rest of the list intact.
                try {
                    val model = childSnapshot.getValue(CategoryModel::class.java)
                    if (model != null) {
                        modelList.add(model)
                    }
                } catch (e: Exception) {
                    println(e.localizedMessage)
                }
            }
            value = modelList
        }

        override fun onCancelled(error: DatabaseError) {
        }
    }
}
