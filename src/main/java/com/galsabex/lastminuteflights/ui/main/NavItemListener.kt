package com.galsabex.lastminuteflights.ui.main

import android.view.MenuItem
import com.galsabex.lastminuteflights.R
import com.google.android.material.navigation.NavigationBarView

/** The bottom navigation's listener: an item selects its page of the pager (page_1 is page 0). */
class NavItemListener(private val activity: MainActivity) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val page = when (item.itemId) {
            R.id.page_1 -> 0
            R.id.page_2 -> 1
            R.id.page_3 -> 2
            else -> return false
        }
        activity.binding.pager.setCurrentItem(page, false)
        return true
    }
}
