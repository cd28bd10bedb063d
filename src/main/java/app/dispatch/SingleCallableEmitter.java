/*
 * Adapts a Callable into a Single source: each emit runs the callable once and delivers its value
 * to the downstream observer unless the emitter is already disposed. A null result is delivered as
 * a NullPointerException error. EmptyResultSetException is reported through the emitter, while
 * other exceptions propagate out of emit.
 */
package app.dispatch;

import androidx.room.EmptyResultSetException;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.Callable;

import io.reactivex.SingleObserver;
import reactive.SubscribeAction;

import singles.CreatedSingle;

public final class SingleCallableEmitter implements SubscribeAction<Object> {
    public final Callable callable;

    public SingleCallableEmitter(Callable callable) {
        this.callable = callable;
    }

    public final void emit(CreatedSingle.Emitter emitter) throws Exception {
        try {
            Object next = this.callable.call();
            Object current = emitter.get();
            DisposableHelper disposed = DisposableHelper.DISPOSED;
            // Swapping in DISPOSED with getAndSet ensures at most one delivery, even if disposal
            // races. The previous disposable is disposed after delivery, even if the observer
            // throws.
            if (current != disposed) {
                Disposable disposable = (Disposable) emitter.getAndSet(disposed);
                if (disposable != disposed) {
                    SingleObserver downstream = emitter.downstream;
                    try {
                        if (next == null) {
                            downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                        } else {
                            downstream.onSuccess(next);
                        }
                    } finally {
                        if (disposable != null) {
                            disposable.dispose();
                        }
                    }
                }
            }
        } catch (EmptyResultSetException e) {
            emitter.reportError(e);
        }
    }
}
