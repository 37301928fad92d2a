package com.galsabex.lastminuteflights.base

import app.di.ComponentApplication
import prefs.Preferences

/**
 * The application: ComponentApplication builds its components and sets [preferences] on create.
 */
class BaseApp : ComponentApplication() {
    lateinit var preferences: Preferences

    companion object {
        const val stable = 0
    }
}
