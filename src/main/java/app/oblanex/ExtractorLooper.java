/*
 * Holds the parts an extraction loop works with: a queue, a validator, an archive reader, a chunk
 * writer, a progress tracker, a notifier, a listener and a LazyValue of ExtractionState. It also
 * offers an error path that puts two session operations carrying the failure reason on the queue.
 */
package app.oblanex;

import com.google.gson.internal.h_2;

import java.util.concurrent.atomic.AtomicBoolean;

import core.LazyValue;

public final class ExtractorLooper {

    public static final h_2 LOGGER = new h_2("ExtractorLooper", 1);
    public final ExtractionQueue extractionQueue;
    public final FileValidator fileValidator;
    public final ArchiveReader archiveReader;
    public final LazyValue<ExtractionState> stateUpdater;
    public final ChunkWriter chunkWriter;
    public final ProgressTracker progressTracker;
    public final ExtractionNotifier extractionNotifier;
    public final ExtractionListener extractionListener;
    public final AtomicBoolean running;

    public ExtractorLooper(ExtractionQueue extractionQueue, LazyValue<ExtractionState> stateUpdater, FileValidator fileValidator, ArchiveReader archiveReader,
                           ChunkWriter chunkWriter, ProgressTracker progressTracker, ExtractionNotifier extractionNotifier, ExtractionListener extractionListener) {
        this.extractionQueue = extractionQueue;
        this.stateUpdater = stateUpdater;
        this.fileValidator = fileValidator;
        this.archiveReader = archiveReader;
        this.chunkWriter = chunkWriter;
        this.progressTracker = progressTracker;
        this.extractionNotifier = extractionNotifier;
        this.extractionListener = extractionListener;
        // running starts false; as an AtomicBoolean it can be set and read from several threads
        // without a lock.
        this.running = new AtomicBoolean(false);
    }

    /** Runs the error-handling operations on the queue; if they fail, the original error is logged. */
    public final void handleError(int reason, Exception cause) {
        try {
            // The two SessionOperation objects use different constructors, the first with an extra
            // 0 argument, and they go to the same queue in this order.
            extractionQueue.execute(new SessionOperation(extractionQueue, reason, 0));
            extractionQueue.execute(new SessionOperation(extractionQueue, reason));
        } catch (ExtractionException e) {
            LOGGER.b(6, "Error during error handling: %s", new Object[]{cause.getMessage()});
        }
    }
}
