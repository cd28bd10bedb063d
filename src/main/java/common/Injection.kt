package common

import android.content.ComponentCallbacks
import android.content.Context
import com.google.android.material.textfield.TextInputLayout
import com.lantefen.mobil.R
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Koin look-ups for the account-deletion and password-reset screens, and the user-name checks of
 * the password-reset screen.
 */
object Injection {

    class Lookup(private val component: ComponentCallbacks) {
        /**
         * The component is not consulted: every look-up goes to the global Koin container, which
         * must be started before the first get.
         */
        fun <T : Any> get(qualifier: Qualifier?, clazz: KClass<T>, parameters: ParametersDefinition?): T =
            GlobalContext.get().get(clazz, qualifier, parameters)
    }

    @JvmStatic
    fun getInstance(component: ComponentCallbacks) = Lookup(component)

    /** A user name must not be empty; the error is shown on the layout. */
    @JvmStatic
    fun validateInput(context: Context?, text: String?, layout: TextInputLayout?): Boolean {
        // Whitespace-only text counts as empty, the same as null.
        val ok = !text.isNullOrBlank()
        // A valid name clears any earlier error. With no context the error is cleared too, because
        // the message cannot be read.
        layout?.error = if (ok || context == null) null else context.getString(R.string.missing_field)
        return ok
    }

    /** True when the user name is a Turkish citizen number (11 digits, no leading zero). */
    @JvmStatic
    fun isPresent(text: String?): Boolean =
        text != null && text.length == 11 && text.all { it.isDigit() } && text[0] != '0'
}
