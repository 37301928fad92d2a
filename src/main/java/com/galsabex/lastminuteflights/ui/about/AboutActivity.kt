/*
 * Shows the about screen through data binding. Its text is the localized version label followed by
 * a fixed suffix, and tapping the image closes the screen.
 */
package com.galsabex.lastminuteflights.ui.about

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.galsabex.lastminuteflights.R
import app.databinding.ImageTextBinding as ActivityAboutBinding

class AboutActivity :
    BaseActivity() {
    companion object {
        const val DEFAULT_INT = 0
    }

    private lateinit var binding: ActivityAboutBinding
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_about
        )
        // The lifecycle owner lets LiveData expressions in the layout update while this activity
        // is active.
        binding.lifecycleOwner = this
        binding.image.setOnClickListener { finish() }
        val version: String =
            getString(R.string.version) + ": 2.0.1"
        binding.text.setText(version)
    }
}
