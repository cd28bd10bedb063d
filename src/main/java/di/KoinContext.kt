package di

import android.Manifest
import android.content.ComponentCallbacks
import android.content.Context
import android.util.Patterns
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.lantefen.mobil.R
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Koin look-ups for screens that do not use `by inject()`, the permission sets of the donation,
 * camera and nearby screens, and the form-field checks of the registration and password screens.
 */
object KoinContext {

    @JvmField val CAMERA_PERM = arrayOf(Manifest.permission.CAMERA)
    /**
     * This is the same array object as CAMERA_PERM, so writing into either changes both.
     */
    @JvmField val STK_PERMISSIONS = CAMERA_PERM
    @JvmField val NEARBY_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    @JvmField val BEX_TEXT_VIEW_ATTRS: IntArray = R.styleable.BEXTextView

    /** The app's Koin instance, as seen from an activity, fragment or other component. */
    class Lookup(private val component: ComponentCallbacks) {
        /**
         * component is not used: every look-up goes to the global Koin, which must already be
         * started.
         */
        fun <T : Any> get(qualifier: Qualifier?, clazz: KClass<T>, parameters: ParametersDefinition?): T =
            GlobalContext.get().get(clazz, qualifier, parameters)
    }

    @JvmStatic
    fun getKoin(component: ComponentCallbacks) = Lookup(component)

    @JvmStatic
    fun scopeOf(component: ComponentCallbacks) = Lookup(component)

    private fun check(context: Context?, ok: Boolean, layout: TextInputLayout?, error: Int): Boolean {
        // A null context clears the error even when ok is false; the result is ok either way.
        layout?.error = if (ok || context == null) null else context.getString(error)
        return ok
    }

    /**
     * A null field counts as empty text, and surrounding spaces are dropped before any check.
     */
    private fun text(field: EditText?) = field?.text?.toString()?.trim() ?: ""

    @JvmStatic
    fun validateEmail(context: Context?, field: EditText?, layout: TextInputLayout?): Boolean =
        check(context, Patterns.EMAIL_ADDRESS.matcher(text(field)).matches(), layout, R.string.error_email)

    // Turkish citizen number: 11 digits, no leading zero, two check digits.
    @JvmStatic
    fun validateTckn(context: Context?, field: EditText?, layout: TextInputLayout?): Boolean {
        val s = text(field)
        // Example: for 10000000078 the odd sum is 1 and the even sum is 0, so (7 - 0) mod 10 = 7 =
        // d[9], and the first ten digits sum to 8 = d[10]. The +10 keeps the mod non-negative: 7 -
        // 20 = -13 gives -3, then 7.
        var ok = s.length == 11 && s.all { it.isDigit() } && s[0] != '0'
        if (ok) {
            val d = s.map { it - '0' }
            val odd = d[0] + d[2] + d[4] + d[6] + d[8]
            val even = d[1] + d[3] + d[5] + d[7]
            ok = ((odd * 7 - even) % 10 + 10) % 10 == d[9] && (d.take(10).sum() % 10) == d[10]
        }
        return check(context, ok, layout, R.string.error_tckn)
    }

    @JvmStatic
    fun validatePhone(context: Context?, field: EditText?, layout: TextInputLayout?): Boolean {
        // Separators are dropped, then exactly 10 digits starting with 5 are needed. "555 000 00
        // 00" passes, but a leading 0 or a country code adds digits and fails.
        val digits = text(field).filter { it.isDigit() }
        return check(context, digits.length == 10 && digits[0] == '5', layout, R.string.error_phone)
    }

    @JvmStatic
    fun validatePassword(context: Context?, field: EditText?, layout: TextInputLayout?): Boolean =
        check(context, text(field).length >= 6, layout, R.string.error_password)

    @JvmStatic
    fun validateCurrentPassword(context: Context?, field: EditText?, layout: TextInputLayout?): Boolean =
        check(context, text(field).isNotEmpty(), layout, R.string.error_password_empty)

    @JvmStatic
    fun validateNewPassword(context: Context?, field: EditText?, layout: TextInputLayout?): Boolean =
        validatePassword(context, field, layout)

    @JvmStatic
    fun validateCode(context: Context?, field: EditText?, layout: TextInputLayout?): Boolean =
        check(context, text(field).isNotEmpty(), layout, R.string.error_code)
}
