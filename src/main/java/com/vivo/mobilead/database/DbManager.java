/*
 * Keeps a single shared manager that stores AdRecord rows in SQLite through DatabaseHelper. init
 * builds the helper and a background HandlerThread; insert, update and delete only post their work
 * to that thread's Handler, so the writes run one at a time in posting order and off the caller's
 * thread. loadAll instead reads on the calling thread. Every operation brackets its database use
 * with openDatabase and releaseDatabase, which share a reference count so that the first user
 * opens the database and the last one closes it. Until init has run, the writes return silently.
 */
package com.vivo.mobilead.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class DbManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile DbManager instance = null;
    private HandlerThread handlerThread;
    /**
     * Set only by init; while it is null, the write methods drop their work without any error.
     */
    private Handler handler;

    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;
    /**
     * Number of current users of database; it only changes inside the synchronized openDatabase
     * and releaseDatabase.
     */
    private AtomicInteger openCount = new AtomicInteger();

    /**
     * The outer null check skips the lock once the instance exists, and the inner check stops two
     * threads that both saw null from each creating one.
     */
    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context context) {
        // The application context is kept rather than the caller's context, so the helper does not
        // hold on to a shorter-lived context.
        dbHelper = new DatabaseHelper(context.getApplicationContext());
        handlerThread = new HandlerThread(StringDecoderB.decode(new byte[]{}, 104));
        // The thread must be started before getLooper is called, because a HandlerThread that has
        // not started returns no looper.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public void insert(final AdRecord record) {
        if (handler == null) {
            return;
        }
        handler.post(new SafeRunnable() {
            @Override
            public void safelyRun() {

                String tag = StringDecoderB.decode(new byte[]{}, 45) + System.currentTimeMillis();
                LogUtil.info(StringDecoderB.decode(new byte[]{}, 80), tag);

                // The null check runs inside the posted task, after the timestamp log, so a null
                // record is still logged before it is skipped.
                if (record == null) {
                    return;
                }
                try {
                    LogUtil.info(StringDecoderA.decode(new byte[]{}, 29), StringDecoderA.decode(new byte[]{}, 5)
                            + record.getContent() + StringDecoderB.decode(new byte[]{}, 125)
                            + record.getTag() + StringDecoderB.decode(new byte[]{}, 75)
                            + record.getDescription());
                    // Every open is paired with releaseDatabase in the finally block, so the
                    // reference count goes back down even when the insert throws.
                    final SQLiteDatabase db = openDatabase();
                    // SQLiteDatabase.insert returns the new row id, or -1 if the row could not be
                    // inserted.
                    long id = db.insert(StringDecoderB.decode(new byte[]{}, 197), null, toValues(record));
                    // The returned id is stored through setExpireTime; update and delete later
                    // append getExpireTime to their selection to pick a row.
                    record.setExpireTime(id);
                    LogUtil.info(StringDecoderA.decode(new byte[]{}, 1),
                            StringDecoderA.decode(new byte[]{}, 61) + System.currentTimeMillis());
                } catch (Exception ex) {
                    // Failures are only logged, so the caller of insert never learns whether the
                    // row was written.
                    LogUtil.error(StringDecoderB.decode(new byte[]{}, 174),
                            StringDecoderB.decode(new byte[]{}, 22) + ex);
                } finally {
                    releaseDatabase();
                }
            }
        });
    }

    public void update(final AdRecord record) {
        if (handler == null) {
            return;
        }
        handler.post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                if (record == null) {
                    return;
                }
                try {
                    LogUtil.debug(StringDecoderB.decode(new byte[]{}, 57), StringDecoderB.decode(new byte[]{}, 197)
                            + record.getContent() + StringDecoderA.decode(new byte[]{}, 133)
                            + record.getTag() + StringDecoderB.decode(new byte[]{}, 105)
                            + record.getExpireTime() + StringDecoderA.decode(new byte[]{}, 118)
                            + record.getLevel());
                    final SQLiteDatabase db = openDatabase();
                    ContentValues values = new ContentValues();
                    // Only this one column, taken from getLevel, is written; the other columns
                    // keep their stored values.
                    values.put(StringDecoderB.decode(new byte[]{}, 66), record.getLevel());
                    // The id is appended straight into the WHERE text, with no selection
                    // arguments.
                    String selection = StringDecoderB.decode(new byte[]{}, 235) + record.getExpireTime();
                    // update returns the number of rows changed, and the log reduces it to whether
                    // any row matched.
                    int count = db.update(StringDecoderB.decode(new byte[]{}, 70), values, selection, null);
                    LogUtil.debug(StringDecoderB.decode(new byte[]{}, 212), StringDecoderA.decode(new byte[]{}, 134)
                            + record.getExpireTime() + StringDecoderB.decode(new byte[]{}, 135) + (count > 0));

                } catch (Exception ex) {
                    LogUtil.error(StringDecoderA.decode(new byte[]{}, 35),
                            StringDecoderA.decode(new byte[]{}, 55) + ex);
                } finally {
                    releaseDatabase();
                }
            }
        });

    }

    public void delete(final AdRecord record) {
        if (handler == null) {
            return;
        }
        handler.post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                if (record == null) {
                    return;
                }
                try {
                    LogUtil.debug(StringDecoderA.decode(new byte[]{}, 6), StringDecoderA.decode(new byte[]{}, 247)
                            + record.getContent() + StringDecoderB.decode(new byte[]{}, 104)
                            + record.getTag() + StringDecoderB.decode(new byte[]{}, 131)
                            + record.getExpireTime() + StringDecoderB.decode(new byte[]{}, 162)
                            + record.getLevel());
                    final SQLiteDatabase db = openDatabase();
                    ContentValues values = new ContentValues();
                    values.put(StringDecoderB.decode(new byte[]{}, 112), 2);
                    String selection = StringDecoderA.decode(new byte[]{}, 248) + record.getExpireTime();
                    // Removes the rows matched by the id-based selection; count is 0 when no row
                    // had that id.
                    int count = db.delete(StringDecoderB.decode(new byte[]{}, 101), selection, null);
                    LogUtil.debug(StringDecoderB.decode(new byte[]{}, 64), StringDecoderA.decode(new byte[]{}, 92)
                            + record.getExpireTime() + StringDecoderB.decode(new byte[]{}, 217) + (count > 0));

                } catch (Exception ex) {
                    LogUtil.error(StringDecoderA.decode(new byte[]{}, 214),
                            StringDecoderA.decode(new byte[]{}, 183) + ex);
                } finally {
                    releaseDatabase();
                }
            }
        });

    }

    /**
     * Runs on the caller's thread, not on the handler thread, so it can overlap a posted write;
     * the synchronized open and release keep the shared count consistent. On any failure it
     * returns the rows collected so far, which is an empty list when the database could not be
     * opened.
     */
    public List<AdRecord> loadAll() {
        List<AdRecord> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // When dbHelper is unset, openDatabase returns null and the query call throws; the
            // catch below turns that into an empty result.
            cursor = queryRecords(openDatabase());
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException for a missing column,
                    // which ends the loop but keeps the records already added.
                    int code = cursor.getInt(cursor.getColumnIndexOrThrow(StringDecoderA.decode(new byte[]{}, 246)));
                    // A negative stored value becomes 5, and every value is then raised by one: a
                    // stored -3 becomes 6, and a stored 2 becomes 3.
                    code = code < 0 ? 5 : code;
                    code++;
                    long expireTime = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoderB.decode(new byte[]{}, 52)));
                    String tag = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoderB.decode(new byte[]{}, 1)));
                    String content = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoderB.decode(new byte[]{}, 76)));
                    long createTime = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoderA.decode(new byte[]{}, 52)));
                    int adType = cursor.getInt(cursor.getColumnIndexOrThrow(StringDecoderA.decode(new byte[]{}, 48)));
                    String source = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoderB.decode(new byte[]{}, 184)));
                    String title = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoderB.decode(new byte[]{}, 138)));
                    String description = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoderB.decode(new byte[]{}, 173)));
                    int status = cursor.getInt(cursor.getColumnIndexOrThrow(StringDecoderA.decode(new byte[]{}, 95)));
                    int retryCount = cursor.getInt(cursor.getColumnIndexOrThrow(StringDecoderB.decode(new byte[]{}, 62)));
                    AdRecord record = new AdRecord(tag, content, createTime, adType, code, expireTime);
                    record.setSource(source);
                    record.setTitle(title);
                    record.setDescription(description);
                    record.setStatus(status);
                    record.setRetryCount(retryCount);
                    list.add(record);

                }
            } else {
                LogUtil.error(StringDecoderA.decode(new byte[]{}, 165), StringDecoderA.decode(new byte[]{}, 191));
            }
        } catch (Exception ex) {
            LogUtil.error(StringDecoderA.decode(new byte[]{}, 171), StringDecoderB.decode(new byte[]{}, 135), ex);
        } finally {
            // The cursor is closed before releaseDatabase, so it is not left open on a database
            // that the release may close.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ex) {
                    LogUtil.error(StringDecoderB.decode(new byte[]{}, 192), StringDecoderB.decode(new byte[]{}, 17), ex);
                }
            }
            releaseDatabase();
        }
        LogUtil.debug(StringDecoderA.decode(new byte[]{}, 249), StringDecoderB.decode(new byte[]{}, 41) + list.size());
        return list;
    }

    /**
     * Builds the column values for a new row; each field is put on every call except the
     * description.
     */
    private ContentValues toValues(AdRecord record) {
        ContentValues values = new ContentValues();
        values.put(StringDecoderA.decode(new byte[]{}, 26), record.getContent());
        values.put(StringDecoderA.decode(new byte[]{}, 63), record.getType());
        values.put(StringDecoderA.decode(new byte[]{}, 102), record.getCreatedAt());
        values.put(StringDecoderA.decode(new byte[]{}, 122), record.getLevel());
        values.put(StringDecoderB.decode(new byte[]{}, 197), record.getTag());
        values.put(StringDecoderB.decode(new byte[]{}, 61), record.getSource());
        values.put(StringDecoderA.decode(new byte[]{}, 16), record.getTitle());
        values.put(StringDecoderA.decode(new byte[]{}, 8), record.getStatus());
        values.put(StringDecoderA.decode(new byte[]{}, 186), record.getRetryCount());
        // An empty or null description is left out, so the inserted row takes that column's
        // default instead.
        if (!TextUtils.isEmpty(record.getDescription())) {
            values.put(StringDecoderA.decode(new byte[]{}, 213), record.getDescription());
        }
        return values;
    }

    /**
     * Concatenates three fragments into one WHERE clause and queries every column (null
     * projection) with no arguments, grouping or ordering.
     */
    private Cursor queryRecords(SQLiteDatabase db) {
        StringBuffer sbSelect = new StringBuffer();
        sbSelect.append(StringDecoderB.decode(new byte[]{}, 11));
        sbSelect.append(StringDecoderB.decode(new byte[]{}, 161));
        sbSelect.append(StringDecoderA.decode(new byte[]{}, 77));
        String selection = sbSelect.toString();
        return db.query(StringDecoderB.decode(new byte[]{}, 152), null, selection, null, null, null, null);
    }

    /**
     * Only the call that raises the count from 0 to 1 opens the database; later callers reuse the
     * same handle. With two overlapping tasks, the first sees 1 and opens it, and the second sees
     * 2 and reuses it.
     */
    private synchronized SQLiteDatabase openDatabase() {
        if (dbHelper == null) {
            LogUtil.info(StringDecoderA.decode(new byte[]{}, 162), StringDecoderA.decode(new byte[]{}, 165));
            // Returns before touching the count, so a call without init leaves openCount
            // unchanged.
            return null;
        }
        //判断是否已经打开
        if (openCount.incrementAndGet() == 1) {
            try {
                database = dbHelper.getWritableDatabase();
            } catch (RuntimeException e) {
                // Undoes the increment when opening fails, so the next caller sees 1 again and
                // retries the open.
                openCount.decrementAndGet();
                throw e;
            }
        }
        return database;
    }

    private synchronized void releaseDatabase() {
        if (dbHelper == null) {
            LogUtil.info(StringDecoderB.decode(new byte[]{}, 180), StringDecoderA.decode(new byte[]{}, 168));
            return;
        }
        // With no open database the count is not decremented, which keeps it from dropping below
        // the number of successful opens.
        if (database == null) {
            LogUtil.info(StringDecoderA.decode(new byte[]{}, 201), StringDecoderA.decode(new byte[]{}, 128));
            return;
        }

        // Close only when the last user releases the database
        try {
            // Closing happens only when the count reaches 0; with two users, the first release
            // leaves 1 and keeps the database open, and the second reaches 0 and closes it.
            if (openCount.decrementAndGet() == 0) {
                database.close();
                // Clearing the handle makes the next openDatabase call fetch a fresh writable
                // database.
                database = null;
            }
        } catch (Exception ignored) {
        }

    }
}
