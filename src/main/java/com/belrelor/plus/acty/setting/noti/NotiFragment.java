package com.belrelor.plus.acty.setting.noti;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;

import com.tms.sdk.b.d_2;
import com.tms.sdk.l_2;

import java.util.ArrayList;
import java.util.List;

import core.app.base.data.model.NotiItem;

/**
 * A page of the message box (NotiActivity, android.app.Fragment): its arguments are the message id of a tapped
 * push (NotiActivity.KEY_TMS_MSG_ID) and IS_PUSH. Reads the messages of the TMS store.
 */
public abstract class NotiFragment extends Fragment {

    /** The stored messages of the logged-in customer (all of them when TMS knows no customer), newest first. */
    static List<NotiItem> loadMessages(Context context) {
        l_2 store = l_2.a(context);
        String custId = store.getCustId();
        List<NotiItem> items = new ArrayList<>();
        try (Cursor cursor = custId == null || custId.isEmpty() ? store.b(1, 100) : store.c(custId, 1, 100)) {
            while (cursor.moveToNext()) {
                items.add(new NotiItem(new d_2(cursor)));
            }
        }
        return items;
    }

    /** The stored message with this id, or null. */
    static NotiItem findMessage(Context context, String msgId) {
        for (NotiItem item : loadMessages(context)) {
            if (item.messageId != null && item.messageId.equals(msgId)) {
                return item;
            }
        }
        return null;
    }

    String getMessageIdArg() {
        return getArguments() != null ? getArguments().getString(NotiActivity.KEY_TMS_MSG_ID) : null;
    }
}
