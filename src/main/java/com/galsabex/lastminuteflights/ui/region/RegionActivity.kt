/*
 * Lets the user pick a country from the regions in kayak_countries.json, search countries by name,
 * and then sets the app language from the matching region. Of the view model's three lists, all
 * countries and search results go to the adapter. The region list is kept in regions for the
 * lookup in onCountrySelected, and it sets a default language from the device country when no
 * country is saved yet. Picking a country either shows a language chooser or saves the language
 * and country, then restarts MainActivity. Until a country is saved, back and close do not leave
 * the screen.
 */
package com.galsabex.lastminuteflights.ui.region

import app.ui.SelectionAdapter
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galsabex.lastminuteflights.R
import com.galsabex.lastminuteflights.model.AdsData
import com.galsabex.lastminuteflights.model.CompareToItemsItem
import com.galsabex.lastminuteflights.model.CountryModel
import com.galsabex.lastminuteflights.model.LanguageModel
import com.galsabex.lastminuteflights.model.RegionModel
import com.galsabex.lastminuteflights.ui.main.MainActivity
import app.databinding.RegionFragmentBinding
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.util.Locale
import locale.LocaleHelper
import prefs.AppPreferences
import prefs.Preferences
import region.RegionCallback
import region.RegionLanguageListener

class RegionActivity: BaseActivity(6), RegionCallback {

    companion object {
        /**
         * Index into a region's supportedLanguages that gives the default language when no country
         * is saved yet.
         */
        const val DEFAULT_FLAG = 0
    }

    val viewModel: RegionViewModel by viewModels()
    /**
     * Filled by the filteredRegions observer; while it is still empty, onCountrySelected finds no
     * region and falls back to en.
     */
    private var regions: List<RegionModel> = arrayListOf()
    private lateinit var binding: RegionFragmentBinding
    private lateinit var regionAdapter: SelectionAdapter
    private var dialogBuilder: MaterialAlertDialogBuilder? = null
    lateinit var preferences: Preferences
    override fun onCurrencyChanged(country: CountryModel?, oldCountry: CountryModel?) {}
    override fun onCompareItemClicked(data: CompareToItemsItem?) {}
    override fun onCountrySelected(country: CountryModel) {
        val putSP = (preferences as AppPreferences)

        putSP.getSelectedCountry()
        val countryCode = country.countryCode?.lowercase() ?: "us"
        var appLanguageCode = "en"
        var appLanguage: String

        // Regions are matched by country code, ignoring case, and a country without a code is
        // compared as us.
        val list = regions.filter { cm -> cm.countryCode?.lowercase() == countryCode }

        if (list.isNotEmpty()) {
            val supportedLangCodes: List<String> = list.first().supportedLanguages ?: emptyList()
            val supportedLanguages = mutableListOf<LanguageModel>()
            try {
                val tempLang: String? = try {
                    val `is`: InputStream = assets.open("languages.json")
                    val size = `is`.available()
                    val buffer = ByteArray(size)
                    `is`.read(buffer)
                    `is`.close()
                    String(buffer, Charset.forName("UTF-8"))
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    null
                }
                val languageList: List<LanguageModel> =
                    Gson().fromJson(tempLang, object : TypeToken<List<LanguageModel>>() {}.type)
                // Keeps the region's code order; a code absent from languages.json adds nothing,
                // so supportedLanguages can be shorter than supportedLangCodes.
                supportedLangCodes.forEach { langCode ->
                    supportedLanguages.addAll(languageList.filter { cm -> cm.language_code == langCode })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Several codes, for example en and it, show a chooser whose listener gets the
            // languages, this callback and the country. The call then returns, so nothing is
            // saved, tracked or restarted here.
            if (supportedLangCodes.size > 1) {
                val alertLanguages = supportedLanguages.map { it.language }.toTypedArray()
                val builder = dialogBuilder
                if (builder != null) {
                    builder.setTitle(getString(R.string.app_lang))
                    builder.setItems(
                        alertLanguages,
                        RegionLanguageListener(
                            languages = supportedLanguages,
                            regionCallback = this@RegionActivity,
                            countryModel = country
                        )
                    )
                    builder.create().show()
                }
                return
            } else {
                // A single code with a known language, for example de, sets and saves that
                // language; no code or an unknown one falls back to en.
                if(supportedLangCodes.isNotEmpty() && supportedLanguages.isNotEmpty()){
                    appLanguageCode =
                        supportedLanguages.firstOrNull()?.language_code ?: appLanguageCode
                    appLanguage = supportedLanguages.firstOrNull()?.language_code ?: appLanguageCode

                    LocaleHelper.setLocale(this, Locale(appLanguage))
                    putSP.setLanguage(appLanguageCode)
                }else{
                    LocaleHelper.setLocale(this, Locale(appLanguageCode))
                    putSP.setLanguage(appLanguageCode)
                }
            }
        } else {
            // With no matching region the locale becomes en, but no language is saved.
            LocaleHelper.setLocale(this, Locale(appLanguageCode))
        }

        // The saved country is read before saveSelectedCountry overwrites it, so the event records
        // the previous country.
        viewModel.trackRegionChange(country, putSP.getSelectedCountry())
        putSP.saveSelectedCountry(country)
        regionAdapter.notifyDataSetChanged()
        SessionState.regionChanged = true
        // If MainActivity is already in the task, CLEAR_TOP removes the activities above it, and
        // finish closes this screen either way.
        startActivity(Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        })
        finish()
    }
    override fun onAdClicked(data: AdsData?) {}

    override fun onBackPressed() {
        // Leaving is allowed only once a country is saved; otherwise a toast asks for a region.
        val saved = (preferences as AppPreferences).getSelectedCountry()
        if (saved == null) Toast.makeText(this, getString(R.string.select_region), Toast.LENGTH_SHORT).show() else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_region
        )

        binding.setRegionViewModel(viewModel)
        binding.lifecycleOwner = this
        // Created here so that onCountrySelected has a builder; while it is null, a multi-language
        // pick shows nothing and returns.
        dialogBuilder = MaterialAlertDialogBuilder(this)
        regionAdapter = SelectionAdapter(this, preferences, 2)
        binding.regionList.adapter = regionAdapter

        viewModel.regions.observe(this) {
            regionAdapter.setItems(it.toMutableList() as ArrayList<CountryModel>)
            regionAdapter.notifyDataSetChanged()
        }



        viewModel.filteredRegions.observe(this) {
            regions = it
            val regionFromPrefs = (preferences as AppPreferences).getSelectedCountry()

            // Only when no country is saved: the device country, or it when unknown, selects every
            // region that lists it. The language is set to that region's first supported language
            // or en, and when several regions list the country the last one wins.
            if (regionFromPrefs == null) {
                val countryCode  = Utils.getCountryCode(this)?.lowercase() ?: "it"
                it.forEach { region ->
                    region.countries?.forEach { model ->
                        if (model.countryCode?.lowercase() == countryCode.lowercase()) {
                            try {
                                (preferences as AppPreferences).setLanguage(region.supportedLanguages?.getOrNull(
                                    DEFAULT_FLAG
                                ) ?: "en")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }



        viewModel.searchResults.observe(this) {
            // Search results replace the full list in the adapter.
            regionAdapter.setItems(it.toMutableList() as ArrayList<CountryModel>)
            regionAdapter.notifyDataSetChanged()
        }

        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke against the view model's full country list.
                viewModel.filterRegions(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.searchField.requestFocus()
        // The close image posts to clickEvent: it closes the screen as back does.
        viewModel.clickEvent.observe(this) { onBackPressed() }

    }



}
