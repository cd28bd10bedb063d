package tasks;

import java.util.concurrent.Executor;

import taskapi.CompletionListener;
import taskapi.OnCompleteListener;
import taskapi.Task2;

/**
 * Forwards every completion, whether successful, failed or canceled, to an OnCompleteListener on
 * the executor passed in.
 */
public final class CompleteNotifier<TResult> implements CompletionListener<TResult> {

    /**
     * The {@link OnCompleteListener} to be notified.
     */
    public final OnCompleteListener<TResult> listener;

    /**
     * The {@link Executor} on which listener is executed.
     */
    public final Executor executor;

    /**
     * Lock guarding access to the listener.
     */
    public final Object lock = new Object();

    /**
     * Create a new CompleteNotifier to notify a given listener on a given executor.
     *
     * @param executor The executor on which the listener is executed.
     * @param listener The OnCompleteListener to be notified.
     */
    public CompleteNotifier(ExecutorHolder.CallbackExecutor executor, OnCompleteListener listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task2<TResult> task) {
        // The listener call is wrapped so that it runs on the executor rather than on the thread
        // that completed the task.
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                // Calls made through this notifier are serialized on its own lock, not on the
                // task's lock.
                synchronized (lock) {
                    OnCompleteListener<TResult> l = listener;
                    if (l != null) {
                        l.onComplete(task);
                    }
                }
            }
        };
        executor.execute(runnable);
    }
}
