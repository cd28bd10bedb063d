package tasks;

import java.util.concurrent.Executor;

import taskapi.CompletionListener;
import taskapi.OnSuccessListener2;
import taskapi.Task2;

/**
 * Forwards only successful results to an OnSuccessListener2 on the executor passed in.
 */
public final class SuccessNotifier<TResult> implements CompletionListener<TResult> {
    /**
     * The {@link OnSuccessListener2} to be notified.
     */
    public final OnSuccessListener2<TResult> listener;

    /**
     * The {@link Executor} on which listener is executed.
     */
    public final Executor executor;

    /**
     * Lock guarding access to the listener.
     */
    public final Object lock = new Object();

    /**
     * Create a new SuccessNotifier to notify a given listener on a given executor.
     *
     * @param executor The executor on which the listener is executed.
     * @param listener The OnSuccessListener2 to be notified.
     */
    public SuccessNotifier(ExecutorHolder.CallbackExecutor executor, OnSuccessListener2 listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final Task2<TResult> task) {
        // Only successful tasks that were not canceled are reported.
        if (!task.isSuccessful() || ((TaskImpl<TResult>) task).canceled) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (lock) {
                    OnSuccessListener2<TResult> l = listener;
                    if (l != null) {
                        // getResult is reached only when the task succeeded, so the exception
                        // branch inside it is not hit here.
                        l.onSuccess(task.getResult());
                    }
                }
            }
        });
    }
}
