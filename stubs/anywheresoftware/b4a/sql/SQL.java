// Stand-in for B4A's SQL library: an SQLite database file opened with android.database.sqlite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
	private SQLiteDatabase db;

	/** Opens dir/fileName read-write; it must exist unless createIfNecessary is true. */
	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		int flags = SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null, flags);
	}

	public Cursor ExecQuery(String query) {
		return db().rawQuery(query, null);
	}

	public Cursor ExecQuery2(String query, String[] args) {
		return db().rawQuery(query, args);
	}


	/** Runs the statement with the list's values bound to its '?' parameters in order. */
	public void ExecNonQuery2(String statement, List args) {
		db().execSQL(statement, args.getObject().toArray());
	}


	/** Closes the database; nothing happens when it is not open. */
	public void Close() {
		if (db != null)
			db.close();
		db = null;
	}

	private SQLiteDatabase db() {
		if (db == null)
			throw new RuntimeException("SQL should first be initialized.");
		return db;
	}

	/** The rows of a query: a wrapped Cursor, read row by row with NextRow. */
	public static class ResultSetWrapper extends AbsObjectWrapper<Cursor> {
		public boolean NextRow() {
			return getObject().moveToNext();
		}

		/** The column's value as text; null for SQL NULL. */
		public String GetString(String column) {
			Cursor c = getObject();
			return c.getString(c.getColumnIndexOrThrow(column));
		}

		public int GetInt(String column) {
			Cursor c = getObject();
			return c.getInt(c.getColumnIndexOrThrow(column));
		}

		public int getRowCount() {
			return getObject().getCount();
		}

		public int getPosition() {
			return getObject().getPosition();
		}

		public void Close() {
			getObject().close();
		}

	}
}
