package com.lantefen.mobil.activities

import android.os.Bundle
import android.view.View
import com.lantefen.mobil.databinding.ActivityDetailViewBinding

/** Detail screen with one input; focus goes back to the input when its dialogs close. */
class ADetailView : ABase() {

    lateinit var binding: ActivityDetailViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Lets the dialogs' dismiss handlers give focus back to the input.
     */
    fun getInputView(): View = binding.detailInput
}
