package com.lantefen.mobil.activities

import android.content.Intent
import android.os.Bundle
import app.transfer.RegisterFirstFragment
import bindings.ContainerBinding

/**
 * Registration: the personal data form (RegisterFirstFragment), then the card page; the OTP screen
 * AOTPRegisterWithCard (request 11) logs the new user in.
 */
class ARegister : ABase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ContainerBinding.inflate(layoutInflater).root)
        showFragment(RegisterFirstFragment(), true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first, so ABase still sees every result. Any other request or a cancel leaves
        // the form open.
        super.onActivityResult(requestCode, resultCode, data)
        // A finished registration (the new user is logged in) closes the form.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            finish()
        }
    }
}
