// Stand-in for room-rxjava2's EmptyResultSetException (androidx.room:room-rxjava2 2.2.5 is not served here):
// thrown when a query for a Single finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
