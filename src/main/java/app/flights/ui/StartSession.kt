/*
 * Starts an analytics session for the given event. It tags and initialises the analytics logger,
 * then asks a new AuthRepository built from the view model's application to start the session. The
 * result goes to a HomeAdsResultCallback of kind 4.
 */
package app.flights.ui

import app.user.model.AnalyticsEvent
import logging.AnalyticsHolder
import logging.AnalyticsLogger
import app.user.repository.AuthRepository
import com.google.gson.Gson
import com.galsabex.lastminuteflights.ui.homefragment.HomeViewModel

    suspend fun startSession(sessionData: AnalyticsEvent, viewModel: HomeViewModel) {

    val requestJson = Gson().toJson(sessionData)
    AnalyticsHolder.logger.tag("START_SESSION")
    AnalyticsLogger.init()

    val authRepository = AuthRepository(viewModel.application)

    authRepository.startSession(sessionData, HomeAdsResultCallback(viewModel, 4))
}
