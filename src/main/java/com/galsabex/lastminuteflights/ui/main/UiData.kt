package com.galsabex.lastminuteflights.ui.main

/** What MainViewModel.uiState holds: MarkReadyJob sets it to true once the add-user retries end. */
typealias UiData = Boolean
