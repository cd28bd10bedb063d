// Stand-in for RxJava 2's SingleCreate (its Emitter is package-private in io.reactivex 2.2): a Single that runs a
// SubscribeAction for each subscriber and hands it an emitter that delivers once.
package singles;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

import reactive.SubscribeAction;

public final class CreatedSingle<T> extends Single<T> {
    private final SubscribeAction<T> source;

    public CreatedSingle(SubscribeAction<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Emitter emitter = new Emitter(observer);
        observer.onSubscribe(emitter);
        try {
            source.emit(emitter);
        } catch (Throwable t) {
            emitter.reportError(t);
        }
    }

    /**
     * This emitter has no onSuccess, unlike the SingleCreate emitter in RxJava, which delivers the
     * value once.
     */
    public static final class Emitter extends AtomicReference<Disposable> implements Disposable {
        public final SingleObserver downstream;

        Emitter(SingleObserver downstream) {
            this.downstream = downstream;
        }

        /** Hands the error on unless the emitter is already done, else to RxJavaPlugins. */
        public void reportError(Throwable t) {
            if (get() != DisposableHelper.DISPOSED) {
                Disposable d = getAndSet(DisposableHelper.DISPOSED);
                if (d != DisposableHelper.DISPOSED) {
                    try {
                        downstream.onError(t);
                    } finally {
                        if (d != null) {
                            d.dispose();
                        }
                    }
                    return;
                }
            }
            RxJavaPlugins.onError(t);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }
}
