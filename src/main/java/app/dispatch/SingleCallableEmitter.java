package app.dispatch;

import androidx.room.EmptyResultSetException;

import disposables.Disposable;

import disposal.DisposalState;

import java.util.concurrent.Callable;

import reactive.ResultObserver;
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
            DisposalState disposed = DisposalState.DISPOSED;
            if (current != disposed) {
                Disposable disposable = (Disposable) emitter.getAndSet(disposed);
                if (disposable != disposed) {
                    ResultObserver downstream = emitter.downstream;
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
