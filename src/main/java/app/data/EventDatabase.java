package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite file: the events (one row per event, EventEntity's fields; dates and times as
 * epoch milliseconds) and the app's stored state as name and value.
 */
class EventDatabase extends SQLiteOpenHelper {

  EventDatabase(Context context) {
    super(context, "events.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE events (pk_key TEXT PRIMARY KEY, fk_recurrentEvent TEXT, repeatType TEXT NOT NULL,"
        + " header TEXT, location TEXT, description TEXT, associator TEXT, startDate INTEGER, toDate INTEGER,"
        + " startTime INTEGER, toTime INTEGER, reminderInMinutes INTEGER, notificationIds TEXT, month INTEGER,"
        + " day INTEGER, weekdays TEXT, frequency INTEGER)");
    db.execSQL("CREATE TABLE app_state (name TEXT PRIMARY KEY, value TEXT)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
