package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's event tracker (bound in Koin by AppModules): hands each named event, such as the
 * Facebook-style "fb_mobile_activate_app", on to Firebase Analytics.
 */
class AnalyticsService(private val firebaseAnalytics: FirebaseAnalytics) {

    fun trackEvent(name: String?) {
        // Null or empty names are dropped, so Firebase never gets an event without a name.
        if (!name.isNullOrEmpty()) {
            firebaseAnalytics.logEvent(name, null)
        }
    }
}
