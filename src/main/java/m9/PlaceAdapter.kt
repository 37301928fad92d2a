/*
 * Shows places as data-bound rows. setData converts each DestResult into the FLIGHTLOCModel that
 * the row layout binds and replaces the whole list. Each bind attaches a click handler that
 * carries that row's model.
 */
package m9

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FlightLocBinding
import app.listeners.ClickHandler
import com.galsabex.lastminuteflights.R
import com.galsabex.lastminuteflights.model.FLIGHTLOCModel
import com.galsabex.lastminuteflights.ui.flightplace.DestResult

/**
 * The places of the search screen (recent searches or autocomplete results), one flight_loc_item
 * row each; a tap goes to the listener through ClickHandler kind 1.
 */
class PlaceAdapter(private val listener: FlightPlaceListener) :
    RecyclerView.Adapter<PlaceAdapter.PlaceViewHolder>() {

    private val items = ArrayList<FLIGHTLOCModel>()

    class PlaceViewHolder(val binding: FlightLocBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null list leaves the adapter empty. The last three model fields always stay null.
     */
    fun setData(list: List<DestResult>?) {
        items.clear()
        list?.forEach {
            items.add(
                FLIGHTLOCModel(
                    it.airportName, it.airportCode, it.cityName, it.country, it.region, it.latitude,
                    it.longitude, it.countryCode, it.type, it.locationid, null, null, null
                )
            )
        }
        // The list is swapped wholesale, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder =
        PlaceViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.flight_loc_item, parent, false
            )
        )

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setModel(item)
        // Applies the model at once, so a recycled row does not briefly show its previous place.
        holder.binding.executePendingBindings()
        // A new handler is set on every bind, so a reused row reports the item it now shows.
        holder.binding.root.setOnClickListener(ClickHandler(1, listener, item))
    }

    override fun getItemCount(): Int = items.size
}
