package app.oblanex;

/**
 * The asset-pack service client that the local-testing provider (Labels.obtain) picks.
 */
public interface ExtractionState {
}
