/*
 * Gson type token for reading a JSON array into RegionModel objects.
 */
package com.galsabex.lastminuteflights.ui.homefragment

import com.google.gson.reflect.TypeToken
import com.galsabex.lastminuteflights.model.RegionModel

class ShowAdRegionListType : TypeToken<ArrayList<RegionModel>>()
