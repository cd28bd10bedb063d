package app.oblanex;

import android.content.Context;

import deferred.Source;

/**
 * Hands out the application Context.
 */
public interface ContextSource extends Source<Context> {
}
