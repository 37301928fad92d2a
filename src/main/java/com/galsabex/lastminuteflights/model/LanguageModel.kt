package com.galsabex.lastminuteflights.model

/**
 * One entry of assets/languages.json.
 */
data class LanguageModel(
    val language_code: String?,
    val language: String?
)
