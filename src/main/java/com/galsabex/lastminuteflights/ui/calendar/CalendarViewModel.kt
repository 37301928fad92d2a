/*
 * Holds the LiveData that CalendarActivity and its bound layout share. The activity observes dates
 * and initialDates and writes the two label values.
 */
package com.galsabex.lastminuteflights.ui.calendar

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galsabex.lastminuteflights.network.RetrofitRepository
import com.mixpanel.android.mpmetrics.MixpanelAPI
import dagger.hilt.android.lifecycle.HiltViewModel
import prefs.Preferences
import javax.inject.Inject

@HiltViewModel
class CalendarViewModel @Inject constructor(
    application: Application?,
    retrofitRepository: RetrofitRepository,
    preferences: Preferences,
    mixpanelAPI: MixpanelAPI
) : ViewModel() {
    /**
     * The mutable holder is private; observers get it through the read-only dates, and each
     * emission makes the activity redraw its labels.
     */
    private val _dates: MutableLiveData<Any> = MutableLiveData<Any>()
    val dates: LiveData<Any> = _dates
    /**
     * Both labels are written only by updateDateLabels. They are exposed through setViewModel, so
     * the layout can read them.
     */
    val startLabel: MutableLiveData<String?> = MutableLiveData<String?>()
    val endLabel: MutableLiveData<String?> = MutableLiveData<String?>()
    /**
     * Set by the binding's clicks: 1 from the close image, 2 from the confirm title.
     */
    val initialDates: MutableLiveData<Int> = MutableLiveData<Int>()
}
