/*
 * Permission request continuation for PermissionsDispatcher flows. Each public constructor tags
 * one screen type, and the screen is kept only through a weak reference. proceed asks for that
 * screen's permission set with a fixed request code: login 0, donate 1, QR 3, others 4. It does
 * nothing once the screen has been garbage collected.
 */
package app.listeners

import androidx.fragment.app.Fragment
import com.lantefen.mobil.activities.ALogin
import com.lantefen.mobil.activities.ASTKDonate
import app.net.AppContextProvider
import app.transfer.OthersFragment
import app.transfer.QrPaymentFragment
import androidx.core.app.ActivityCompat
import di.KoinContext
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

class WeakTargetTask : PermissionRequest {

    private val type: Int
    /**
     * Held weakly so a pending request does not keep a finished activity or fragment alive; get()
     * returns null after collection.
     */
    private val target: WeakReference<Any?>

    constructor(login: ALogin) : this(TARGET_LOGIN, login)

    constructor(donate: ASTKDonate) : this(TARGET_DONATE, donate)

    constructor(fragment: QrPaymentFragment) : this(TARGET_QR, fragment)

    internal constructor(fragment: OthersFragment) : this(TARGET_PERSONAL, fragment)

    /**
     * All public constructors delegate here, pairing the tag with its target so proceed can cast
     * the target back to the matching class.
     */
    private constructor(type: Int, target: Any) {
        this.type = type
        this.target = WeakReference(target)
    }

    override fun proceed() {
        when (type) {
            TARGET_LOGIN -> {
                val login: ALogin? = target.get() as? ALogin
                if (login != null) {
                    ActivityCompat.requestPermissions(
                        login,
                        AppContextProvider.LOGIN_PERMISSIONS,
                        0
                    )
                }
            }
            TARGET_DONATE -> {
                target.get()?.apply {
                    ActivityCompat.requestPermissions(
                        this as ASTKDonate,
                        KoinContext.STK_PERMISSIONS,
                        1
                    )
                }
            }
            TARGET_QR -> {
                // Code 3 is the request code QrPaymentFragment checks in
                // onRequestPermissionsResult.
                target.get()?.apply {
                    (this as Fragment).requestPermissions(
                        AppContextProvider.CAMERA_PERMISSIONS,
                        3
                    )
                }
            }
            else -> {
                // TARGET_PERSONAL, and any other tag, ends up here and requests nearby permissions
                // on the fragment with code 4.
                target.get()?.apply {
                    (this as Fragment).requestPermissions(
                        KoinContext.NEARBY_PERMISSIONS,
                        4
                    )
                }
            }
        }
    }

    override fun cancel() {
        when (type) {
            TARGET_LOGIN -> target.get() as? ALogin
            TARGET_DONATE -> target.get() as? ASTKDonate
            TARGET_QR -> target.get() as? QrPaymentFragment
            else -> target.get() as? OthersFragment
        }
    }

    companion object {

        /**
         * The tags are private, so only the constructors can set one; proceed branches on them.
         */
        private const val TARGET_LOGIN = 0

        private const val TARGET_DONATE = 1

        private const val TARGET_QR = 2

        private const val TARGET_PERSONAL = 3
    }
}
