/*
 * Shows a searchable list of currencies from CurrencyViewModel and closes once a currency is
 * picked or the close image is tapped. Each keystroke in the search field goes to filterCountries.
 * Both the full and the filtered LiveData lists are pushed into the same SelectionAdapter, so the
 * list shows whichever emitted last. A picked currency arrives through onCurrencyChanged, which
 * logs the change before leaving the screen.
 */
package com.galsabex.lastminuteflights.ui.currency

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.galsabex.lastminuteflights.R
import com.galsabex.lastminuteflights.model.AdsData
import com.galsabex.lastminuteflights.model.CompareToItemsItem
import com.galsabex.lastminuteflights.model.CountryModel
import app.databinding.CurrencyListBinding
import prefs.Preferences
import javax.inject.Inject
import base.BaseActivity
import app.ui.SelectionAdapter
import region.RegionCallback

class CurrencyActivity() : BaseActivity(1), RegionCallback {

    private val viewModel: CurrencyViewModel by viewModels()
    private lateinit var binding: CurrencyListBinding
    private lateinit var adapter: SelectionAdapter
    @Inject
    lateinit var preferences: Preferences
    companion object {
        val initialValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_currency)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        val searchEditText = binding.search
        // The adapter receives this activity and the injected preferences, so preferences must
        // already be injected when onCreate runs, or the lateinit read throws.
        adapter = SelectionAdapter(this,preferences,0)
        binding.list.adapter = adapter
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No implementation needed
            }

            // Filtering runs on every change rather than after editing ends. An emptied field
            // sends the query "", which matches every country that has a currency code.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.filterCountries(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                // No implementation needed
            }
        }
        viewModel.countries.observe(this, Observer {
            adapter.setItems(it)
        })
        viewModel.filteredCountries.observe(this, Observer {
            adapter.setItems(it)
        })
        searchEditText.addTextChangedListener(textWatcher)
        // The close image posts to countriesSource: it closes the screen.
        viewModel.countriesSource.observe(this, Observer { onBackPressed() })

    }



    override fun onCountrySelected(country: CountryModel) {



    }

    override fun onCurrencyChanged(country: CountryModel?, oldCountry: CountryModel?) {
        // Tracking runs before onBackPressed so the old and new codes are logged even though the
        // screen then closes.
        viewModel.trackEvent(country, oldCountry)
        onBackPressed()

    }

    override fun onCompareItemClicked(country: CompareToItemsItem?) {
    }

    override fun onAdClicked(adsData: AdsData?) {
    }

}
