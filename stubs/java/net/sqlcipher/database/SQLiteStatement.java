/*
 * Binds, execute and close only; SQLCipher's adds executeInsert, simpleQueryForLong.
 */
package net.sqlcipher.database;

/**
 * Stands in for SQLCipher's SQLiteStatement: hands on to the host's
 * android.database.sqlite.SQLiteStatement.
 */
public class SQLiteStatement {

    private final android.database.sqlite.SQLiteStatement statement;

    SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void execute() {
        statement.execute();
    }

    public void close() {
        statement.close();
    }
}
