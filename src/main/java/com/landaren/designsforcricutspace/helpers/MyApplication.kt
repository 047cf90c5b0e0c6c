/*
 * Keeps a static handle to the running Application and turns on Firebase Realtime Database disk
 * persistence once at startup.
 */
package com.landaren.designsforcricutspace.helpers

import android.app.Application

import com.google.firebase.database.FirebaseDatabase

class MyApplication : Application() {

    companion object {
        lateinit var instance: MyApplication
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        FirebaseDatabase.getInstance().setPersistenceEnabled(true)

    }

}
