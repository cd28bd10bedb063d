package tasks;

import java.util.concurrent.Executor;

import taskapi.CompletionListener;
import taskapi.OnFailureListener2;
import taskapi.Task2;

/**
 * Forwards only failures to an OnFailureListener2 on the executor passed in.
 */
public final class FailureNotifier<TResult> implements CompletionListener<TResult> {

    /**
     * The {@link OnFailureListener2} to be notified.
     */
    public final OnFailureListener2 listener;

    /**
     * The {@link Executor} on which listener is executed.
     */
    public final Executor executor;

    /**
     * Lock guarding access to the listener.
     */
    public final Object lock = new Object();

    /**
     * Create a new FailureNotifier to notify a given listener on a given executor.
     *
     * @param executor The executor on which the listener is executed.
     * @param listener The OnFailureListener2 to be notified.
     */
    public FailureNotifier(ExecutorHolder.CallbackExecutor executor, OnFailureListener2 listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task2<TResult> task) {
        // Only failed tasks that were not canceled are reported.
        if (task.isSuccessful() || ((TaskImpl<TResult>) task).canceled) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (lock) {
                    OnFailureListener2 l = listener;
                    if (l != null) {
                        // getException takes the task's lock, so this call nests the task lock
                        // inside this notifier's lock.
                        l.onFailure(task.getException());
                    }
                }
            }
        });
    }
}
