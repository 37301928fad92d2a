/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config is not
 * served from Maven Central): a remote-config stand-in that lets the app's code run; no real
 * service is reached. Its server is a settings file on this machine: fetchAndActivate activates
 * the values of the running application's SharedPreferences "remote_config", which tests and a
 * user can set. Settings are kept in memory.
 */
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private var configSettings = FirebaseRemoteConfigSettings.Builder().build()

    private var activated: Map<String, *> = emptyMap<String, Any?>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    /** Activates the values of "remote_config"; completes with true when they differ from the active ones. */
    fun fetchAndActivate(): Task<Boolean> {
        val application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        val fetched = HashMap(application.getSharedPreferences("remote_config", Context.MODE_PRIVATE).all)
        val changed = fetched != activated
        activated = fetched
        return Tasks.forResult(changed)
    }

    /** The active value of [key]: true for a boolean true or the text "true", else false. */
    fun getBoolean(key: String): Boolean = activated[key].toString().toBoolean()

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
