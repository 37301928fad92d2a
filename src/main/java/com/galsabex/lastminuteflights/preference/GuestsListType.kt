/*
 * Gson type token capturing List<CountryModel?>?, the same element type that CountryListType
 * captures.
 */
package com.galsabex.lastminuteflights.preference

import com.google.gson.reflect.TypeToken
import com.galsabex.lastminuteflights.model.CountryModel

class GuestsListType : TypeToken<List<CountryModel?>?>()
