package com.galsabex.lastminuteflights.preference

import com.google.gson.reflect.TypeToken
import com.galsabex.lastminuteflights.model.GuestsModel

/**
 * Subclassing TypeToken keeps the element type List<GuestsModel?> available to Gson at runtime.
 */
class GuestsListType : TypeToken<List<GuestsModel?>?>()
