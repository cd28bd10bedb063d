/*
 * Runs one of several small UI or service actions, chosen by an integer id, against a target
 * object whose type must match that id. The constructor stores the id and target, and run casts
 * the target to the type the id expects before acting on it. The actions include registering a
 * multi-instance invalidation callback, reloading a payment screen, resetting an OTP countdown,
 * preparing a drawing surface with face detection, closing a swipe row, launching a QR scanner and
 * updating a screen controller. Each action reads the target's fields directly, so the runnable
 * depends on that state being set up before run executes.
 */
package app.dispatch;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.widget.ImageView;

import androidx.room.IMultiInstanceInvalidationService;

import com.lantefen.mobil.R;
import com.lantefen.mobil.activities.ACodePayment;
import com.lantefen.mobil.activities.ASmileDonate;
import com.lantefen.mobil.activities.AppContextHolder;
import com.lantefen.mobil.core.mlkit.GraphicOverlay;
import com.lantefen.mobil.views.SwipeLayout;

import androidx.core.content.ContextCompat;

import controller.ScreenController;

import face.FaceListener;
import face.FaceProcessor;

import app.adapters.AddressAdapter;
import app.transfer.QrPaymentFragment;
import app.ui.views.CameraViews;
import com.lantefen.mobil.databinding.ActivityOtpBinding;

public final class TaskRunnable implements Runnable
{
    /**
     * Chooses the branch in run; any value other than 0 to 7 falls to the default branch, which
     * treats target as a ScreenController.Callback.
     */
    public final int id;
    /**
     * Must have the runtime type that id expects, or the cast in run throws ClassCastException.
     */
    public final Object target;

