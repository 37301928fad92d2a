package app.offers

import com.galsabex.lastminuteflights.network.ResultCallback
import com.galsabex.lastminuteflights.ui.offers.OffersViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// type 0 handles the compare list request, any other type an analytics event
class OffersResultCallback(
    private val viewModel: OffersViewModel,
    private val type: Int
) : ResultCallback<Any?> {
    /**
     * Both branches move to the main dispatcher before running a job. A type 0 failure clears the
     * compare offers.
     */
    override fun onError(errorCode: Int, errorMessage: String) {
        when (type) {
            0 -> viewModel.getScope().launch(Dispatchers.Main) {
                ClearCompareOffersJob(
                    errorMessage,
                    viewModel
                )
            }
            else -> viewModel.getScope().launch(Dispatchers.Main) { StartSessionJob(null, errorMessage) }
        }
    }

    /**
     * A type 0 reply fills the compare list. Any other type only logs the session response.
     */
    override fun onSuccess(objResponse: Any?) {
        when (type) {
            0 -> {
                viewModel.getScope().launch(Dispatchers.Main) {
                    LoadCompareItemsJob(
                        objResponse,
                        viewModel
                    )
                }
            }

            else -> {
                viewModel.getScope().launch(Dispatchers.Main) { StartSessionLogJob(objResponse) }
            }
        }
    }

}
