/*
 * Lets the permission rationale dialog continue the camera request. It holds the fragment weakly
 * and does nothing once the fragment is gone.
 */
package app.transfer

import app.net.AppContextProvider
import permissions.dispatcher.PermissionRequest
import java.lang.ref.WeakReference

internal class CameraPermissionRequest(cardNumberFragment: CardNumberFragment) : PermissionRequest {
    private val targetRef: WeakReference<CardNumberFragment> = WeakReference<CardNumberFragment>(cardNumberFragment)

    override fun proceed() {
        val target = targetRef.get() ?: return
        // Request code 2 matches the check in CardNumberFragment.onRequestPermissionsResult.
        target.requestPermissions(AppContextProvider.cameraPermissions, 2)
    }

    override fun cancel() {
        targetRef.get() ?: return
    }
}
