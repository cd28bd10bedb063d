/*
 * Remote call that tells the asset module service one chunk of a slice has been transferred. The
 * constructor captures the session, module, slice and chunk identifiers along with the manager.
 * The manager's connection and package name are read only when execute runs, which packs the
 * identifiers into a Bundle and passes the service a ChunkCallback bound to the same manager and
 * callback.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import core.AssetModuleService;
import core.RemoteTask;
import tasks.CompletionSource;

public final class NotifyChunkTransferredTask extends RemoteTask {
    public final int sessionId;
    public final String moduleName;
    public final String sliceId;
    public final int chunkNumber;
    public final CompletionSource callback;
    public final SplitSessionManager manager;

    public NotifyChunkTransferredTask(SplitSessionManager manager, CompletionSource taskCompletionSource, int sessionId, String moduleName, String sliceId, int chunkNumber,
                                      CompletionSource callback) {
        super(taskCompletionSource);
        this.manager = manager;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.callback = callback;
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
            bundle.putString("slice_id", this.sliceId);
            bundle.putInt("chunk_number", this.chunkNumber);
            // When the call goes through, callback is handed to ChunkCallback and is not completed
            // in this method.
            service.notifyChunkTransferred(packageName, bundle, SplitSessionManager.defaultOptions(),
                    new ChunkCallback<>(manager, callback));
        } catch (RemoteException e) {
            SplitSessionManager.LOGGER.a(e, "notifyChunkTransferred");
            // The RemoteException is wrapped in a RuntimeException before it is set on callback;
            // the completion source given to the superclass is not used here.
            this.callback.setException(new RuntimeException(e));
        }
    }
}