    public TaskRunnable(final Object obj, final int i)
    {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void run()
    {
        switch(this.id)
        {
            case 0:
                androidx.lifecycle.MappingUtils.requireNull(this.target);
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;

            // The registration step runs only while service is non-null; with no service the case
            // returns without touching the tracker.
            case 1:
            {
                TrackerClient client = (TrackerClient) this.target;
                Intrinsics.checkNotNullParameter(client, "this$0");
                try
                {
                    IMultiInstanceInvalidationService service = client.service;
                    if(service != null) {
                        // The id returned by registration is kept on the client, and the observer
                        // is added only after registration succeeds, because a RemoteException
                        // skips the rest of the try block.
                        client.clientId = service.registerCallback(client.callback, client.name);
                        TableTracker tracker = client.tracker;
                        TableTracker.Observer observer = client.observer;
                        if (observer != null) {
                            tracker.addObserver(observer);
                        } else {
                            // A null observer at this point raises Kotlin's uninitialized-property
                            // exception.
                            Intrinsics.throwUninitializedPropertyAccessException("observer");
                            throw null;
                        }
                    }
                }
                catch (RemoteException e)
                {
                    // A failed remote call is logged and swallowed, so run still returns normally.
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
                }
                return;
            }
            case 2:
                Intrinsics.checkNotNullParameter((CallbackHolder) this.target, "this$0");
                throw null;
            case 3:
            {
                ACodePayment aCodePayment = (ACodePayment) this.target;
                Intrinsics.checkNotNullParameter(aCodePayment, "this$0");
                Bundle bundle = ACodePayment.sharedBundle;
                aCodePayment.reload();
                return;
            }
            case 4:
            {
                // Resets the OTP screen once the countdown ends: the timer shows "00:00" and the
                // resend button gets its resend label.
                AppContextHolder otpActivity = (AppContextHolder) this.target;
                Bundle bundle = AppContextHolder.sharedBundle;
                Intrinsics.checkNotNullParameter(otpActivity, "this$0");
                ActivityOtpBinding binding = otpActivity.binding;
                // Each binding read is checked again, because the field is re-read and a null
                // value raises the uninitialized-property exception.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.timerText.setText("00:00");
                ActivityOtpBinding binding2 = otpActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.resendButton.setText(R.string.resend_otp);
                return;
            }
            case 5:
            {
                // Builds a blank drawing surface the size of the image view, draws a guide line on
                // it and starts face detection.
                ASmileDonate aSmileDonate = (ASmileDonate) this.target;
                Bundle bundle = ASmileDonate.bundle;
                Intrinsics.checkNotNullParameter(aSmileDonate, "this$0");
                CameraViews cameraView = aSmileDonate.binding;
                if (cameraView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int w = cameraView.imageView.getWidth();
                cameraView = aSmileDonate.binding;
                if (cameraView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Bitmap.createBitmap rejects a zero width or height, so this needs the image view
                // to be laid out already.
                Bitmap bitmap = Bitmap.createBitmap(w, cameraView.imageView.getHeight(), Bitmap.Config.RGB_565);
                Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(\n          \u2026.Config.RGB_565\n        )");
                aSmileDonate.bitmap = bitmap;
                Bitmap localBitmap = aSmileDonate.bitmap;
                if (localBitmap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                    throw null;
                }
                Canvas canvas = new Canvas(localBitmap);
                aSmileDonate.canvas = canvas;
                // -1 as an ARGB int is opaque white, so the bitmap starts fully white.
                canvas.drawColor(-1);
                // The paint draws 12-pixel stroked lines with round caps and joins, in the colour
                // from bex_green_softer.
                Paint paint = new Paint();
                aSmileDonate.paint = paint;
                paint.setColor(ContextCompat.getColor(aSmileDonate, R.color.bex_green_softer));
                Paint paint2 = aSmileDonate.paint;
                if (paint2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paint");
                    throw null;
                }
                paint2.setAntiAlias(true);
                paint2 = aSmileDonate.paint;
                if (paint2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paint");
                    throw null;
                }
                paint2.setStrokeCap(Paint.Cap.ROUND);
                paint2 = aSmileDonate.paint;
                if (paint2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paint");
                    throw null;
                }
                paint2.setStrokeJoin(Paint.Join.ROUND);
                paint2 = aSmileDonate.paint;
                if (paint2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paint");
                    throw null;
                }
                paint2.setStyle(Paint.Style.STROKE);
                paint2 = aSmileDonate.paint;
                if (paint2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paint");
                    throw null;
                }
                paint2.setStrokeWidth(12.0F);
                cameraView = aSmileDonate.binding;
                if (cameraView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int paint3 = cameraView.imageView.getHeight();
                aSmileDonate.imageHeight = paint3;
                // Integer division puts the line a quarter of the way down, for example a height
                // of 803 gives lineY 200.
                aSmileDonate.lineY = paint3 / 4;
                cameraView = aSmileDonate.binding;
                if (cameraView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                aSmileDonate.imageWidth = cameraView.imageView.getWidth();
                cameraView = aSmileDonate.binding;
                if (cameraView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView = cameraView.imageView;
                localBitmap = aSmileDonate.bitmap;
                if (localBitmap == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                    throw null;
                }
                imageView.setImageBitmap(localBitmap);
                Canvas localCanvas = aSmileDonate.canvas;
                if (localCanvas == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("canvas");
                    throw null;
                }
                float lineY = aSmileDonate.lineY;
                float lineEnd = aSmileDonate.imageWidth;
                Paint linePaint = aSmileDonate.paint;
                if (linePaint == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paint");
                    throw null;
                }
                // Draws a horizontal line across the full image width at lineY; it shows because
                // the bitmap is already attached to the image view.
                localCanvas.drawLine(0.0F, lineY, lineEnd, lineY, linePaint);
                // The processor is created only on the first run and reused after that, so later
                // runs keep the same overlay.
                if (aSmileDonate.processor == null) {
                    cameraView = aSmileDonate.binding;
                    if (cameraView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    GraphicOverlay overlay = cameraView.overlay;
                    Intrinsics.checkNotNullExpressionValue(overlay, "binding.fireFaceOverlay");
                    aSmileDonate.processor = new FaceProcessor(aSmileDonate, overlay);
                }
                FaceProcessor processor = aSmileDonate.processor;
                Intrinsics.checkNotNull(processor);
                // The state change is made while holding the processor's monitor, so it is ordered
                // with other code that synchronizes on the same processor.
                synchronized (processor) {
                    processor.state = 1;
                }
                FaceProcessor processor2 = aSmileDonate.processor;
                Intrinsics.checkNotNull(processor2);
                // A new listener is attached on every run, replacing the one set before.
                processor2.setListener(new FaceListener(aSmileDonate));
                // Detection starts only after the processor is in state 1 and has its listener.
                aSmileDonate.startDetection();
                return;
            }
            case 6:
            {
                AddressAdapter addressAdapter = (AddressAdapter) this.target;
                Intrinsics.checkNotNullParameter(addressAdapter, "this$0");
                SwipeLayout swipeLayout = addressAdapter.swipeLayout;
                // A null swipeLayout makes checkNotNull throw before close is called.
                Intrinsics.checkNotNull(swipeLayout);
                swipeLayout.close(true);
                return;
            }
            case 7:
            {
                QrPaymentFragment qrPaymentFragment = (QrPaymentFragment) this.target;
                int state = QrPaymentFragment.initialState;
                Intrinsics.checkNotNullParameter(qrPaymentFragment, "this$0");
                qrPaymentFragment.launchQrScanner();
                return;
            }
            default:
                // Passes false to ScreenController.update for the callback's enclosing this$0.
                ScreenController.update(((ScreenController.Callback) this.target).this$0, false);
                return;
            }
    }
}
