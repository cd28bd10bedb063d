/*
 * Remote call that tells the asset module service a session has failed, identified only by its
 * session id. execute reads the manager's service and package name, sends a Bundle with a single
 * entry, and sends the reply through a ChunkCallback on completionCallback, the same callback type
 * the chunk-transfer task uses.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import core.AssetModuleService;
import core.RemoteTask;
import tasks.CompletionSource;

public final class NotifySessionFailedTask extends RemoteTask {
    public final int sessionId;
    public final CompletionSource completionCallback;
    public final SplitSessionManager manager;

    public NotifySessionFailedTask(SplitSessionManager manager, CompletionSource taskCompletionSource, int sessionId, CompletionSource completionCallback) {
        super(taskCompletionSource);
        this.manager = manager;
        this.sessionId = sessionId;
        this.completionCallback = completionCallback;
    }

    @Override
    public final void execute() {
        try {
            AssetModuleService service =
                    this.manager.connection.service;
            String packageName = this.manager.packageName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", this.sessionId);
            service.notifySessionFailed(packageName, bundle, SplitSessionManager.defaultOptions(),
                    new ChunkCallback<>(manager, completionCallback));
        } catch (RemoteException e) {
            // When the binder call throws, completionCallback fails at once with the wrapped
            // exception.
            SplitSessionManager.LOGGER.a(e, "notifySessionFailed");
            this.completionCallback.setException(new RuntimeException(e));
        }
    }
}
