package net.sqlcipher;

/**
 * Stands in for SQLCipher's net.sqlcipher.Cursor (its native library can't load on the JVM host):
 * the cursors come from the host's android.database.sqlite.
 */
public interface Cursor extends android.database.Cursor {
}
