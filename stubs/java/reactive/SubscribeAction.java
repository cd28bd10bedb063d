// Stand-in for RxJava 2's SingleOnSubscribe as room-rxjava2's RxRoom.createSingle uses it: the action that emits
// a Single's one value to the created single's emitter.
package reactive;

import singles.CreatedSingle;

public interface SubscribeAction<T> {
    void emit(CreatedSingle.Emitter emitter) throws Exception;
}
