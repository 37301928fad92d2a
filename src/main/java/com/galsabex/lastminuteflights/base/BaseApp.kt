package com.galsabex.lastminuteflights.base

import app.di.AppSetIdFetcher
import app.di.ComponentApplication
import app.di.PushHandler
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallations
import com.onesignal.OneSignal
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import prefs.Preferences

/**
 * The application: ComponentApplication builds its components and sets [preferences] on create;
 * then push (OneSignal, app id from the "onesignal_app_id" setting) with its opened handler, the
 * analytics pseudo id, the Firebase installation id (on the Firebase project of the settings
 * "firebase_app_id", "firebase_api_key", "firebase_project_id") and the app-set id are registered.
 */
class BaseApp : ComponentApplication() {
    lateinit var preferences: Preferences

    @Suppress("UNCHECKED_CAST")
    override fun onCreate() {
        super.onCreate()
        OneSignal.initWithContext(this)
        OneSignal.setAppId(preferences.sharedPreferences.getString("onesignal_app_id", "") ?: "")
        OneSignal.setNotificationOpenedHandler(PushHandler(this, 0))
        FirebaseAnalytics.getInstance(this).appInstanceId.addOnCompleteListener(PushHandler(this, 1) as OnCompleteListener<String>)
        val settings = preferences.sharedPreferences
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this, FirebaseOptions.Builder()
            .setApplicationId(settings.getString("firebase_app_id", "1:0:android:0")!!)
            .setApiKey(settings.getString("firebase_api_key", "Alocal-firebase-project-placeholder-key")!!)
            .setProjectId(settings.getString("firebase_project_id", "local")!!).build())
        FirebaseInstallations.getInstance().id.addOnCompleteListener(PushHandler(this, 0) as OnCompleteListener<String>)
        MainScope().launch { AppSetIdFetcher(this@BaseApp).fetch() }
    }

    companion object {
        const val stable = 0
    }
}
