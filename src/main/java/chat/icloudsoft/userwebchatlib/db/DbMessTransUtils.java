/*
 * Keeps chat messages in one SQLite table keyed by msgID. SaveMessage flattens a messBean into a
 * row, the two Update methods change one column of an existing row, and QueryMessages rebuilds
 * every row into a messBean through Gson. All access goes through db(), which opens the database
 * on first use with the Context from ContextHelper, so ContextHelper.init must run before any call
 * here.
 */
package chat.icloudsoft.userwebchatlib.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import chat.icloudsoft.userwebchatlib.bean.messBean;
import chat.icloudsoft.userwebchatlib.utils.ContextHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地消息库（SQLite）：保存收到的消息，更新语音已读与发送状态
 */
public class DbMessTransUtils {

    private static final String TABLE = "message";
    /**
     * These keys are copied flat into the request object when rows are rebuilt; the other two
     * columns go into the nested message object.
     */
    private static final String[] REQUEST_COLUMNS = {"msgID", "positionFlag", "imgPath", "voiceReadFlag", "sendStatus"};
    private static final Gson gson = new Gson();
    private static Helper helper;

    /**
     * Creates the table on first open; the version stays 1 and onUpgrade is empty.
     */
    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "imcc_message.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (msgID TEXT PRIMARY KEY, positionFlag TEXT, imgPath TEXT,"
                    + " voiceReadFlag TEXT, sendStatus TEXT, datetime TEXT, content TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Synchronized so that two threads arriving on first use do not create two helpers.
     */
    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            helper = new Helper(ContextHelper.getContext());
        }
        return helper.getWritableDatabase();
    }

    public static void SaveMessage(messBean bean) {
        messBean.ImccBean.RequestBean request = bean.getImcc().getRequest();
        ContentValues values = new ContentValues();
        values.put("msgID", request.getmsgID());
        values.put("positionFlag", request.getpositionFlag());
        values.put("imgPath", request.getimgPath());
        values.put("voiceReadFlag", request.getvoiceReadFlag());
        values.put("sendStatus", request.getsendStatus());
        values.put("datetime", request.getMessage().getDatetime());
        values.put("content", request.getMessage().getContent());
        // CONFLICT_REPLACE turns a second save with the same msgID into a full overwrite of that
        // row, so a resent message is never duplicated.
        db().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** 全部消息，按时间先后 */
    public static List<messBean> QueryMessages() {
        List<messBean> list = new ArrayList<>();
        // The cast to integer makes the order numeric: "9" sorts before "10", where a text sort
        // would put it after.
        Cursor cursor = db().query(TABLE, null, null, null, null, null, "CAST(datetime AS INTEGER)");
        try {
            while (cursor.moveToNext()) {
                // Builds the shape {"imcc":{"request":{...,"message":{...}}}} so that Gson fills
                // messBean's private fields the same way it does for an incoming message.
                JsonObject request = new JsonObject();
                for (String column : REQUEST_COLUMNS) {
                    request.addProperty(column, cursor.getString(cursor.getColumnIndexOrThrow(column)));
                }
                JsonObject message = new JsonObject();
                message.addProperty("datetime", cursor.getString(cursor.getColumnIndexOrThrow("datetime")));
                message.addProperty("content", cursor.getString(cursor.getColumnIndexOrThrow("content")));
                request.add("message", message);
                JsonObject imcc = new JsonObject();
                imcc.add("request", request);
                JsonObject root = new JsonObject();
                root.add("imcc", imcc);
                list.add(gson.fromJson(root, messBean.class));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public static void UpdateUserVoiceReadFlag(String msgID, String flag) {
        update(msgID, "voiceReadFlag", flag);
    }

    public static void UpdateUserSendStatus(String msgID, String status) {
        update(msgID, "sendStatus", status);
    }

    private static void update(String msgID, String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        // Matches by msgID only; an unknown msgID updates no row and raises no error.
        db().update(TABLE, values, "msgID = ?", new String[]{msgID});
    }
}
