package com.tms.sdk;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for the TMS push SDK (Humuson TMS, obfuscated com.tms.sdk.*), which no registry
 * serves: this is its store. It keeps what it is given: the push token, the logged-in customer
 * id, the push-consent flags (o() = app-push flag "Y"/"N") and every push message received, in
 * a SQLite table read back as a Cursor (b(page, rows) all, c(custId, page, rows) one user's).
 * Nothing is sent to a TMS server.
 */
public final class l_2 {
    public static final String TABLE = "tms_msg";
    public static final String COL_ID = "_id";
    public static final String COL_MSG_ID = "msg_id";
    public static final String COL_CUST_ID = "cust_id";
    public static final String COL_TITLE = "noti_title";
    public static final String COL_NOTI_MSG = "noti_msg";
    public static final String COL_IMG = "noti_img";
    public static final String COL_MESSAGE = "message";
    public static final String COL_SOUND = "sound";
    public static final String COL_TYPE = "msg_type";
    public static final String COL_DATA = "data";
    public static final String COL_READ = "read_yn";
    public static final String COL_DATE = "reg_date";

    private static final String PREFS = "tms_sdk";
    @SuppressLint("StaticFieldLeak")
    private static l_2 instance;

    private final Context context;
    private final SharedPreferences prefs;
    private final SQLiteOpenHelper db;

    private l_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.db = new SQLiteOpenHelper(this.context, "tms_sdk.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                d.execSQL("CREATE TABLE " + TABLE + " (" + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + COL_MSG_ID + " TEXT UNIQUE, " + COL_CUST_ID + " TEXT, " + COL_TITLE + " TEXT, "
                        + COL_NOTI_MSG + " TEXT, " + COL_IMG + " TEXT, " + COL_MESSAGE + " TEXT, "
                        + COL_SOUND + " TEXT, " + COL_TYPE + " TEXT, " + COL_DATA + " TEXT, "
                        + COL_READ + " TEXT DEFAULT 'N', " + COL_DATE + " INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
            }
        };
    }

    /** The store of this process. */
    public static synchronized l_2 a(Context context) {
        if (instance == null) instance = new l_2(context);
        return instance;
    }

    /** The store, reached through the running Application (null before it exists). */
    public static synchronized l_2 a() {
        if (instance != null) return instance;
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Context) return a((Context) app);
        } catch (Exception ignored) {
        }
        return null;
    }

    public Context getContext() {
        return context;
    }

    // ---- settings it is given ----

    /** App-push consent flag, "Y" or "N" ("Y" until set). */
    public String o() {
        return prefs.getString("noti_flag", "Y");
    }

    public String getMarketingFlag() {
        return prefs.getString("mkt_flag", "Y");
    }

    public void setPushFlags(String notiFlag, String marketingFlag) {
        prefs.edit().putString("noti_flag", notiFlag).putString("mkt_flag", marketingFlag).apply();
    }

    public String getPushToken() {
        return prefs.getString("push_token", "");
    }

    public void setPushToken(String token) {
        prefs.edit().putString("push_token", token == null ? "" : token).apply();
    }

    public String getCustId() {
        return prefs.getString("cust_id", "");
    }

    public void setCustId(String custId) {
        prefs.edit().putString("cust_id", custId == null ? "" : custId).apply();
    }

    public String getValue(String key) {
        return prefs.getString("v_" + key, "");
    }

    public void setValue(String key, String value) {
        prefs.edit().putString("v_" + key, value).apply();
    }

    // ---- messages ----

    /** Keeps one received message for the current customer; an existing msgId is replaced. */
    public void saveMessage(com.tms.sdk.b.f_2 m) {
        ContentValues v = new ContentValues();
        v.put(COL_MSG_ID, m.a);
        v.put(COL_CUST_ID, getCustId());
        v.put(COL_TITLE, m.b);
        v.put(COL_NOTI_MSG, m.c);
        v.put(COL_IMG, m.d);
        v.put(COL_MESSAGE, m.e);
        v.put(COL_SOUND, m.f);
        v.put(COL_TYPE, m.g);
        v.put(COL_DATA, m.h);
        v.put(COL_DATE, System.currentTimeMillis());
        db.getWritableDatabase().insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** All messages, newest first; page counts from 1. */
    public Cursor b(int page, int rows) {
        return db.getReadableDatabase().query(TABLE, null, null, null, null, null,
                COL_DATE + " DESC, " + COL_ID + " DESC", limit(page, rows));
    }

    /** The messages received while custId was logged in, newest first. */
    public Cursor c(String custId, int page, int rows) {
        return db.getReadableDatabase().query(TABLE, null, COL_CUST_ID + "=?", new String[]{custId == null ? "" : custId},
                null, null, COL_DATE + " DESC, " + COL_ID + " DESC", limit(page, rows));
    }

    public int markRead(String msgId) {
        ContentValues v = new ContentValues();
        v.put(COL_READ, "Y");
        return db.getWritableDatabase().update(TABLE, v, COL_MSG_ID + "=?", new String[]{msgId});
    }

    public int unreadCount() {
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE + " WHERE " + COL_READ + "='N'", null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    private static String limit(int page, int rows) {
        int p = Math.max(page, 1);
        int r = Math.max(rows, 1);
        return ((p - 1) * r) + "," + r;
    }
}
