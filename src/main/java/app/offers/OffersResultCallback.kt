/*
 * Routes a network result to a job by request type. Each job runs on the main dispatcher inside
 * the view model's scope. For type 0, success loads compare items and an error clears the compare
 * offers. For any other type, success and error go to the session jobs.
 */
package app.offers

import com.galsabex.lastminuteflights.network.ResultCallback
import com.galsabex.lastminuteflights.ui.offers.OffersViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// type 0 handles the compare list request, any other type an analytics event
class OffersResultCallback(
    private val viewModel: OffersViewModel,
    private val type: Int
) : ResultCallback<Any?> {
    /**
     * Only the error message is passed on, and it goes to the job that matches the request type.
     */
    override fun onError(errorCode: Int, errorMessage: String) {
        when (type) {
            0 -> viewModel.getScope().launch(Dispatchers.Main, block = body(ClearCompareOffersJob(
                    errorMessage,
                    viewModel,
                    null
                )))
            else -> viewModel.getScope().launch(Dispatchers.Main, block = body(StartSessionJob(null, errorMessage)))
        }
    }

    /**
     * The response is passed on unchanged as Any?, so the job has to interpret its shape.
     */
    override fun onSuccess(objResponse: Any?) {
        when (type) {
            0 -> {
                viewModel.getScope().launch(Dispatchers.Main, block = body(LoadCompareItemsJob(
                        objResponse,
                        viewModel,
                        null
                    )))
            }

            else -> {
                viewModel.getScope().launch(Dispatchers.Main, block = body(StartSessionLogJob(objResponse, null)))
            }
        }
    }

    // The jobs are the compiled bodies of suspend CoroutineScope.() -> Unit blocks.
    @Suppress("UNCHECKED_CAST")
    private fun body(job: Any) = job as suspend CoroutineScope.() -> Unit
}
