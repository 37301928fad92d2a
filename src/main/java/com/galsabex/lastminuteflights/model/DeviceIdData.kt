package com.galsabex.lastminuteflights.model

/**
 * The device identifier sent with users/add and its kind ("gps_adid", "cst_id" or "uuid").
 */
data class DeviceIdData(
    val deviceId: String?,
    val deviceIdType: String
)
