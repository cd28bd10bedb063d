// Stand-in for the Room internal whose callback TaskRunnable kind 2 would run (a library lambda the decompiler
// left as a stub).
package app.dispatch;

public class CallbackHolder {
}
