// Stand-in for HMF Tasks' Task (com.huawei.hmf:tasks, not served here). The stand-in HMS clients finish their work
// before they return, so each Task is already complete: a success listener added to a successful one runs at once.
package com.huawei.hmf.tasks;

public final class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** As HMF's Tasks.fromResult. */
    public static <TResult> Task<TResult> fromResult(TResult result) {
        return new Task<>(result, null);
    }

    /** As HMF's Tasks.fromException. */
    public static <TResult> Task<TResult> fromException(Exception exception) {
        return new Task<>(null, exception);
    }

    /** Takes a listener of any supertype of the result (HMF names TResult), so raw-typed listeners fit. */
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }
}
