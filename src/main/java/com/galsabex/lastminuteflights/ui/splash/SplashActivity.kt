package com.galsabex.lastminuteflights.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.galsabex.lastminuteflights.R
import com.galsabex.lastminuteflights.ui.main.MainActivity
import base.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity(7) {

    private companion object {
        const val INITIAL_STATE = 0
    }

    private lateinit var auth: FirebaseAuth


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
        setContentView(R.layout.activity_splash)

        auth = Firebase.auth

        // Waits 2000 ms on the main thread before checking sign-in, so the splash layout stays
        // visible at least that long; a splash destroyed before then checks nothing.
        lifecycleScope.launch {
            delay(2000)
            signInIfNeeded()
        }
    }

    private fun signInIfNeeded() {
        // A user who is already signed in goes straight to MainActivity, and the splash is
        // finished so Back does not return to it.
        if (auth.currentUser != null) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            // Because the listener is bound to this activity, it is dropped when the activity
            // stops. openMainActivity runs whether anonymous sign-in succeeds or fails.
            auth.signInAnonymously().addOnCompleteListener(this) {
                openMainActivity()
            }
        }
    }
}
