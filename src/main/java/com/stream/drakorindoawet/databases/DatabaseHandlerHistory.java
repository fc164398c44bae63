package com.stream.drakorindoawet.databases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.stream.drakorindoawet.models.Category;
import com.stream.drakorindoawet.models.Channel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stores watched channels in one local table keyed by channel_id, with the playback position
 * reached in each. Category lists are built by grouping those rows, as in
 * DatabaseHandlerFavorite. Every public method opens the database and closes it before returning.
 */
public class DatabaseHandlerHistory extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "db_channel_history";
    private static final String TABLE_NAME = "tbl_channel_history";
    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String KEY_CATEGORY_ID = "category_id";
    private static final String KEY_CATEGORY_NAME = "category_name";
    private static final String KEY_CHANNEL_NAME = "channel_name";
    private static final String KEY_IMG_URL = "img_url";
    private static final String KEY_STATUS_ONGOING = "ongoing";
    private static final String KEY_UPDATED = "updated";
    private static final String KEY_LAST_POSITION = "last_position";

    public DatabaseHandlerHistory(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // queryChannels reads the columns by position, in this order.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + KEY_CHANNEL_ID + " INTEGER PRIMARY KEY,"
                + KEY_CHANNEL_NAME + " TEXT, channel_url TEXT," + KEY_CATEGORY_ID + " TEXT,"
                + KEY_CATEGORY_NAME + " TEXT, category_type TEXT," + KEY_IMG_URL + " TEXT,"
                + " count_view TEXT, created TEXT," + KEY_STATUS_ONGOING + " INTEGER DEFAULT 0,"
                + " rating TEXT, years TEXT," + KEY_UPDATED + " TEXT,"
                + KEY_LAST_POSITION + " TEXT DEFAULT '0')");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Timestamps are written in Jakarta time, the zone HistoryAdapter reads them in; the pattern
     * sorts correctly as plain text.
     */
    private static String now() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        df.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
        return df.format(new Date());
    }

    public void AddtoHistory(Channel ch) {
        String date = now();
        ContentValues values = new ContentValues();
        values.put(KEY_CHANNEL_ID, ch.channel_id);
        values.put(KEY_CHANNEL_NAME, ch.channel_name);
        values.put("channel_url", ch.channel_url);
        values.put(KEY_CATEGORY_ID, ch.category_id);
        values.put(KEY_CATEGORY_NAME, ch.category_name);
        values.put("category_type", ch.category_type);
        values.put(KEY_IMG_URL, ch.img_url);
        values.put("count_view", ch.count_view);
        values.put("created", date);
        values.put(KEY_STATUS_ONGOING, ch.ongoing);
        values.put("rating", ch.rating);
        values.put("years", ch.years);
        values.put(KEY_UPDATED, date);
        values.put(KEY_LAST_POSITION, ch.last_position);
        SQLiteDatabase db = getWritableDatabase();
        // Like AddtoFavorite, an existing channel_id leaves the row unchanged.
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    public void RemoveHistCategory(Category category) {
        delete(KEY_CATEGORY_ID + " = ?", String.valueOf(category.getCid()));
    }

    public void removeAllHist() {
        delete(null);
    }

    private void delete(String where, String... args) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(TABLE_NAME, where, args);
        db.close();
    }

    /**
     * At most one channel, since channel_id is the primary key; empty when it was never watched.
     */
    public List<Channel> getHistRow(String channel_id) {
        return queryChannels(KEY_CHANNEL_ID + " = ?", channel_id);
    }

    /**
     * The watched channels of a category, most recently watched first.
     */
    public List<Channel> getCatHistRow(String cid) {
        return queryChannels(KEY_CATEGORY_ID + " = ?", cid);
    }

    /**
     * The position in milliseconds where playback of the channel stopped, 0 when never watched.
     */
    public long getLastPosition(String channel_id) {
        List<Channel> rows = getHistRow(channel_id);
        return rows.isEmpty() ? 0 : Long.parseLong(rows.get(0).last_position);
    }

    private List<Channel> queryChannels(String where, String arg) {
        List<Channel> list = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + where
                + " ORDER BY " + KEY_UPDATED + " DESC", new String[]{arg});
        while (c.moveToNext()) {
            Channel ch = new Channel();
            ch.channel_id = c.getString(0);
            ch.channel_name = c.getString(1);
            ch.channel_url = c.getString(2);
            ch.category_id = c.getString(3);
            ch.category_name = c.getString(4);
            ch.category_type = c.getString(5);
            ch.img_url = c.getString(6);
            ch.count_view = c.getString(7);
            ch.ongoing = c.getInt(9);
            ch.rating = c.getString(10);
            ch.years = c.getString(11);
            ch.last_position = c.getString(13);
            list.add(ch);
        }
        c.close();
        db.close();
        return list;
    }

    /**
     * One row per category, taking name, image, status and position from its most recently
     * watched channel (SQLite fills the bare columns from the row holding MAX(updated)), newest
     * first; count_anime counts its watched channels.
     */
    public List<Category> getAllCategoryData() {
        List<Category> list = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = db.rawQuery("SELECT " + KEY_CATEGORY_ID + ", " + KEY_CATEGORY_NAME
                + ", category_type, " + KEY_IMG_URL + ", COUNT(" + KEY_CHANNEL_ID + "), "
                + KEY_STATUS_ONGOING + ", rating, years, MAX(" + KEY_UPDATED + ") AS last_update, "
                + KEY_LAST_POSITION + " FROM " + TABLE_NAME + " GROUP BY " + KEY_CATEGORY_ID
                + " ORDER BY last_update DESC, " + KEY_CATEGORY_NAME + " ASC", null);
        while (c.moveToNext()) {
            Category cat = new Category();
            cat.cid = c.getInt(0);
            cat.category_name = c.getString(1);
            cat.category_type = c.getString(2);
            cat.img_url = c.getString(3);
            cat.count_anime = c.getInt(4);
            cat.ongoing = c.getInt(5);
            cat.rating = c.getString(6);
            cat.years = c.getInt(7);
            cat.updated = c.getString(8);
            cat.last_position = c.getString(9);
            list.add(cat);
        }
        c.close();
        db.close();
        return list;
    }

    /**
     * Saves the playback position and marks the channel as just watched.
     */
    public void updateHistRow(String last_position, String channel_id, int status, String img_url) {
        ContentValues values = values(status, img_url);
        values.put(KEY_LAST_POSITION, last_position);
        values.put(KEY_UPDATED, now());
        update(values, KEY_CHANNEL_ID, channel_id);
    }

    /**
     * Changes no timestamp, so the channel keeps its place.
     */
    public void updateHistRowThumb(String channel_id, int status, String img_url, String channel_name) {
        ContentValues values = values(status, img_url);
        values.put(KEY_CHANNEL_NAME, channel_name);
        update(values, KEY_CHANNEL_ID, channel_id);
    }

    /**
     * Every row of the category gets the same values; timestamps stay, so the watch order holds.
     */
    public void updateCatHistRow(String cid, int status, String img_url, String category_name) {
        ContentValues values = values(status, img_url);
        values.put(KEY_CATEGORY_NAME, category_name);
        update(values, KEY_CATEGORY_ID, cid);
    }

    private static ContentValues values(int status, String img_url) {
        ContentValues values = new ContentValues();
        values.put(KEY_STATUS_ONGOING, status);
        values.put(KEY_IMG_URL, img_url);
        return values;
    }

    private void update(ContentValues values, String key, String value) {
        SQLiteDatabase db = getWritableDatabase();
        db.update(TABLE_NAME, values, key + " = ?", new String[]{value});
        db.close();
    }
}
