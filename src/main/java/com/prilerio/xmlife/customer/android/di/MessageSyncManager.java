/*
 * Stores selected push messages locally. Each MessageEvent from the bus is pushed into a
 * PublishSubject, and a pipeline built in the constructor filters it with isPersistable, maps it
 * with toUserEntity, saves it through the repository and marks that a new message exists. These
 * steps run on the IO scheduler rather than on the thread that posted the event. MessageFilter and
 * MessageToUserMapper forward to this class's static methods, and MessageSaveAction calls the
 * repository and then markNewMessage.
 */
package com.prilerio.xmlife.customer.android.di;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.errorcode.Message2;
import com.prilerio.message2.ClickableMessage;
import com.prilerio.message2.ContentMessage;
import com.prilerio.message2.ContentMessage118;
import com.prilerio.message2.ContentMessage123;
import com.prilerio.message2.ContentMessage2;
import com.prilerio.message2.ContentMessage3;
import com.prilerio.message2.ContentUidMessage;
import com.prilerio.message2.DealMessage;
import com.prilerio.message2.LinkMessage;
import com.prilerio.xmlife.customer.android.database.dao.user.MessageEntity;
import com.prilerio.xmlife.customer.android.database.cache.MessageRepository;
import com.prilerio.xmlife.customer.android.messaging.MessageEvent;
import com.squareup.otto.Subscribe;

public class MessageSyncManager
{

    /**
     * Fed by onRpcMessageEvent. A PublishSubject keeps no backlog, but the pipeline is subscribed
     * in the constructor, before any event can arrive.
     */
    private PublishSubject<Message2> messageSubject;

    private final SharedPreferences preferences;

    public MessageSyncManager(final MessageRepository dao, final SharedPreferences preferences)
    {
        this.preferences = preferences;
        messageSubject = PublishSubject.create();

        // retry resubscribes to the subject whenever a step throws. The message that failed is
        // lost, but later messages are still saved.
        messageSubject.observeOn(Schedulers.io())
                      .filter(new MessageFilter(this))
                      .map(new MessageToUserMapper(this))
                      .doOnNext(new MessageSaveAction(this, dao))
                      .retry()
                      .subscribe();
        // Nuwa hotfix: reference Hack so this class can be patched
        Class<Hack> hackClass = Hack.class;
    }

    final void markNewMessage()
    {
        // apply writes in the background. This class only ever sets the flag to true.
        preferences.edit().putBoolean("is_has_new_message", true).apply();
    }

    /**
     * 消息是否需要存储
     *
     * @param message 消息
     * @return true表示需要存储
     */
    static boolean isPersistable(final Message2 message)
    {

        // Checks for null first, then tries each type test in turn. At most one test can match,
        // since each needs a different type code. For example, a type 110 message with empty
        // content fails every test and is not stored.
        return message != null && (
                isShipmentNotice(message) || isDealUpdate(message)
                        || isRefundNotice(message) || isOrderNotice(message) || isPromoNotice(message)
                        || isWalletNotice(message) || isCouponNotice(message) || isDiscountNotice(message)
                        || isRewardNotice(message)
        );
    }

    /**
     * 订单状态改变的消息
     */
    private static boolean isDealUpdate(final Message2 message)
    {
        // The cast depends on the type code, so a type 107 message must be a DealMessage. Hidden
        // deal messages are never stored, even when they have content.
        return message.getMsgType() == 107 && !TextUtils.isEmpty(((DealMessage)message).getContent()) && !((DealMessage)message).isHidden();
    }


    /**
     * 返现的消息
     */
    private static boolean isRefundNotice(final Message2 message)
    {
        return message.getMsgType() == 110 && !TextUtils.isEmpty(((ClickableMessage)message).getContent());
    }

    /**
     * 买单的消息
     */
    private static boolean isOrderNotice(final Message2 message)
    {
        return message.getMsgType() == 109 && !TextUtils.isEmpty(((ContentMessage)message).getContent());
    }

    /**
     * 促销的消息
     */
    private static boolean isPromoNotice(final Message2 message)
    {
        return message.getMsgType() == 111 && !TextUtils.isEmpty(((ContentMessage2)message).getContent());
    }

    /**
     * 钱包的消息
     */
    private static boolean isWalletNotice(final Message2 message)
    {
        return message.getMsgType() == 115 && !TextUtils.isEmpty(((LinkMessage)message).getContent());
    }

    /**
     * 物流的消息
     */
    private static boolean isShipmentNotice(final Message2 message)
    {
        return message.getMsgType() == 112 && !TextUtils.isEmpty(((ContentUidMessage)message).getContent());
    }

    /**
     * 优惠券的消息
     */
    private static boolean isCouponNotice(final Message2 message)
    {
        return message.getMsgType() == 118 && !TextUtils.isEmpty(((ContentMessage118)message).getContent());
    }


    /**
     * 会员折扣的消息
     */
    private static boolean isDiscountNotice(final Message2 message)
    {
        return message.getMsgType() == 120 && !TextUtils.isEmpty(((ContentMessage3)message).getContent());
    }


    /**
     * 奖励的消息
     */
    private static boolean isRewardNotice(final Message2 message)
    {
        return message.getMsgType() == 123 && !TextUtils.isEmpty(((ContentMessage123)message).getContent());
    }

    /**
     * Builds the stored row. The id comes from the message id, the status starts at 0, the
     * creation time is kept as text in fromUser and the message's JSON form in toUser.
     */
    static MessageEntity toUserEntity(final Message2 message)
    {
        MessageEntity entity = new MessageEntity();
        entity.setId(Long.valueOf(message.getMsgId()));
        // the entity's content column is the message id (mid, NOT NULL)
        entity.setContent(message.getMsgId());
        entity.setMsgType(message.getMsgType());
        entity.setStatus(Integer.valueOf(0));
        entity.setFromUser(String.valueOf(message.getCreateTime()));
        entity.setToUser(message.toJsonString());
        return entity;
    }

    @Subscribe
    public void onRpcMessageEvent(MessageEvent event)
    {
        // Only hands the message to the subject; filtering and saving happen later on the IO
        // scheduler.
        messageSubject.onNext(event.getMessage());
    }
}
