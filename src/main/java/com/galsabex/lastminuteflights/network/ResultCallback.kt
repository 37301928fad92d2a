package com.galsabex.lastminuteflights.network

/**
 * Outcome of one request. onError codes: the HTTP status for a non-2xx reply, 1 for an
 * exception, 2 for no usable network; message is the reply's "message" or "error" text.
 */
interface ResultCallback<in T> {
    fun onSuccess(payload: T)
    fun onError(code: Int, errorMessage: String)
}
