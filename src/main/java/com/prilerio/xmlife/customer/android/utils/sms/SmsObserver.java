/*
 * Watches for content changes and, on each one, scans unread inbox messages newest first for one
 * whose body contains the app's sms_body_from_xiaomei_key string. That message is copied into an
 * SmsInfo and posted to the handler with what = 1, unless its id equals the last one posted. The
 * handler given to the constructor both receives onChange calls and gets the result. lastMessageId
 * is the only state kept between calls.
 */
package com.prilerio.xmlife.customer.android.utils.sms;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.prilerio.xmlife.customer.android.R;

public class SmsObserver extends ContentObserver {

    private Context context;
    private ContentResolver contentResolver;
    private Handler handler;

    private String lastMessageId;

    public SmsObserver(Context context, ContentResolver contentResolver, Handler handler) {
        super(handler);
        this.context = context;
        this.contentResolver = contentResolver;
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        try {
            // Only unread messages (read = 0) are selected, sorted newest first so the latest
            // matching message is reached first.
            Cursor cursor = contentResolver.query(Uri.parse("content://sms/inbox"),
                    new String[]{"_id", "address", "read", "body", "thread_id"}
                    , "read=?",
                    new String[]{String.valueOf(0)},
                    "date DESC");
            // query may return null, and nothing is sent then.
            if (cursor == null) {
                return;
            }
            try {
            while (cursor.moveToNext()) {
                SmsInfo smsinfo = new SmsInfo();
                // 获取短信id
                int index = cursor.getColumnIndex("_id");
                // getColumnIndex returns -1 for a missing column, and the matching field then
                // stays null.
                if (index != -1) {
                    smsinfo.messageId = cursor.getString(index);
                }
                index = cursor.getColumnIndex("thread_id");
                if (index != -1) {
                    smsinfo.threadId = cursor.getString(index);
                }

                index = cursor.getColumnIndex("address");
                if (index != -1) {
                    smsinfo.address = cursor.getString(index);
                }
                index = cursor.getColumnIndex("body");
                if (index != -1) {
                    smsinfo.body = cursor.getString(index);
                }
                index = cursor.getColumnIndex("read");
                if (index != -1) {
                    smsinfo.readFlag = cursor.getString(index);
                }
                // Messages without the key are skipped, so a newer unrelated unread message does
                // not hide the service message below it.
                if (!isServiceSms(smsinfo.body)) {
                    continue;
                }
                // 过滤掉重复通知
                if (TextUtils.equals(smsinfo.messageId, lastMessageId)) {
                    break;
                }
                lastMessageId = smsinfo.messageId;
                // 向Handler发送消息
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = smsinfo;
                handler.sendMessage(msg);
                // At most one message is posted per change.
                break;
            }
            } finally {
                // The cursor is closed on every exit from the loop, including break and
                // exceptions.
                cursor.close();
            }
        } catch (Exception e) {
            // Any failure, such as a SecurityException from the query, is printed and otherwise
            // ignored.
            e.printStackTrace();
        }
    }

    private boolean isServiceSms(String body) {
        // A plain substring test, where a null body counts as not matching.
        return body != null && body.indexOf(context.getResources().getString(R.string.sms_body_from_xiaomei_key)) >= 0;
    }
}
