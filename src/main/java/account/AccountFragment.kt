/*
 * Inflates the account tab's layout and binds it to a SettingViewModel scoped to this fragment.
 * Each row position that the view model emits is turned into either an activity launch or an
 * analytics entry.
 */
package account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.SettingFragmentBinding
import app.flights.ui.ComponentFragment
import com.galsabex.lastminuteflights.R
import com.galsabex.lastminuteflights.ui.about.AboutActivity
import com.galsabex.lastminuteflights.ui.currency.CurrencyActivity
import com.galsabex.lastminuteflights.ui.region.RegionActivity
import com.galsabex.lastminuteflights.ui.setting.SettingViewModel
import javax.inject.Inject
import logging.AnalyticsLogger
import prefs.Preferences

/**
 * The account tab: fragment_setting's rows post a position to SettingViewModel, and this tab acts
 * on each (1 settings, 2 feedback, 3 notification, 4 logout, 5 language, 6 country, 7
 * multi-currency). Rows with no screen in the app are only logged.
 */
class AccountFragment : ComponentFragment(2) {
    private lateinit var binding: SettingFragmentBinding

    @Inject
    lateinit var preferences: Preferences

    val viewModel: SettingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container is passed so layout params resolve, but attachToRoot is false because the
        // fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData used in the layout's expressions would not be
        // observed and the rows would not update.
        binding.setLifecycleOwner(this)
        // Observing with viewLifecycleOwner removes this observer when the view is destroyed, so a
        // recreated view does not stack a second handler. A null position falls to the else branch
        // and logs null; 5 and 6 both open RegionActivity.
        viewModel.position.observe(viewLifecycleOwner) { position: Int? ->
            when (position) {
                1 -> startActivity(Intent(requireActivity(), AboutActivity::class.java))
                5, 6 -> startActivity(Intent(requireActivity(), RegionActivity::class.java))
                7 -> startActivity(Intent(requireActivity(), CurrencyActivity::class.java))
                else -> AnalyticsLogger.log("account row", position)
            }
        }
        // The binding's root is the inflated fragment_setting view that the fragment shows.
        return binding.getRoot()
    }
}
