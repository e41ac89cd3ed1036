/*
 * Stores messages in the greenDAO session's message table and pages through them, returning only
 * those created within a given number of 30-day periods, newest first.
 */
package com.prilerio.xmlife.customer.android.database.cache;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.database.dao.user.DaoSession;
import com.prilerio.xmlife.customer.android.database.dao.user.MessageEntity;
import com.prilerio.xmlife.customer.android.database.dao.user.MessageEntityDao$Properties;

import de.greenrobot.dao.query.WhereCondition;
import de.greenrobot.dao.Property;

import java.util.List;

public class MessageRepository {

    private final DaoSession daoSession;

    public MessageRepository(DaoSession daoSession) {
        this.daoSession = daoSession;
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * With due = 2 the cutoff is now minus 5,184,000,000 ms, and only rows whose createTime is
     * greater than that are returned.
     */
    public List<MessageEntity> loadMessages(int due, int pageIndex, int pageSize) {
        // due is counted in 30-day periods
        long timestamp = System.currentTimeMillis() - due * 2592000000L;
        // offset takes pageIndex as a row count, not a page number: pageIndex 3 skips the three
        // newest matches, and then at most pageSize rows follow.
        return daoSession.getMessageEntityDao()
                .queryBuilder()
                .where(MessageEntityDao$Properties.createTime.gt(timestamp), new WhereCondition[0])
                .orderDesc(new Property[]{MessageEntityDao$Properties.createTime})
                .offset(pageIndex)
                .limit(pageSize).list();
    }

    public void saveMessage(MessageEntity entity) {
        daoSession.getMessageEntityDao().insert(entity);
    }

}
