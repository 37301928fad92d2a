package com.galsabex.lastminuteflights.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.BottomSheetForceUpdateBinding
import app.listeners.ClickHandler
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The sheet that asks for an update (bottomsheet_force_update), shown over MainActivity by
 * RemoteConfigListener. It can't be dismissed; its button closes it and opens the store page.
 */
class ForceUpdateBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = false
        val binding = BottomSheetForceUpdateBinding.inflate(inflater, container, false)
        binding.updateButton.setOnClickListener(ClickHandler(4, this, requireActivity()))
        return binding.root
    }
}
