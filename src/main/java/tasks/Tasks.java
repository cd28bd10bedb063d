/*
 * Holds a listener that counts down a one-count latch on success or failure.
 */
package tasks;

import java.util.concurrent.CountDownLatch;

import taskapi.OnFailureListener2;
import taskapi.OnSuccessListener2;

public final class Tasks {

    public static final class BlockingWaiter<TResult> implements OnFailureListener2, OnSuccessListener2<TResult> {
        /**
         * Count of one: the first callback releases waiters; later calls have no effect.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public final void onFailure(Exception exception) {
            this.latch.countDown();
        }

        @Override
        public final void onSuccess(TResult tResult) {
            this.latch.countDown();
        }
    }
}
