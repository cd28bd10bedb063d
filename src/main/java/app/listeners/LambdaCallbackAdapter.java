package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/*
 * Wraps a Kotlin function so it can be passed on as a consumer, a success listener or a predicate.
 * The kind only tells the call sites apart; every kind invokes the function the same way.
 */
public final class LambdaCallbackAdapter implements Consumer, OnSuccessListener, Predicate {

    public final int kind;
    public final Function1 action;

    public LambdaCallbackAdapter(Function1 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void accept(Object t) {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.action;
                Intrinsics.checkNotNullParameter(function1, "");
                function1.invoke(t);
                return;
            case 1:
                Function1 function12 = this.action;
                Intrinsics.checkNotNullParameter(function12, "");
                function12.invoke(t);
                return;
            case 2:
                Function1 function13 = this.action;
                Intrinsics.checkNotNullParameter(function13, "");
                function13.invoke(t);
                return;
            case 3:
                Function1 function14 = this.action;
                Intrinsics.checkNotNullParameter(function14, "");
                function14.invoke(t);
                return;
            case 4:
                Function1 function15 = this.action;
                Intrinsics.checkNotNullParameter(function15, "");
                function15.invoke(t);
                return;
            case 5:
                Function1 function16 = this.action;
                Intrinsics.checkNotNullParameter(function16, "");
                function16.invoke(t);
                return;
            case 6:
                Function1 function17 = this.action;
                Intrinsics.checkNotNullParameter(function17, "");
                function17.invoke(t);
                return;
            case 7:
                Function1 function18 = this.action;
                Intrinsics.checkNotNullParameter(function18, "");
                function18.invoke(t);
                return;
            case 8:
                Function1 function19 = this.action;
                Intrinsics.checkNotNullParameter(function19, "");
                function19.invoke(t);
                return;
            case 9:
                Function1 function110 = this.action;
                Intrinsics.checkNotNullParameter(function110, "");
                function110.invoke(t);
                return;
            case 11:
                Function1 function111 = this.action;
                Intrinsics.checkNotNullParameter(function111, "");
                function111.invoke(t);
                return;
            case 13:
                Function1 function112 = this.action;
                Intrinsics.checkNotNullParameter(function112, "");
                function112.invoke(t);
                return;
            case 14:
                Function1 function113 = this.action;
                Intrinsics.checkNotNullParameter(function113, "");
                function113.invoke(t);
                return;
            case 15:
                Function1 function114 = this.action;
                Intrinsics.checkNotNullParameter(function114, "");
                function114.invoke(t);
                return;
            case 16:
                Function1 function115 = this.action;
                Intrinsics.checkNotNullParameter(function115, "");
                function115.invoke(t);
                return;
            case 18:
                Function1 function116 = this.action;
                Intrinsics.checkNotNullParameter(function116, "");
                function116.invoke(t);
                return;
            case 19:
                Function1 function117 = this.action;
                Intrinsics.checkNotNullParameter(function117, "");
                function117.invoke(t);
                return;
            case 20:
                Function1 function118 = this.action;
                Intrinsics.checkNotNullParameter(function118, "");
                function118.invoke(t);
                return;
            case 21:
                Function1 function119 = this.action;
                Intrinsics.checkNotNullParameter(function119, "");
                function119.invoke(t);
                return;
            case 22:
                Function1 function120 = this.action;
                Intrinsics.checkNotNullParameter(function120, "");
                function120.invoke(t);
                return;
            case 23:
                Function1 function121 = this.action;
                Intrinsics.checkNotNullParameter(function121, "");
                function121.invoke(t);
                return;
            case 24:
                Function1 function122 = this.action;
                Intrinsics.checkNotNullParameter(function122, "");
                function122.invoke(t);
                return;
            default:
                Function1 function123 = this.action;
                Intrinsics.checkNotNullParameter(function123, "");
                function123.invoke(t);
                return;
        }
    }

    @Override
    public final void onSuccess(Object t) {
        Function1 function1 = this.action;
        Intrinsics.checkNotNullParameter(function1, "");
        function1.invoke(t);
    }

    @Override
    public final boolean test(Object t) {
        switch (this.kind) {
            case 12:
                Function1 function1 = this.action;
                Intrinsics.checkNotNullParameter(function1, "");
                return ((Boolean) function1.invoke(t)).booleanValue();
            default:
                Function1 function12 = this.action;
                Intrinsics.checkNotNullParameter(function12, "");
                return ((Boolean) function12.invoke(t)).booleanValue();
        }
    }
}
