package hce

import android.app.Service
import android.util.Log
import com.lantefen.troyhce.DeleteHCEResult
import com.lantefen.troyhce.ProMobileInterface

/**
 * The HCE library's answer to a wallet delete started by DeleteHCEService: the service stops on
 * either outcome.
 */
class ServiceCallback(private val service: Service) : ProMobileInterface.DeleteHCEInterface {
    override fun onDeleteHCEFinished(result: DeleteHCEResult?) {
        // result may be null, so both fields are read with safe calls.
        Log.i("TROYHCE", "DeleteHCE finished :: ResultCode -> ${result?.resultCode} :: ${result?.resultDescription}")
        // Stops on any result code, including a null result.
        service.stopSelf()
    }
}
