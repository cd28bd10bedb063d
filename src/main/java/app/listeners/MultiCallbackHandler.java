/*
 * Acts as one shared callback object for six unrelated interfaces, and each method casts the
 * single constructor-supplied target to the type its callback serves. It decides whether a
 * downloaded file's version warrants an update and stops the card-delete service when deletion
 * finishes. It also clears a face-detection busy flag on failure and centres a map on the last
 * known location. Finally, it opens the HCE result screen for a cancelled transaction and turns
 * off a map-update preference. An instance is usable only through the interface that matches its
 * target, because any other method throws ClassCastException at its cast.
 */
package app.listeners;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.lantefen.mobil.activities.AHceResult;
import com.lantefen.mobil.activities.AMapHMS;
import com.lantefen.mobil.service.DeleteHCEService;
import com.lantefen.mobil.service.HCEService;
import com.lantefen.troyhce.CommandApduResult;
import com.lantefen.troyhce.DeleteCardResult;
import com.lantefen.troyhce.ProMobileInterface;
import com.google.android.gms.tasks.OnFailureListener;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean;

import app.map.MapRepository;
import payment.state.PaymentSession;
import runtime.NullChecks;
import util.LocationLog;

public final class MultiCallbackHandler implements com.huawei.hmf.tasks.OnSuccessListener, OnFailureListener, io.reactivex.functions.Action,
        ProMobileInterface.DeleteCardInterface,
        ProMobileInterface.TxnResultInterface, com.huawei.location.lite.common.util.filedownload.f_2 {
    public final Object target;

    public MultiCallbackHandler(Object target) {
        this.target = target;
    }

    @Override
    public final boolean a(DownLoadFileBean bean) {
        vdr.VdrFileChecker versionChecker = (vdr.VdrFileChecker) this.target;
        versionChecker.getClass();
        String version = bean.getFileAccessInfo().getVersion();
        // When isSupported returns false, the method returns true without comparing versions.
        boolean isSupported = vdr.VdrFileChecker.isSupported();
        boolean needsUpdate = true;
        if (isSupported) {
            String savedVersion = versionChecker.savedVersion;
            LocationLog.info("VdrFileManager", "versionNumFromServer is: " + version + ", versionNumSp is: " + savedVersion);
            // Versions compare as strings, character by character. Server "2" against saved "1"
            // gives true, equal versions give false, and server "10" against saved "9" also gives
            // false because '1' sorts before '9'. A null savedVersion makes compareTo throw.
            if ((version.compareTo(savedVersion) > 0 ? 1 : 0) == 0) {
                needsUpdate = false;
            }
        }
        return needsUpdate;
    }

    @Override
    public final void onDeleteCardFinished(DeleteCardResult result) {
        Service service = (DeleteHCEService) this.target;
        int defaultFlags = DeleteHCEService.DEFAULT_FLAGS;
        NullChecks.checkParameter(service, "");
        // The result code only selects which message text is built, and the service stops itself
        // in both outcomes.
        if (NullChecks.areEqual(result.getResultCode(), "")) {
            NullChecks.checkParameter("DeleteCard Success :: \nResultCode -> " + result.getResultCode() + "\nResult Description :: "
                    + result.getResultDescription(), "text");
            service.stopSelf();
        } else {
            NullChecks.checkParameter("DeleteCard Failed :: \nResultCode -> " + result.getResultCode() + "\nResult Description :: "
                    + result.getResultDescription(), "text");
            service.stopSelf();
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        face.FaceDetectionProcessor fetcher = (face.FaceDetectionProcessor) this.target;
        NullChecks.checkParameter(fetcher, "");
        NullChecks.checkParameter(exception, "");
        // Clearing isProcessing keeps the processor from staying marked busy after a failed
        // detection.
        fetcher.isProcessing.set(false);
        Log.e("FaceDetectionProcessor", "Face detection failed " + exception);
    }

    @Override
    public final void onSuccess(Object value) {
        AMapHMS activity = (AMapHMS) this.target;
        Location location = (Location) value;
        int zero = AMapHMS.ZERO;
        NullChecks.checkParameter(activity, "");
        if (location == null) {
            // No last known location: fall back to the default map center
            HuaweiMap huaweiMap = activity.map;
            // Without a map the camera move is skipped, but cluster data still loads for the same
            // coordinates and the current mapMode. The zoom is 16 in both branches.
            if (huaweiMap != null) {
                huaweiMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(41.0770955, 29.027383), 16.0F));
            }
            activity.loadClusterData(41.0770955, 29.027383, activity.mapMode);
        } else {
            HuaweiMap huaweiMap = activity.map;
            if (huaweiMap != null) {
                huaweiMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(),
                        location.getLongitude()), 16.0F));
            }
            activity.loadClusterData(location.getLatitude(), location.getLongitude(), activity.mapMode);
        }
    }

    @Override
    public final void onTxnScreen(int code, String data1, String data2, String data3, CommandApduResult result) {
        HCEService service = (HCEService) this.target;
        int defaultFlags = HCEService.DEFAULT_FLAGS;
        NullChecks.checkParameter(service, "");
        NullChecks.checkParameter("" + code + "" + data1 + "" + data2 + "" + data3, "text");
        // The result screen opens only when the code is non-zero and the wallet store's current
        // PaymentSession reports cancelled, so a code of 0 never opens it.
        if (code != 0 && ((PaymentSession) service.walletStore.getValue()).isCancelled()) {
            Bundle resultBundle = AHceResult.bundle;
            // The code is written into AHceResult's static bundle, which that activity class
            // shares, and the same bundle is copied into the intent extras.
            resultBundle.putInt("HCE_RESULT_KEY", code);
            Context applicationContext = service.getApplicationContext();
            NullChecks.checkExpression(applicationContext, "applicationContext");
            Intent intent = new Intent(applicationContext, AHceResult.class);
            intent.putExtras(resultBundle);
            intent.setFlags(268435456);
            applicationContext.startActivity(intent);
        }
    }

    @Override
    public final void run() {
        MapRepository repository = (MapRepository) this.target;
        NullChecks.checkParameter(repository, "");
        // On completion, the Action only turns the map-update preference off.
        repository.getSharedPrefUtil().setUpdateMap(false);
    }
}
