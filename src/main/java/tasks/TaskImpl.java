package tasks;

import java.util.ArrayList;

import taskapi.CompletionListener;
import taskapi.OnCompleteListener;
import taskapi.OnFailureListener2;
import taskapi.OnSuccessListener2;
import taskapi.Task2;
import taskapi.TaskExecutors;

/**
 * Task whose state is read under lock; listeners are queued until completion and afterwards are
 * called at once.
 */
public final class TaskImpl<TResult> extends Task2<TResult> {

    /**
     * A lock object to synchronize access to state.
     */
    public final Object lock = new Object();

    /**
     * {@code true} if the task is complete. {@code false} otherwise.
     */
    public boolean completed;

    /**
     * The result of this task; may be {@code null}.
     */
    public TResult result;

    /**
     * {@code true} if the task is canceled. {@code false} otherwise.
     */
    public volatile boolean canceled;

    /**
     * The exception for this task; may be {@code null}.
     */
    public Exception exception;

    /**
     * Listeners that should be notified when this task completes.
     * This list is set to {@code null} once the listeners have been notified.
     */
    public ArrayList listeners = new ArrayList();

    /**
     * Add a completion listener to this task.
     * If the task has already completed, the listener is notified immediately.
     * Listener will run on the default executor.
     */
    @Override
    public final TaskImpl addOnCompleteListener(OnCompleteListener listener) {
        // All three add methods use the default executor, so callers cannot choose the thread that
        // runs the listener.
        final ExecutorHolder.CallbackExecutor executor = TaskExecutors.DefaultExecutors.executor;
        enqueue(new CompleteNotifier<TResult>(executor, listener));
        return this;
    }

    /**
     * Add a failure listener to this task.
     * If the task has already completed, the listener is notified immediately.
     * Listener will run on the default executor.
     */
    @Override
    public final TaskImpl addOnFailureListener(OnFailureListener2 listener) {
        final ExecutorHolder.CallbackExecutor executor = TaskExecutors.DefaultExecutors.executor;
        enqueue(new FailureNotifier<TResult>(executor, listener));
        return this;
    }

    /**
     * Add a success listener to this task.
     * If the task has already completed, the listener is notified immediately.
     * Listener will run on the default executor.
     */
    @Override
    public final TaskImpl addOnSuccessListener(OnSuccessListener2 listener) {
        final ExecutorHolder.CallbackExecutor executor = TaskExecutors.DefaultExecutors.executor;
        enqueue(new SuccessNotifier<TResult>(executor, listener));
        return this;
    }

    /**
     * Returns the exception this task failed with, or {@code null}.
     */
    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /**
     * If the task has an exception, throw it wrapped in a
     * {@link RuntimeException}. Otherwise return the
     * result, which is null if the task is not
     * yet complete.
     *
     * @return The task's result or null.
     */
    @Override
    public final TResult getResult() {
        synchronized (lock) {
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    /**
     * Returns whether this task has completed.
     */
    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return completed;
        }
    }

    /**
     * Returns whether this task has completed without being canceled and without an exception.
     */
    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            return completed && !canceled && exception == null;
        }
    }

    /**
     * Add a listener to this task.
     * If the task has already completed, the listener is notified
     * immediately; otherwise it is queued until {@link #notifyListeners()}.
     */
    public final void enqueue(CompletionListener listener) {
        boolean complete = false;
        synchronized (lock) {
            // Checking completion and adding to the list under one lock means a listener is either
            // queued or called directly, never both.
            complete = isComplete();
            if (!complete) {
                this.listeners.add(listener);
            }
        }

        // The direct call happens outside the lock, so a notifier does not run while the task lock
        // is held.
        if (complete) {
            listener.onComplete(this);
        }
    }

    /**
     * Notify all queued listeners and release the listener list.
     */
    public final void notifyListeners() {
        synchronized (lock) {
            // If a listener throws, the loop stops early and listeners stays non-null, so the
            // later entries are never notified.
            for (CompletionListener listener : (ArrayList<CompletionListener>) listeners) {
                try {
                    listener.onComplete(this);
                } catch (RuntimeException e1) {
                    throw e1;
                } catch (Exception e1) {
                    throw new RuntimeException(e1);
                }
            }
            // After notification the list is null, so enqueue must see completed as true or its
            // add would throw NullPointerException.
            listeners = null;
        }
    }
}
