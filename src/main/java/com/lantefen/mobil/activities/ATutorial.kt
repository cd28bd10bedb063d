package com.lantefen.mobil.activities

import android.content.Intent
import android.os.Bundle
import app.support.SecurePrefs
import com.lantefen.mobil.databinding.ActivityTutorialBinding
import org.koin.android.ext.android.inject

/**
 * First-run tutorial: once passed it is marked as shown, and the login screen opens with the
 * campaign id the splash handed on.
 */
class ATutorial : ABase() {

    private val securePrefs: SecurePrefs by inject()

    companion object {
        @JvmField
        var bundle = Bundle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tutorialStartButton.setOnClickListener {
            // Marked only by this button, so leaving the tutorial any other way shows it again
            // next time.
            securePrefs.setTutorialShown()
            // A new Bundle keeps keys from an earlier login start from carrying over. A missing
            // campaign extra is stored as null.
            ALogin.bundle = Bundle()
            ALogin.bundle.putString("LOGIN_CAMPAIGN_ID", intent.getStringExtra("TUTORIAL_CAMPAIGN_ID"))
            val loginIntent = Intent(this, ALogin::class.java)
            loginIntent.putExtras(ALogin.bundle)
            startActivity(loginIntent)
            // Finished, so going back from the login does not return to the tutorial.
            finish()
        }
    }
}
