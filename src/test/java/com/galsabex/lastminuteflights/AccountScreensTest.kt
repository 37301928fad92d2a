/*
 * Robolectric tests that launch CurrencyActivity and RegionActivity directly and check what each
 * screen saves through AppPreferences and what it starts or finishes. setUp points the app at
 * TestServer and writes four countries into the "shared_pref" file. It also resets the static
 * SessionState.regionChanged flag. The helpers rows, clickRow and type drive each screen's
 * RecyclerView and its search field. They idle the main looper after every step so that list
 * updates and click handlers have run before a test asserts. Each test builds a fresh activity,
 * and some also store a selected country first to set up the case they check.
 */
package com.galsabex.lastminuteflights

import android.content.Context
import android.graphics.Rect
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.ui.SelectionAdapter
import com.galsabex.lastminuteflights.model.CountryModel
import com.galsabex.lastminuteflights.ui.currency.CurrencyActivity
import com.galsabex.lastminuteflights.ui.main.MainActivity
import com.galsabex.lastminuteflights.ui.region.RegionActivity
import com.galsabex.lastminuteflights.ui.region.SessionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import prefs.AppPreferences

/** The currency and region pickers of the account tab, launched directly. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AccountScreensTest {
    /**
     * Reads the same "shared_pref" file the screens write to, so assertions see exactly what a
     * click saved.
     */
    private lateinit var prefs: AppPreferences

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        TestServer.useIn(app)
        val shared = app.getSharedPreferences("shared_pref", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the country list is in place before any activity built
        // afterwards reads it.
        shared.edit().putString("countries", """[
            {"countryCode":"US","country":"United States","currency":"US Dollar","currencyCode":"USD"},
            {"countryCode":"GB","country":"United Kingdom","currency":"Pound Sterling","currencyCode":"GBP"},
            {"countryCode":"DE","country":"Germany","currency":"Euro","currencyCode":"EUR"},
            {"countryCode":"FR","country":"France","currency":"Euro","currencyCode":"EUR"}]""").commit()
        prefs = AppPreferences(shared)
        // SessionState.regionChanged is static and outlives a test, so it is cleared here;
        // otherwise the region test's assertTrue could pass because of an earlier test.
        SessionState.regionChanged = false
    }

    /**
     * Idles first so that an adapter update still queued, for example from filtering, has reached
     * the adapter before its items are read; the cast fails if the list uses another adapter.
     */
    private fun rows(list: RecyclerView): List<*> {
        ShadowLooper.idleMainLooper()
        return (list.adapter as SelectionAdapter).items
    }

    private fun clickRow(list: RecyclerView, position: Int) {
        // Scrolling first makes RecyclerView bind a holder for the row;
        // findViewHolderForAdapterPosition returns null for an unbound row and the !! would throw.
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs whatever the row's click handler posted (saving, finishing, dialogs) before the
        // caller asserts.
        ShadowLooper.idleMainLooper()
    }

    private fun type(activity: android.app.Activity, text: String) {
        // textView58 is the search field on both screens; the idle lets the filtered list reach
        // the adapter.
        activity.findViewById<EditText>(R.id.textView58).setText(text)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun pickingCurrencySavesItAndListShowsItChecked() {
        // The saved country is US with USD, so the test can tell a currency-only change from a
        // country change.
        prefs.put("country", """{"countryCode":"US","country":"United States","currency":"US Dollar","currencyCode":"USD"}""")
        val activity = Robolectric.buildActivity(CurrencyActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.cashrecycler)
        // indexOfFirst gives -1 if no row has GBP, which would make clickRow fail on the null
        // holder.
        val gbp = rows(list).indexOfFirst { (it as CountryModel).currencyCode == "GBP" }
        clickRow(list, gbp)

        // After the click, the currency code is GBP while the country code is still US, so picking
        // a currency replaces only the currency.
        assertEquals("GBP", prefs.getSelectedCountry()!!.currencyCode)
        assertEquals("US", prefs.getSelectedCountry()!!.countryCode)
        assertTrue(activity.isFinishing)

        // A second instance reads the saved choice back; the same index gbp is reused, which holds
        // only if the row order is the same on both launches.
        val again = Robolectric.buildActivity(CurrencyActivity::class.java).setup().get()
        val list2 = again.findViewById<RecyclerView>(R.id.cashrecycler)
        rows(list2)
        val row = list2.findViewHolderForAdapterPosition(gbp)!!.itemView
        // createdFromResId gives the drawable resource the row icon was set from, so this checks
        // that the GBP row shows checked_icon.
        assertEquals(R.drawable.checked_icon, shadowOf(row.findViewById<ImageView>(R.id.imageView26).drawable).createdFromResId)
    }

    @Test
    fun closeImageClosesEachScreenAndRegionOnlyOnceACountryIsSaved() {
        // No country is stored in this test, yet the currency screen closes at once.
        val currency = Robolectric.buildActivity(CurrencyActivity::class.java).setup().get()
        currency.findViewById<ImageView>(R.id.backImage).performClick()
        assertTrue(currency.isFinishing)

        val region = Robolectric.buildActivity(RegionActivity::class.java).setup().get()
        region.findViewById<ImageView>(R.id.backImage).performClick()
        // The region screen refuses to close without a saved country and shows the select_region
        // toast instead.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.select_region), ShadowToast.getTextOfLatestToast())
        assertFalse(region.isFinishing)
        // The country is stored after the activity is built, so RegionActivity checks for it when
        // the close image is clicked, not when it is created.
        prefs.put("country", """{"countryCode":"US","country":"United States","currency":"US Dollar","currencyCode":"USD"}""")
        region.findViewById<ImageView>(R.id.backImage).performClick()
        assertTrue(region.isFinishing)
    }

    @Test
    fun searchFiltersCurrencies() {
        val activity = Robolectric.buildActivity(CurrencyActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.cashrecycler)
        // Four stored countries give three rows, because Germany and France share EUR.
        assertEquals(3, rows(list).size)
        // Only EUR remains for "eu", and as a single row even though two countries carry it.
        type(activity, "eu")
        assertEquals(listOf("EUR"), rows(list).map { (it as CountryModel).currencyCode })
    }

    @Test
    fun searchFiltersCountries() {
        val activity = Robolectric.buildActivity(RegionActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.regionrecycler)
        assertEquals(7, rows(list).size)
        // "king" finds "United Kingdom" even though the name has a capital K, so the country
        // search ignores case.
        type(activity, "king")
        assertEquals(listOf("United Kingdom"), rows(list).map { (it as CountryModel).country })
    }

    @Test
    fun oneLanguageCountryIsSavedAndMainActivityRestarts() {
        val activity = Robolectric.buildActivity(RegionActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.regionrecycler)
        // Choosing GB is the one-language case: the screen saves the country and language without
        // asking.
        clickRow(list, rows(list).indexOfFirst { (it as CountryModel).countryCode == "GB" })

        assertEquals("GB", prefs.getSelectedCountry()!!.countryCode)
        assertEquals("en", prefs.sharedPreferences.getString("language", null))
        // regionChanged was cleared in setUp, so only this click can have set it.
        assertTrue(SessionState.regionChanged)
        // nextStartedActivity gives the intent the activity started, here one for MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun twoLanguageCountryShowsLanguageDialog() {
        // Germany is the two-language case, so a click opens a language dialog instead of saving.
        val activity = Robolectric.buildActivity(RegionActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.regionrecycler)
        clickRow(list, rows(list).indexOfFirst { (it as CountryModel).countryCode == "DE" })

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val items = dialog.listView.adapter
        assertEquals(listOf("Deutsch", "English"), (0 until items.count).map { items.getItem(it).toString() })
        // Nothing is saved while the dialog is open; the country is written only after a language
        // is picked.
        assertNull(prefs.getSelectedCountry())
        // The window background is inset by the dialog style's start, top, end and bottom insets.
        val insets = Rect().also { dialog.window!!.decorView.background.getPadding(it) }
        val res = activity.resources
        // Each side of the padding is compared with the matching Material dialog inset dimension,
        // resolved for this device configuration.
        assertEquals(Rect(res.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start),
            res.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top),
            res.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end),
            res.getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom)), insets)

        // Position 0 is "Deutsch", so the saved language becomes "de"; the null view and id 0 are
        // enough for the list's click listener.
        dialog.listView.performItemClick(null, 0, 0)
        ShadowLooper.idleMainLooper()
        assertEquals("DE", prefs.getSelectedCountry()!!.countryCode)
        assertEquals("de", prefs.sharedPreferences.getString("language", null))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
