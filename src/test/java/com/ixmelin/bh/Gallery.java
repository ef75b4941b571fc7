/*
 * Fills and serves the media store for the host run. onCreate builds an in-memory SQLite database
 * with files and thumbnails tables, writes three gradient JPEGs and inserts a row for each. The
 * query methods turn their arguments into SQL on one of the two tables. openFile maps a URI's id
 * to the file path in its row. insert adds rows for pictures the app saves, placing each file by
 * the row's RELATIVE_PATH, and the app then writes the file through openFile.
 */
package com.ixmelin.bh;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The host device's media store: three small photos made at start, as a phone's gallery holds
 * photos, served under the "media" authority to the app and its photo picker; pictures the app
 * saves join them.
 */
public class Gallery extends ContentProvider {

    /**
     * This holds both tables; onCreate creates and fills it.
     */
    private SQLiteDatabase files;

    /** Puts the media store with its pictures in place for this run. */
    static void fill() {
        // This registers the class under MediaStore.AUTHORITY, so the app's resolver calls on
        // media URIs reach it.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // A null path makes an in-memory database, so nothing outlives the provider instance.
        files = SQLiteDatabase.create(null);
        files.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT,"
                + " media_type INTEGER, width INTEGER, height INTEGER, _size INTEGER, duration INTEGER, bucket_id INTEGER,"
                + " bucket_display_name TEXT, date_added INTEGER, orientation INTEGER)");
        // The thumbnails table stays empty, so thumbnail queries return no rows.
        files.execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, kind INTEGER, image_id INTEGER)");
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        Color[] colours = {new Color(0xE53935), new Color(0x43A047), new Color(0x1E88E5)};
        for (int i = 0; i < colours.length; i++) {
            // The photos are named IMG_01.jpg, IMG_02.jpg and IMG_03.jpg.
            File picture = new File(camera, "IMG_0" + (i + 1) + ".jpg");
            BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setPaint(new GradientPaint(0, 0, colours[i], 320, 240, Color.WHITE));
            g.fillRect(0, 0, 320, 240);
            g.dispose();
            try {
                ImageIO.write(image, "jpg", picture);
            } catch (IOException e) {
                // A failed write aborts the provider's creation.
                throw new IllegalStateException(e);
            }
            ContentValues values = new ContentValues();
            values.put("_data", picture.getAbsolutePath());
            values.put("_display_name", picture.getName());
            values.put("mime_type", "image/jpeg");
            values.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            values.put("width", 320);
            values.put("height", 240);
            values.put("_size", picture.length());
            values.put("duration", 0);
            // Hashing the folder path gives all three photos one shared album id.
            values.put("bucket_id", camera.getAbsolutePath().hashCode());
            values.put("bucket_display_name", camera.getName());
            // The value is in seconds: i = 0 gives three hours ago and i = 2 one hour ago, so the
            // last photo is the newest.
            values.put("date_added", System.currentTimeMillis() / 1000 - 3600 * (3 - i));
            values.put("orientation", 0);
            files.insert("files", null, values);
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return select(uri, projection, selection, selectionArgs, sortOrder, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        // Without an argument bundle, every row of the table comes back.
        if (args == null) return select(uri, projection, null, null, null, null);
        return select(uri, projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT));
    }

    /** Media rows, or the thumbnails, none made yet. */
    private Cursor select(Uri uri, String[] projection, String selection, String[] args, String order, String limit) {
        // For a URI without "thumbnails" in its path, projection {_id, _data}, selection
        // "media_type=?", order "date_added DESC" and limit "10", this builds "SELECT _id, _data
        // FROM files WHERE (media_type=?) ORDER BY date_added DESC LIMIT 10".
        String sql = "SELECT " + (projection == null ? "*" : String.join(", ", projection))
                + (uri.getPath().contains("thumbnails") ? " FROM thumbnails" : " FROM files")
                + (selection == null ? "" : " WHERE (" + selection + ")")
                + (order == null ? "" : " ORDER BY " + order) + (limit == null ? "" : " LIMIT " + limit);
        // Selection arguments are bound by rawQuery; any id in the URI does not narrow the rows.
        return files.rawQuery(sql, args);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = files.rawQuery("SELECT _data FROM files WHERE _id = ?", new String[]{String.valueOf(ContentUris.parseId(uri))})) {
            if (!cursor.moveToFirst()) throw new FileNotFoundException(uri.toString());
            // The "w" mode includes create and truncate, which is how the app writes a newly
            // inserted picture's file.
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports image/jpeg, whatever the file holds.
        return "image/jpeg";
    }

    /** A picture the app saves: its row, and its file in the folder it names, written through openFile. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The values are copied so the caller's ContentValues stay untouched.
        ContentValues row = new ContentValues(values);
        String folder = row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        // The files table has no relative-path column, so the key is taken out before the insert.
        row.remove(MediaStore.MediaColumns.RELATIVE_PATH);
        File dir = Environment.getExternalStoragePublicDirectory(folder == null ? Environment.DIRECTORY_PICTURES : folder);
        dir.mkdirs();
        // The file name comes from DISPLAY_NAME, which the inserted values are expected to carry.
        row.put("_data", new File(dir, row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getAbsolutePath());
        row.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        row.put("bucket_display_name", dir.getName());
        // The new row's id is appended to the URI, and openFile and delete later read it back from
        // there.
        return ContentUris.withAppendedId(uri, files.insert("files", null, row));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only the URI's id selects the row, and the selection arguments are ignored.
        return files.delete("files", "_id = ?", new String[]{String.valueOf(ContentUris.parseId(uri))});
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updates change nothing and report zero rows.
        return 0;
    }
}
