/*
 * Stores saved channels in one local SQLite table, one row per channel keyed by channel id, and
 * reads them back by id, by category, newest first, or folded into one summary row per category.
 * Each query or write method opens the database through the helper and closes it before returning,
 * so these calls share no open handle. The created and updated timestamps that the add and update
 * methods write decide the order of the lists. backup and importDB copy the whole database file
 * out or in, and the nested enum keeps one shared open handle that init and closeDatabase toggle.
 */
package com.stream.drakorindoawet.databases;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.stream.drakorindoawet.activities.MainActivity;
import com.stream.drakorindoawet.models.Category;
import com.stream.drakorindoawet.models.Channel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DatabaseHandlerFavorite extends SQLiteOpenHelper {

    /**
     * Used to find the database file path, show toasts and start MainActivity after a restore.
     */
    private Context mContext;
    /**
     * Raising this above the version stored in the file makes SQLiteOpenHelper call onUpgrade on
     * the next open.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "db_channel_favorite";
    private static final String TABLE_NAME = "tbl_channel_favorite";
    private static final String KEY_CHANNEL_ID = "channel_id";
    private static final String KEY_CHANNEL_NAME = "channel_name";
    private static final String KEY_CHANNEL_URL = "channel_url";
    private static final String KEY_CATEGORY_ID = "category_id";
    private static final String KEY_CATEGORY_NAME = "category_name";
    private static final String KEY_CATEGORY_TYPE = "category_type";
    private static final String KEY_IMG_URL = "img_url";
    private static final String KEY_COUNT_VIEW = "count_view";
    private static final String KEY_CREATED= "created";
    private static final String KEY_STATUS_ONGOING= "ongoing";
    private static final String KEY_RATING= "rating";
    private static final String KEY_YEARS= "years";
    private static final String KEY_UPDATED= "updated";

    /**
     * Opens nothing yet; SQLiteOpenHelper creates or opens the file on the first
     * getWritableDatabase call.
     */
    public DatabaseHandlerFavorite(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    /**
     * Runs only when the database file does not exist yet. The column order here fixes the cursor
     * positions 0 to 12 that the SELECT * readers below depend on.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + "("
                + KEY_CHANNEL_ID + " INTEGER PRIMARY KEY,"
                + KEY_CHANNEL_NAME + " TEXT,"
                + KEY_CHANNEL_URL + " TEXT,"
                + KEY_CATEGORY_ID + " TEXT,"
                + KEY_CATEGORY_NAME + " TEXT,"
                + KEY_CATEGORY_TYPE + " TEXT,"
                + KEY_IMG_URL + " TEXT,"
                + KEY_COUNT_VIEW + " TEXT,"
                + KEY_CREATED + " TEXT,"
                + KEY_STATUS_ONGOING + " INTEGER DEFAULT 0,"
                + KEY_RATING + " TEXT,"
                + KEY_YEARS + " TEXT,"
                + KEY_UPDATED + " TEXT" + ")");
    }

    /**
     * Runs when the stored version is older than DATABASE_VERSION and adds the ongoing column with
     * a default of 0 for existing rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + KEY_STATUS_ONGOING
                    + " INTEGER DEFAULT 0");
        }
    }

    /**
     * Inserts one channel row and stamps created and updated with the same current time, so it
     * sorts first in getAllData.
     */
    public void AddtoFavorite (Channel channel) {
        Date now = Calendar.getInstance().getTime();
        // Fields are zero-padded from year down to second, so sorting the text also sorts by time,
        // which the ORDER BY clauses rely on.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String formattedDate = df.format(now);

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_CHANNEL_ID, channel.getChannel_id());
        values.put(KEY_CHANNEL_NAME, channel.getChannel_name());
        values.put(KEY_CHANNEL_URL, channel.getChannel_url());
        values.put(KEY_CATEGORY_ID, channel.getCategory_id());
        values.put(KEY_CATEGORY_NAME, channel.getCategory_name());
        values.put(KEY_CATEGORY_TYPE, channel.getCategory_type());
        values.put(KEY_IMG_URL, channel.getImg_url());
        values.put(KEY_COUNT_VIEW, channel.getCount_view());
        values.put(KEY_CREATED, formattedDate);
        values.put(KEY_STATUS_ONGOING, channel.getOngoing());
        values.put(KEY_RATING, channel.getRating());
        values.put(KEY_YEARS, channel.getYears());
        values.put(KEY_UPDATED, formattedDate);

        // channel_id is the primary key, so adding an id that is already stored makes insert fail
        // and return -1 instead of adding a second row.
        db.insert(TABLE_NAME, null, values);

        db.close();
    }

    /**
     * Deletes the row whose channel_id matches; nothing happens if none does.
     */
    public void RemoveFav (Channel channel) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, KEY_CHANNEL_ID + " = ?",
                new String[] { String.valueOf(channel.getChannel_id()) });
        db.close();
    }

    /**
     * Deletes every channel row of the category, because category_id is not unique.
     */
    public void RemoveFavCategory (Category category) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, KEY_CATEGORY_ID + " = ?",
                new String[] { String.valueOf(category.getCid()) });
        db.close();
    }

    /**
     * channel_id is the primary key, so the list holds at most one channel, and it is empty when
     * the id is not stored. The text argument still matches the INTEGER column because SQLite
     * gives the bound value the column's numeric affinity before comparing.
     */
    public List<Channel> getFavRow(String channel_id) {
        List<Channel> channels = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE " + KEY_CHANNEL_ID + "=?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(channel_id) });
        // moveToFirst returns false on an empty result, which skips the loop and leaves the list
        // empty.
        if (cursor.moveToFirst()) {
            do {
                Channel channel = new Channel();
                // Indexes follow the column order in onCreate: 0 id, 1 name, 2 url, 3 category id,
                // 4 category name, 5 type, 6 image, 7 views, 8 created, 9 ongoing, 10 rating, 11
                // years, 12 updated.
                channel.setChannel_id(cursor.getString(0));
                channel.setChannel_name(cursor.getString(1));
                channel.setChannel_url(cursor.getString(2));
                channel.setCategory_id(cursor.getString(3));
                channel.setCategory_name(cursor.getString(4));
                channel.setCategory_type(cursor.getString(5));
                channel.setImg_url(cursor.getString(6));
                channel.setCount_view(cursor.getString(7));
                channel.setCreated(cursor.getString(8));
                channel.setOngoing(cursor.getInt(9));
                channel.setRating(cursor.getString(10));
                channel.setYears(cursor.getString(11));
                channel.setUpdated(cursor.getString(12));
                channels.add(channel);
            } while (cursor.moveToNext());
        }
        cursor.close();

        db.close();
        return channels;
    }

    /**
     * Returns every stored channel, the most recently added or touched first, because updateFavRow
     * also rewrites created.
     */
    public List<Channel> getAllData() {
        List<Channel> channels = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " ORDER BY " + KEY_CREATED + " DESC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Channel channel = new Channel();
                channel.setChannel_id(cursor.getString(0));
                channel.setChannel_name(cursor.getString(1));
                channel.setChannel_url(cursor.getString(2));
                channel.setCategory_id(cursor.getString(3));
                channel.setCategory_name(cursor.getString(4));
                channel.setCategory_type(cursor.getString(5));
                channel.setImg_url(cursor.getString(6));
                channel.setCount_view(cursor.getString(7));
                channel.setCreated(cursor.getString(8));
                channel.setOngoing(cursor.getInt(9));
                channel.setRating(cursor.getString(10));
                channel.setYears(cursor.getString(11));
                channel.setUpdated(cursor.getString(12));
                channels.add(channel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return channels;
    }

    /**
     * Folds the rows into one Category per category_id, ordered by the updated stamp that
     * updateCatFavRow sets, then by name. For example, three rows with category_id "5" give one
     * Category with cid 5 and count_anime 3.
     */
    public List<Category> getAllCategoryData() {
        List<Category> categories = new ArrayList<>();
        // One row a category: count_anime counts its channels, the other columns come from one of
        // them. The positions read below follow this SELECT list.
        String selectQuery = "SELECT " + KEY_CATEGORY_ID + ", " + KEY_CATEGORY_NAME + ", "
                + KEY_CATEGORY_TYPE + ", " + KEY_IMG_URL + ", COUNT(" + KEY_CHANNEL_ID + ") as count_anime, "
                + KEY_STATUS_ONGOING + ", " + KEY_RATING + ", " + KEY_YEARS + ", "
                + KEY_UPDATED + " FROM " + TABLE_NAME + " GROUP BY "
                + KEY_CATEGORY_ID + " ORDER BY " + KEY_UPDATED + " DESC, " + KEY_CATEGORY_NAME + " ASC";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                Category category = new Category();
                // parseInt throws NumberFormatException if category_id holds non-numeric text or
                // is null, which aborts the whole read.
                category.setCid(Integer.parseInt(cursor.getString(0)));
                category.setCategory_name(cursor.getString(1));
                category.setCategory_type(cursor.getString(2));
                category.setImg_url(cursor.getString(3));
                // COUNT always yields a whole number, so parsing its text form cannot fail.
                category.setCount_anime(Integer.parseInt(cursor.getString(4)));
                category.setOngoing(cursor.getInt(5));
                category.setRating(cursor.getString(6));
                // years is read as an int here, while channel rows keep it as a string; SQLite
                // turns non-numeric text into 0 on this read.
                category.setYears(cursor.getInt(7));
                category.setUpdated(cursor.getString(8));
                categories.add(category);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return categories;
    }

    /**
     * Returns all channels saved under one category, in no stated order, or an empty list when the
     * category has none.
     */
    public List<Channel> getCatFavRow(String cid) {
        List<Channel> channels = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE " + KEY_CATEGORY_ID + " = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(cid) });
        if (cursor.moveToFirst()) {
            do {
                Channel channel = new Channel();
                channel.setChannel_id(cursor.getString(0));
                channel.setChannel_name(cursor.getString(1));
                channel.setChannel_url(cursor.getString(2));
                channel.setCategory_id(cursor.getString(3));
                channel.setCategory_name(cursor.getString(4));
                channel.setCategory_type(cursor.getString(5));
                channel.setImg_url(cursor.getString(6));
                channel.setCount_view(cursor.getString(7));
                channel.setCreated(cursor.getString(8));
                channel.setOngoing(cursor.getInt(9));
                channel.setRating(cursor.getString(10));
                channel.setYears(cursor.getString(11));
                channel.setUpdated(cursor.getString(12));
                channels.add(channel);
            } while (cursor.moveToNext());
        }
        cursor.close();

        db.close();
        return channels;
    }

    /**
     * Rewrites ongoing, the image and created for one channel; the new created time moves that
     * channel to the top of getAllData. No row changes if the id is not stored.
     */
    public void updateFavRow(String channel_url, String channel_id, int status_anime, String img_url) {
        Date now = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String formattedDate = df.format(now);

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_STATUS_ONGOING, status_anime);
        values.put(KEY_IMG_URL, img_url);
        values.put(KEY_CREATED, formattedDate);
        db.update(TABLE_NAME, values, KEY_CHANNEL_ID + " = ?",
                new String[] { String.valueOf(channel_id) });
        db.close();
    }

    /**
     * Updates ongoing, the image and the name without touching any timestamp, so the channel keeps
     * its place in the lists.
     */
    public void updateFavRowThumb(String channel_id, int status_anime,
                                  String img_url, String channel_name) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_STATUS_ONGOING, status_anime);
        values.put(KEY_IMG_URL, img_url);
        values.put(KEY_CHANNEL_NAME, channel_name);

        db.update(TABLE_NAME, values, KEY_CHANNEL_ID + " = ?",
                new String[] { String.valueOf(channel_id) });

        db.close();
    }

    /**
     * Applies the values to every row of the category. The new updated time moves the category to
     * the top of getAllCategoryData.
     */
    public void updateCatFavRow(String cid, int status, String img_url, String category_name) {
        Date now = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String formattedDate = df.format(now);

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_STATUS_ONGOING, status);
        values.put(KEY_IMG_URL, img_url);
        values.put(KEY_CATEGORY_NAME, category_name);
        values.put(KEY_UPDATED, formattedDate);

        db.update(TABLE_NAME, values, KEY_CATEGORY_ID + " = ?",
                new String[] { String.valueOf(cid) });

        db.close();
    }

    /**
     * Copies the database file to outFileName in 1 KB chunks, then shows a toast; any exception,
     * such as a missing source or an unwritable target, is caught and shown as a failure toast.
     */
    public void backup(String outFileName) {
        try {
            File dbFile=new File(mContext.getDatabasePath(DATABASE_NAME)
                    .toString());
            // try-with-resources closes both streams even when a read or write throws.
            try (FileInputStream fis = new FileInputStream(dbFile);
                 OutputStream output = new FileOutputStream(outFileName)) {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of file, which stops the loop.
                while ((length = fis.read(buffer))>0){
                    output.write(buffer, 0, length);
                }
                output.flush();
            }
            Toast.makeText(mContext, "Backup Completed!",
                    Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(mContext, "Unable to backup database. Retry",
                    Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the database file with the contents of inFileName. MainActivity is restarted only
     * after the copy succeeds.
     */
    public void importDB(String inFileName) {
        final String outFileName = mContext.getDatabasePath(DATABASE_NAME).toString();
        try {
            File dbFile = new File(inFileName);
            FileInputStream fis = new FileInputStream(dbFile);
            // FileOutputStream truncates the current database file before the copy, so a failure
            // during the loop leaves that file only partly written.
            OutputStream output = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = fis.read(buffer))>0){
                output.write(buffer, 0, length);
            }
            output.flush();
            output.close();
            fis.close();
            Toast.makeText(mContext, "Restore Completed!",
                    Toast.LENGTH_LONG).show();

            // FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context, and CLEAR_TASK
            // drops the existing back stack so every screen starts again on the restored data.
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(mContext, "Unable to import database. Retry",
                    Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Single shared instance that holds one open writable handle, tracked by isDbClosed, outside
     * the open-and-close pattern of the methods above.
     */
    public enum DatabaseManager {
        INSTANCE;
        private SQLiteDatabase db;
        private boolean isDbClosed = true;

        DatabaseHandlerFavorite dbHelper;

        /**
         * Builds a new helper on every call, but opens the database only while the flag says
         * closed, so repeated calls keep the first open handle.
         */
        public void init(Context context) {
            dbHelper = new DatabaseHandlerFavorite(context);
            if (isDbClosed) {
                isDbClosed = false;
                db = dbHelper.getWritableDatabase();
            }

        }

        /**
         * Does nothing unless a handle is open; afterwards the flag is reset so the next init
         * opens a fresh handle.
         */
        public void closeDatabase() {
            if (!isDbClosed) {
                if (db != null) {
                    isDbClosed = true;
                    db.close();
                    dbHelper.close();
                }
            }
        }

        /**
         * Starts true and reports only the flag that init and closeDatabase set.
         */
        public boolean isDatabaseClosed() {
            return isDbClosed;
        }

    }

}
