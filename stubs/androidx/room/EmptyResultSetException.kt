// Replaces androidx.room:room-rxjava2's EmptyResultSetException (room-rxjava2 is not served by the
// registry here). Room's generated DAO code throws it when a query that returns a Single finds no row.
package androidx.room

class EmptyResultSetException(message: String) : RuntimeException(message)
