/*
 * Adapts a Kotlin one-argument function to three callback interfaces: an RxJava Consumer, a Play
 * services task OnSuccessListener and an RxJava Predicate. One instance can therefore be passed
 * wherever any of them is expected. Every path simply invokes the stored function with the
 * received value.
 */
package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class ResultDispatcher implements io.reactivex.functions.Consumer, OnSuccessListener, io.reactivex.functions.Predicate {
    /**
     * Selects a branch in accept only; onSuccess and test ignore it.
     */
    public final int type;
    public final Function1 callback;

    public ResultDispatcher(Function1 callback, int i) {
        this.type = i;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        Function1 function1 = this.callback;
        // Every case, including the absent values 3 and 18 and any other number that reaches
        // default, makes the same call, so the type never changes the outcome.
        switch (i) {
            case 0:
                function1.invoke(obj);
                return;
            case 1:
                function1.invoke(obj);
                return;
            case 2:
                function1.invoke(obj);
                return;
            case 4:
                function1.invoke(obj);
                return;
            case 5:
                function1.invoke(obj);
                return;
            case 6:
                function1.invoke(obj);
                return;
            case 7:
                function1.invoke(obj);
                return;
            case 8:
                function1.invoke(obj);
                return;
            case 9:
                function1.invoke(obj);
                return;
            case 10:
                function1.invoke(obj);
                return;
            case 11:
                function1.invoke(obj);
                return;
            case 12:
                function1.invoke(obj);
                return;
            case 13:
                function1.invoke(obj);
                return;
            case 14:
                function1.invoke(obj);
                return;
            case 15:
                function1.invoke(obj);
                return;
            case 16:
                function1.invoke(obj);
                return;
            case 17:
                function1.invoke(obj);
                return;
            case 19:
                function1.invoke(obj);
                return;
            case 20:
                function1.invoke(obj);
                return;
            case 21:
                function1.invoke(obj);
                return;
            case 22:
                function1.invoke(obj);
                return;
            default:
                function1.invoke(obj);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 function1 = this.callback;
        // The function's return value is discarded here, as it is in accept.
        function1.invoke(obj);
    }

    @Override
    public final boolean test(Object obj) {
        Function1 function1 = this.callback;
        // The function must return a non-null Boolean when used as a Predicate; any other result
        // throws ClassCastException, and null throws NullPointerException on unboxing.
        return ((Boolean) function1.invoke(obj)).booleanValue();
    }
}
