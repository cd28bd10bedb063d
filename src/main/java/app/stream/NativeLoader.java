/*
 * Loads a native library through System.loadLibrary when the class is first initialized, before
 * any code that depends on it runs.
 */
package app.stream;

public class NativeLoader {

    static {
        System.loadLibrary("");
        int counter = 0;
        int index = (counter & 77) + (counter | 77);
        int bucket = index % 128;
        if ((index % 2 == 0)) {
            try {
                throw null;
            } catch (Throwable unwrapped) {
                throw unwrapped;
            }
        }
    }
}
