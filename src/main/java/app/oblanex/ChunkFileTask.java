/*
 * Completes a task with the file descriptor returned for a chunk. After the base onResult handling
 * in ChunkCallback, the "chunk_file_descriptor" parcelable is read from the first bundle and
 * handed to the callback.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public final class ChunkFileTask extends ChunkCallback<ParcelFileDescriptor> {
    public ChunkFileTask(SplitSessionManager manager, tasks.TaskCallback callback) {
        super(manager, callback);
    }

    @Override
    public final void onResult(Bundle bundle, Bundle bundle2) throws RemoteException {
        super.onResult(bundle, bundle2);
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) bundle.getParcelable("chunk_file_descriptor");
        callback.setResult(parcelFileDescriptor);
    }
}
