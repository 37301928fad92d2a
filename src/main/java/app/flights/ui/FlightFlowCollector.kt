/*
 * Collects the fragment's view-model action stream and turns each UiEvent into a fragment call:
 * opening a date or place picker, swapping origin and destination, starting a search, or showing
 * the class and passenger bottom sheet. The sheet is built once and cached in fragment.adHelper.
 * Its cabin choice and its three passenger counts live in Ref.IntRef cells, and each cell is
 * handed to the click listeners that need it, so a value one listener stores is the value the
 * others read. Starting values come from fragment.cabinClass and fragment.flightUser only when the
 * sheet is first built; later CLASS events just show the cached dialog. collect returns only when
 * the action flow completes.
 */
package app.flights.ui

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import logging.AnalyticsHolder
import logging.AnalyticsLogger
import app.listeners.FragmentClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.SelectionAdapter
import com.google.gson.Gson
import com.galsabex.lastminuteflights.R
import com.galsabex.lastminuteflights.model.FLIGHTLOCModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest

/**
 * Holds nothing but the fragment: every piece of state it reads or writes, such as viewModel,
 * adHelper, cabinClass, flightUser and flightModel, lives on that fragment.
 */
internal class FlightFlowCollector(
    private val fragment: HomeFragment
) {

    suspend fun collect() {
        // collectLatest cancels the handling of an action that is still running when a newer
        // action arrives.
        fragment.viewModel.actions.collectLatest { action ->
            when (action) {
                // Both date events open the same calendar, told apart by 0 for FROMDATE and 1 for
                // TODATE; the two place events below follow the same pattern with openFlightPlace.
                UiEvent.FROMDATE -> fragment.openCalendar(0)
                UiEvent.TODATE -> fragment.openCalendar(1)
                UiEvent.CLASS -> {
                    // The sheet is built and wired only when none is cached, so flightUser and
                    // cabinClass are read here just once, and a reopened sheet keeps whatever
                    // values its listeners left in the shared cells.
                    if (fragment.adHelper == null) {
                        fragment.adHelper = BottomSheetDialog(
                            fragment.requireContext(),
                            R.style.NoBackgroundDialogTheme
                        ).apply {
                            // The content view must be set before the findViewById lookups below,
                            // because they search the dialog's content and would return null
                            // without it.
                            setContentView(R.layout.classlayout)
                        }
                        val mAdapter = SelectionAdapter(fragment.requireContext())
                        // Any lookup may yield null, and every later use goes through a safe call,
                        // so a view missing from the layout just leaves its part of the sheet
                        // unwired.
                        val recyclerview: RecyclerView? =
                            fragment.adHelper?.findViewById(R.id.childagerecycler)
                        recyclerview?.adapter = mAdapter

                        val cabinclass =
                            fragment.adHelper?.findViewById<TextView>(R.id.textView13)
                        val rdy = fragment.adHelper?.findViewById<TextView>(R.id.textView16)
                        val adultt =
                            fragment.adHelper?.findViewById<TextView>(R.id.textView11)
                        val dsa = fragment.adHelper?.findViewById<TextView>(R.id.textView20)
                        val close =
                            fragment.adHelper?.findViewById<AppCompatImageView>(R.id.imageView4)
                        val imageView16 =
                            fragment.adHelper?.findViewById<AppCompatImageView>(R.id.imageView16)
                        val imageView15 =
                            fragment.adHelper?.findViewById<AppCompatImageView>(R.id.imageView15)
                        val imageView20 =
                            fragment.adHelper?.findViewById<AppCompatImageView>(R.id.imageView20)
                        val imageView19 =
                            fragment.adHelper?.findViewById<AppCompatImageView>(R.id.imageView19)
                        val imageView18 =
                            fragment.adHelper?.findViewById<AppCompatImageView>(R.id.imageView18)
                        val imageView17 =
                            fragment.adHelper?.findViewById<AppCompatImageView>(R.id.imageView17)
                        val economyback =
                            fragment.adHelper?.findViewById<TextView>(R.id.textView23)
                        val premibackr =
                            fragment.adHelper?.findViewById<TextView>(R.id.textView24)
                        val businessback =
                            fragment.adHelper?.findViewById<TextView>(R.id.textView25)
                        val firstback =
                            fragment.adHelper?.findViewById<TextView>(R.id.textView26)

                        // One mutable cell is shared by updateCabinSelection, the four cabin
                        // listeners and the dsa listener, so whatever one of them stores is what
                        // the others read.
                        val cabinclas = Ref.IntRef().apply { element = fragment.cabinClass }
                        // Marks the saved cabin when the sheet is first built, before any click
                        // can change the cell.
                        fragment.updateCabinSelection(
                            cabinclas.element,
                            economyback,
                            premibackr,
                            businessback,
                            firstback
                        )
                        // All four cabin views get the same cell and the same four views,
                        // differing only in the last argument: 0 for economyback, 1 for
                        // premibackr, 2 for businessback and 3 for firstback.
                        economyback?.setOnClickListener(
                            SelectionClickListener(
                                cabinclas,
                                fragment,
                                economyback,
                                premibackr,
                                businessback,
                                firstback,
                                0
                            )
                        )
                        premibackr?.setOnClickListener(
                            SelectionClickListener(
                                cabinclas,
                                fragment,
                                economyback,
                                premibackr,
                                businessback,
                                firstback,
                                1
                            )
                        )
                        businessback?.setOnClickListener(
                            SelectionClickListener(
                                cabinclas,
                                fragment,
                                economyback,
                                premibackr,
                                businessback,
                                firstback,
                                2
                            )
                        )
                        firstback?.setOnClickListener(
                            SelectionClickListener(
                                cabinclas,
                                fragment,
                                economyback,
                                premibackr,
                                businessback,
                                firstback,
                                3
                            )
                        )
                        close?.setOnClickListener(FragmentClickListener(fragment, 7))

                        val pri = fragment.flightUser
                        // A null flightUser starts the sheet at 1 adult, 0 children and 0 infants.
                        val count = Ref.IntRef().apply {
                            element = pri?.adult ?: 1
                        }

                        val chldrn = Ref.IntRef().apply {
                            element = pri?.children ?: 0
                        }

                        val infnt = Ref.IntRef().apply {
                            element = pri?.infants ?: 0
                        }

                        // A null childlist counts as empty, so it leads to the default-row branch
                        // only when flightUser reports children.
                        val chldlist = pri?.childlist ?: ArrayList<String>()

                        // Without saved ages, add one default age row per child
                        if (chldlist.isEmpty() && chldrn.element != 0) {
                            for (i in 1..chldrn.element) {
                                // first() needs mAdapter.source to be a non-empty List, or the
                                // cast or first() throws. Example: 2 children with no saved ages
                                // append two rows, each holding the first source entry, and each
                                // is announced with its own insert notification.
                                mAdapter.items.add((mAdapter.source as List<*>).first())
                                mAdapter.notifyItemInserted(mAdapter.items.size - 1)
                            }
                        } else {
                            // Otherwise items are replaced by the saved list as it stands; with 0
                            // children and no saved ages this leaves the adapter empty.
                            mAdapter.items.clear()
                            mAdapter.items.addAll(chldlist)
                            mAdapter.notifyDataSetChanged()
                        }

                        adultt?.text = count.element.toString()
                        rdy?.text = chldrn.element.toString()
                        // cabinclass is the view that shows the infant count, and the infant
                        // listeners below receive this same view.
                        cabinclass?.text = infnt.element.toString()

                        // At most 9 passengers: the plus buttons look disabled at the limit
                        val remain = count.element + chldrn.element + infnt.element
                        // Example: 2 adults, 3 children and 4 infants make 9, so all three plus
                        // buttons get plusunsel; 2, 3 and 3 make 8 and keep the plus image. Only a
                        // sum of exactly 9 switches them.
                        if (remain == 9) {
                            imageView15?.setImageResource(R.drawable.plusunsel)
                            imageView19?.setImageResource(R.drawable.plusunsel)
                            imageView17?.setImageResource(R.drawable.plusunsel)
                        } else {
                            imageView15?.setImageResource(R.drawable.plus)
                            imageView19?.setImageResource(R.drawable.plus)
                            imageView17?.setImageResource(R.drawable.plus)
                        }
                        // Each minus icon takes its unselected look at its floor: 1 for adults, 0
                        // for children and 0 for infants, the same values as the defaults above.
                        if (count.element == 1) {
                            imageView16?.setImageResource(R.drawable.minusunsel)
                        } else {
                            imageView16?.setImageResource(R.drawable.minus)
                        }
                        if (chldrn.element == 0) {
                            imageView20?.setImageResource(R.drawable.minusunsel)
                        } else {
                            imageView20?.setImageResource(R.drawable.minus)
                        }
                        if (infnt.element == 0) {
                            imageView18?.setImageResource(R.drawable.minusunsel)
                        } else {
                            imageView18?.setImageResource(R.drawable.minus)
                        }

                        // dsa's listener gets the adapter, all three count cells and the cabin
                        // cell, so it reads the counts as the other buttons left them.
                        dsa?.setOnClickListener(
                            PassengerCountClickListener(
                                mAdapter,
                                count,
                                chldrn,
                                infnt,
                                fragment,
                                cabinclas
                            )
                        )

                        // imageView18, the infant minus button, uses a different
                        // PassengerCountClickListener constructor that takes the infant cell, the
                        // infant count view, itself and the three plus buttons.
                        imageView18?.setOnClickListener(
                            PassengerCountClickListener(
                                infnt,
                                cabinclass, imageView18,
                                imageView15, imageView19, imageView17
                            )
                        )

                        // The adult and infant plus buttons share PassengerIncrementListener. They
                        // are told apart by the last argument, 1 here and 0 for imageView17, and
                        // each gets its own count view and minus button.
                        imageView15?.setOnClickListener(
                            PassengerIncrementListener(
                                count,
                                chldrn,
                                infnt,
                                adultt,
                                imageView15,
                                imageView19,
                                imageView17,
                                imageView16,
                                1
                            )
                        )

                        // Unlike the adult and infant buttons, both child buttons also receive
                        // mAdapter, which holds the per-child age rows filled above.
                        imageView20?.setOnClickListener(
                            ChildCountDecrementListener(
                                chldrn,
                                mAdapter,
                                rdy,
                                imageView20,
                                imageView15,
                                imageView19,
                                imageView17
                            )
                        )

                        imageView19?.setOnClickListener(
                            ChildCountIncrementListener(
                                count,
                                chldrn,
                                infnt,
                                mAdapter,
                                rdy,
                                imageView15,
                                imageView19,
                                imageView17,
                                imageView20
                            )
                        )

                        imageView17?.setOnClickListener(
                            PassengerIncrementListener(
                                count,
                                chldrn,
                                infnt,
                                cabinclass,
                                imageView15,
                                imageView19,
                                imageView17,
                                imageView18,
                                0
                            )
                        )

                        // Of the three minus listeners, only the adult one also receives the
                        // infant cell and cabinclass.
                        imageView16?.setOnClickListener(
                            AdultCountDecrementListener(
                                count,
                                adultt,
                                imageView16,
                                imageView15,
                                imageView19,
                                imageView17,
                                infnt,
                                cabinclass
                            )
                        )
                    }
                    // Runs on every CLASS event, whether the sheet was just built or taken from
                    // the cache.
                    fragment.adHelper?.show()
                }

                UiEvent.FROMPLACE -> fragment.openFlightPlace(0)
                UiEvent.TOPLACE -> fragment.openFlightPlace(1)
                UiEvent.SWAP -> {
                    // Both ends are read before either is written, because writing first would
                    // lose the original origin. With a null flightModel both reads give null and
                    // the safe calls skip both writes.
                    val from: FLIGHTLOCModel? = fragment.flightModel?.from
                    val new: FLIGHTLOCModel? = fragment.flightModel?.to
                    val gson = Gson()
                    gson.toJson(from)
                    gson.toJson(new)
                    AnalyticsHolder.logger.log(arrayOf<Any?>())
                    AnalyticsLogger.flush()
                    fragment.flightModel?.from = new
                    fragment.flightModel?.to = from

                    // This runs even when flightModel is null, so the fragment refreshes its
                    // location and date views either way.
                    fragment.updateLocationAndDates()
                }

                UiEvent.BROWSER -> {
                    // Both flags are set to the remote values before each search call, whatever a
                    // previous search left in them.
                    fragment.searchInProgress = fragment.viewModel.inAppSearchLiveData.value == true
                    // Comparing the value with true makes a LiveData that holds null or has no
                    // value yet count as false.
                    fragment.useLoaderActivity = fragment.viewModel.loaderScreenLiveData.value == true
                    fragment.performSearch()
                }

                else -> {}
            }
        }
    }

}
