/*
 * Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served from Maven
 * Central): a plain local sign-in that lets the app's code run; no real service is reached.
 * Anonymous sign-in always succeeds with a locally generated user id, kept in memory for the
 * process; currentUser is null until then.
 */
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.UUID

class FirebaseAuth private constructor() {

    var currentUser: FirebaseUser? = null
        private set

    /** Completes at once with the signed-in user; a user already signed in is kept. */
    fun signInAnonymously(): Task<FirebaseUser> {
        val user = currentUser ?: FirebaseUser(UUID.randomUUID().toString())
        currentUser = user
        val source = TaskCompletionSource<FirebaseUser>()
        source.setResult(user)
        return source.task
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
