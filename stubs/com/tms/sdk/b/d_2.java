package com.tms.sdk.b;

import android.database.Cursor;

import com.tms.sdk.l_2;

/**
 * Stand-in for the TMS SDK's stored message (obfuscated com.tms.sdk.b.d_2), read from the current
 * row of a Cursor from l_2.b/c: J msgId, and title, notiMsg, message (content), img, msgType,
 * data, readYn, regDate (ms).
 */
public class d_2 {
    public String J;
    public String title;
    public String notiMsg;
    public String message;
    public String img;
    public String msgType;
    public String data;
    public String readYn;
    public long regDate;

    public d_2(Cursor cursor) {
        J = str(cursor, l_2.COL_MSG_ID);
        title = str(cursor, l_2.COL_TITLE);
        notiMsg = str(cursor, l_2.COL_NOTI_MSG);
        message = str(cursor, l_2.COL_MESSAGE);
        img = str(cursor, l_2.COL_IMG);
        msgType = str(cursor, l_2.COL_TYPE);
        data = str(cursor, l_2.COL_DATA);
        readYn = str(cursor, l_2.COL_READ);
        int i = cursor.getColumnIndex(l_2.COL_DATE);
        regDate = i < 0 ? 0 : cursor.getLong(i);
    }

    private static String str(Cursor c, String col) {
        int i = c.getColumnIndex(col);
        return i < 0 || c.isNull(i) ? "" : c.getString(i);
    }

    public String getMsgId() {
        return J;
    }
}
