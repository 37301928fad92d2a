/*
 * Captures the generic type ArrayList<LanguageModel> so Gson can parse JSON into that list type.
 */
package com.galsabex.lastminuteflights.util

import com.google.gson.reflect.TypeToken
import com.galsabex.lastminuteflights.model.LanguageModel
import java.util.ArrayList

class LanguageListTypeToken : TypeToken<ArrayList<LanguageModel>>()
