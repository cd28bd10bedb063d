/*
 * Runnable that runs a Callable and settles a TaskCompletionSource with its return value or thrown
 * exception.
 */
package tasks;

import java.util.concurrent.Callable;

import taskapi.TaskCompletionSource;

public final class CallableRunner implements Runnable {
    public final TaskCompletionSource source;
    public final Callable callable;

    public CallableRunner(TaskCompletionSource source, Callable callable) {
        this.source = source;
        this.callable = callable;
    }

    @Override
    public final void run() {
        TaskCompletionSource source = this.source;
        try {
            source.setResult(callable.call());
        } catch (Exception e1) {
            // Any Exception from call settles the source as failed; Errors propagate.
            source.setException(e1);
        }
    }
}
