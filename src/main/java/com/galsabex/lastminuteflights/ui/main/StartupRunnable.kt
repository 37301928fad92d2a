package com.galsabex.lastminuteflights.ui.main

import logging.AnalyticsLogger

/** Posted by MainActivity to run on the main thread 2000 ms after onCreate; it only logs that. */
class StartupRunnable : Runnable {
    override fun run() {
        AnalyticsLogger.logDebug("startup delay passed")
    }
}
