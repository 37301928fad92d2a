/*
 * Lets the user search for a departure or arrival place; position 0 means the "from" side and any
 * other value the "to" side. Text typed into the search field is forwarded to
 * FlightPlaceViewModel. Its place list feeds PlaceAdapter and also sets the title text. Before any
 * search, the list holds the stored recent searches.
 */
package com.galsabex.lastminuteflights.ui.flightplace

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.galsabex.lastminuteflights.R
import com.galsabex.lastminuteflights.model.FlightModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FlightPlaceBinding
import base.BaseActivity
import m9.FlightPlaceListener
import m9.PlaceAdapter

@AndroidEntryPoint
class FlightPlaceActivity : BaseActivity(2), TextWatcher, FlightPlaceListener, View.OnClickListener {

    private lateinit var binding: FlightPlaceBinding
    val viewModel: FlightPlaceViewModel by viewModels()
    var position = 0
    private lateinit var placeAdapter: PlaceAdapter
    var flightModel: FlightModel? = null
    var itemPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras keep the defaults: position 0, item position -1 and a null flightModel.
        // flightModel is also null when the extra is not a FlightModel.
        position = intent.getIntExtra("position", position)
        itemPosition = intent.getIntExtra("itemposition", itemPosition)
        flightModel = intent.getSerializableExtra("data") as? FlightModel
        binding = DataBindingUtil.setContentView(this, R.layout.activity_flight_place)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        if (position == 0) binding.emptyText.text = getString(R.string.from)
        else binding.emptyText.text = getString(R.string.to)

        placeAdapter = PlaceAdapter(this)
        binding.placesList.adapter = placeAdapter

        binding.searchInput.addTextChangedListener(this)
        binding.emptyText.setOnClickListener(this)
        findViewById<View>(R.id.textView12).setOnClickListener(this)

        // Collection is tied to the started state, and each event it receives is ignored.
        lifecycleScope.launchWhenStarted {
            viewModel.eventFlow.collect { }
        }

        // The title is recomputed on every emission, so a position toggled through onClick shows
        // up only when the next list arrives.
        viewModel.placeListData.observe(this) {
            placeAdapter.setData(it)
            // A search that finds nothing says so in the title.
            if (it.isEmpty() && binding.searchInput.text.isNotEmpty()) binding.emptyText.text = getString(R.string.no_places)
            else binding.emptyText.text = getString(if (position == 0) R.string.from else R.string.to)
        }
        binding.searchInput.requestFocus()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textView11 -> {
                // Toggles between 0 and 1; any other starting value becomes 0.
                position = if (position == 0) 1 else 0
            }
            R.id.textView12 -> {
                position = if (position == 0) 1 else 0
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence is sent as an empty query.
        viewModel.onTextChanged(s?.toString().orEmpty())
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
