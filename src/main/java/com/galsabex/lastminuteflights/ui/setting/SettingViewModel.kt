/*
 * Holds the selected position in LiveData for the settings screen, and positionState exposes that
 * same object. Cancelling the job in onCleared also cancels every coroutine started in the IO
 * scope.
 */
package com.galsabex.lastminuteflights.ui.setting

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galsabex.lastminuteflights.network.RetrofitRepository
import prefs.Preferences
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class SettingViewModel(
    application: Application,
    retrofitRepository: RetrofitRepository,
    preferences: Preferences,
    mixpanelAPI: MixpanelAPI
) :
    ViewModel() {

    private val job = Job()

    private val scope = CoroutineScope(job + Dispatchers.IO)

    private val mixpanel: MixpanelAPI = mixpanelAPI

    val position = MutableLiveData<Int>()

    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

    val positionState: MutableLiveData<Int> = position


    override fun onCleared() {
        job.cancel()
    }

    fun setPosition(pos: Int) {
        // setValue must run on the main thread, and observers receive the new value straight away.
        position.value = pos
    }


}
