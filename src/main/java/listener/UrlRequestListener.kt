package listener

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import logging.AnalyticsLogger

/**
 * Logs how a logo request went; each of the three urls is the one its start, error and success
 * lines name.
 */
class UrlRequestListener(
    private val startUrl: String,
    private val errorUrl: String,
    private val successUrl: String
) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {
        AnalyticsLogger.log("svg start", startUrl)
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        AnalyticsLogger.logError("svg error", errorUrl, result.throwable)
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        AnalyticsLogger.log("svg loaded", successUrl)
    }
}
