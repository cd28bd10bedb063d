package com.lantefen.mobil.activities

import android.os.Bundle
import com.lantefen.mobil.R

/** Shown instead of the splash when required parts of the installation are missing. */
class AWarning : ABase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only shows the layout; the screen has no actions of its own.
        setContentView(R.layout.activity_warning)
    }
}
