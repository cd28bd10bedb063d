/*
 * Remote call that tells the asset module service a module in a session is complete. Only the
 * session id and module name go into the request Bundle. The chunk count is not sent; it goes,
 * with the same identifiers, to the ModuleCompletedCallback that takes the service's reply.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import core.AssetModuleService;
import core.RemoteTask;
import tasks.CompletionSource;

public final class NotifyModuleCompletedTask extends RemoteTask {
    public final SplitSessionManager manager;
    public final int sessionId;
    public final String moduleName;
    public final CompletionSource completionCallback;

    /**
     * Chunk count kept only for the reply callback; it is never put in the request Bundle.
     */
    public final int chunks;

    public NotifyModuleCompletedTask(SplitSessionManager manager, CompletionSource taskCompletionSource, int sessionId, String moduleName,
                                     CompletionSource completionCallback, int chunks) {
        super(taskCompletionSource);
        this.manager = manager;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.completionCallback = completionCallback;
        this.chunks = chunks;
    }

    @Override
    public final void execute() {
        try {
            AssetModuleService service =
                    this.manager.connection.service;
            String packageName = this.manager.packageName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", this.sessionId);
            bundle.putString("module_name", this.moduleName);
            service.notifyModuleCompleted(packageName, bundle, SplitSessionManager.defaultOptions(),
                    new ModuleCompletedCallback(this.manager, this.completionCallback, this.sessionId, this.moduleName, this.chunks));
        } catch (RemoteException e) {
            // When the binder call throws, completionCallback fails with the RemoteException
            // wrapped in a RuntimeException, so anything waiting on it sees an unchecked error.
            SplitSessionManager.LOGGER.a(e, "notifyModuleCompleted");
            this.completionCallback.setException(new RuntimeException(e));
        }
    }
}
