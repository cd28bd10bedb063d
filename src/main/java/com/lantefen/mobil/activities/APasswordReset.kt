package com.lantefen.mobil.activities

import android.os.Bundle
import app.transfer.PasswordResetFragment
import bindings.ContainerBinding

/**
 * Forgotten password: the user name page (PasswordResetFragment, extra USERNAME_KEY prefills it),
 * then the code and new password page, which logs the user in.
 */
class APasswordReset : ABase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ContainerBinding.inflate(layoutInflater).root)
        val fragment = PasswordResetFragment()
        fragment.arguments = Bundle().apply {
            // A missing extra becomes an empty string, so the fragment always finds the key.
            putString("USERNAME_KEY", intent?.getStringExtra("USERNAME_KEY") ?: "")
        }
        showFragment(fragment, true)
    }
}
