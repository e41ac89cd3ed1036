/*
 * Turns push messages from the event bus into system notifications. onRpcMessageEvent passes each
 * message to handleMessage, which picks a handler by type code. Each handler builds an Intent for
 * the screen to open and posts a notification through showNotification and postNotification. Deal,
 * reward and link messages use fixed notification ids, so a newer message of the same kind
 * replaces the older one. Discount, refund and wallet notices take increasing ids from nextId, so
 * they stack. A background deal message with status 4 opens the order screen directly, and coupon
 * link messages also set a preference flag.
 */
package com.prilerio.xmlife.customer.android.di;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.errorcode.Message2;
import com.prilerio.message2.ClickableMessage;
import com.prilerio.message2.ContentMessage118;
import com.prilerio.message2.ContentMessage123;
import com.prilerio.message2.ContentMessage3;
import com.prilerio.message2.DealMessage;
import com.prilerio.message2.LinkMessage;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.messaging.MessageEvent;
import com.prilerio.xmlife.customer.android.ui.home.HomeActivity;
import com.prilerio.xmlife.customer.android.ui.home.HomeJumpType;
import com.prilerio.xmlife.customer.android.ui.order.OrderDetailActivity;
import com.prilerio.xmlife.customer.android.ui.profile.MessageCenterActivity;
import com.prilerio.xmlife.customer.android.utils.AppUtils;
import com.squareup.otto.Subscribe;

public class PushNotificationManager
{

    /**
     * Counter behind nextId. It starts at 0 and lives only in this instance, so ids restart
     * whenever the manager is created again.
     */
    private int notificationId = 0;

    /**
     * Returns the current value, then increments it: the first three calls give 0, 1 and 2. Until
     * the int overflows these stay non-negative, so they do not collide with the negative fixed
     * ids used elsewhere.
     */
    private int nextId()
    {
        return notificationId++;
    }

    private Context context;

    private final SharedPreferences preferences;

    private NotificationManager notificationManager;

    public PushNotificationManager(final Application application, final SharedPreferences preferences)
    {
        this.context = application;
        this.preferences = preferences;
        // Looked up once here and reused for every cancel and notify.
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Nuwa hotfix: reference Hack so this class can be patched
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * 构建Notification
     */
    private static Notification buildNotification(final Context context, final Intent intent, final String title,
                                                  final String ticker, final String content,
                                                  final int smallIconId, final Bitmap largeIcon, final long time
    )
    {
        // A null intent becomes an empty Intent. The request code is always 0, so intents that
        // compare equal by filterEquals share one PendingIntent. FLAG_UPDATE_CURRENT gives it the
        // newest extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent == null ? new Intent() : intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        // Auto-cancel removes the notification when it is tapped. Vibration and lights use the
        // system defaults while the sound is set separately, and BigTextStyle shows the full
        // content when expanded.
        return new NotificationCompat.Builder(context)
                                 .setContentIntent(pendingIntent).setContentTitle(title)
                                 .setSmallIcon(smallIconId).setTicker(ticker).setContentText(content).setLargeIcon(largeIcon).setWhen(time).setAutoCancel(true)
                                 .setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS)
                                 .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131099651"))
                                 .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                                 .build();
    }

    /**
     * 显示Notification
     */
    private void showNotification(final int id, final Intent intent, final String title, final String ticker, final String content)
    {
        // Every notification shown through here uses the same push small icon, and the launcher
        // icon is decoded again each time as the large icon.
        postNotification(id, intent, title, ticker, content,
                R.drawable.icon_push,
                BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)
        );
    }

    /**
     * @param smallIconId 状态栏中显示的小图标
     * @param largeIcon   展开状态栏后notification列表中显示的大图标
     */
    private void postNotification(final int id, final Intent intent, final String title,
                                  final String ticker, final String content,
                                  final int smallIconId, final Bitmap largeIcon
    )
    {
        // Cancelling first removes any notification under this id, so the old one is gone before
        // the new one is posted with the current time.
        notificationManager.cancel(id);
        Notification n = buildNotification(context, intent, title, ticker, content, smallIconId, largeIcon,
                System.currentTimeMillis()
        );
        notificationManager.notify(id, n);
    }

    /**
     * 订单消息：应用在后台且订单状态为4时直接打开订单详情，否则显示通知
     *
     * @see DealMessage
     */
    private void handleDealMessage(final DealMessage dealMessage)
    {

        // Hidden deal messages produce nothing at all: no activity and no notification.
        if (dealMessage.isHidden())
        {
            return;
        }

        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK on the
        // intent, so that flag has to come from newIntentFrom.
        if (!AppUtils.isAppForeground(context) && dealMessage.getDealStatus() == 4)
        {
            long orderId = dealMessage.getDealId();
            Intent intent = OrderDetailActivity.newIntentFrom(context, orderId, 1);
            context.startActivity(intent);
            return;
        }

        long orderId = dealMessage.getDealId();
        Intent intent = OrderDetailActivity.newIntentFrom(context, orderId, 1);
        // All deal notifications share one fixed id, so only the latest deal message stays
        // visible.
        showAppNotification(-268435456, intent, dealMessage.getContent());


    }

    /**
     * 折扣通知
     */
    private void handleDiscountNotice(final ContentMessage3 message)
    {
        Intent intent = MessageCenterActivity.createIntent(context, 0);
        String title = context.getString(R.string.order_95discount_notification_title);
        // The title is also used as the ticker. nextId gives each discount notice its own id, so
        // several can be shown at once.
        showNotification(nextId(), intent, title, title, message.getContent());
    }


    /**
     * 按链接类型处理服务器推送下来的Message
     */
    private void handleShipmentNotice(final LinkMessage message)
    {
        // Routes type 115 link messages by link type. Any link type other than 1, 2, 3 or 8 shows
        // nothing.
        switch (message.getLinkType())
        {
            case 1:
                notifyHome(message);
                break;
            case 2:
                notifyOrderStatus(message);
                break;
            // 根据internalType 跳转不同的页面
            case 3:
                notifyAccountTarget(message);
                break;
            case 8:
                notifyPromoCode(message);
                break;
            default:
                break;
        }

    }

    /**
     * 处理退款通知
     */
    private void handleRefundNotice(final ClickableMessage message)
    {

        Intent intent;
        // Clickable refund messages open the message center with argument 2, and all others with
        // 0.
        if (message.getCanClick())
        {
            intent = MessageCenterActivity.createIntent(context, 2);
        }
        else
        {
            intent = MessageCenterActivity.createIntent(context, 0);
        }
        String title = context.getString(R.string.order_payment_refund_notification_title);
        showNotification(nextId(), intent, title, title, message.getContent());
    }

    /**
     * 处理奖励通知
     */
    private void handleRewardNotice(final ContentMessage123 message)
    {
        // Reward notices share one fixed id and open the message center through HomeActivity.
        Intent intent = HomeActivity.createMessageCenterIntent(context);
        showAppNotification(-268435449, intent, message.getContent());
    }

    /**
     * 减免金额消息，跳转到消息中心
     */
    private void handleWalletNotice(final ContentMessage118 message)
    {
        // Type 118 notices open the message center with argument 1 and stack, because each one
        // gets a new id.
        Intent intent = MessageCenterActivity.createIntent(context, 1);
        String title = context.getString(R.string.order_reduce_amount_notification_title);
        showNotification(nextId(), intent, title, title, message.getContent());
    }

    /**
     * 处理消息
     */
    private void handleMessage(final Message2 message)
    {
        final int msgType = message.getMsgType();
        // Types without a case are ignored here, including 109, 111 and 112, which
        // MessageSyncManager does store. Each cast relies on the type code matching the message
        // class.
        switch (msgType)
        {
            case 110:
                handleRefundNotice((ClickableMessage)message);
                break;

            case 118:
                handleWalletNotice((ContentMessage118)message);
                break;
            case 115:
                handleShipmentNotice((LinkMessage)message);
                break;
            case 107:
                handleDealMessage((DealMessage)message);
                break;
            case 120:
                handleDiscountNotice((ContentMessage3)message);
                break;
            case 123:
                handleRewardNotice((ContentMessage123)message);
                break;
            default:
                break;
        }
    }

    private void markNewCoupon()
    {
        // Only set here; this class never clears the flag.
        preferences.edit().putBoolean("new_coupon", true).apply();
    }

    /**
     * 跳到首页
     *
     * @param message 推送消息
     */
    private void notifyHome(LinkMessage message)
    {
        // The home screen intent is used whether or not the app is in the foreground.
        Intent intent = HomeActivity.createHomeIntent(context);
        showAppNotification(-268435455, intent, message.getContent());
    }


    private void notifyOrderStatus(LinkMessage message)
    {
        // Opens the URL carried by the message through HomeActivity's web intent.
        Intent intent = HomeActivity.createWebIntent(context, message.getUrl());
        showAppNotification(-268435454, intent, message.getContent());
    }

    private void notifyPromoCode(LinkMessage message)
    {
        Intent intent = HomeActivity.createHomeIntent(context, HomeJumpType.TO_PROMO_CODE);
        showAppNotification(-268435450, intent, message.getContent());

    }

    /**
     * Uses the app name as both title and ticker. The caller picks the id, and reusing an id
     * replaces the notification shown under it.
     */
    public void showAppNotification(int id, Intent intent, String text)
    {
        String title = context.getResources().getString(R.string.app_name);
        showNotification(id, intent, title, title, text);
    }

    private void notifyAccountTarget(LinkMessage message)
    {

        // Internal types 4, 5 and 6 each jump to a different home target with its own fixed id.
        // Only the coupon case also sets the new coupon flag, after the notification is posted.
        switch (message.getInternalType())
        {
            case 4:
                showAppNotification(-268435453, HomeActivity.createHomeIntent(context, HomeJumpType.TO_COUPON), message.getContent());
                markNewCoupon();
                break;
            case 5:
                showAppNotification(-268435452, HomeActivity.createHomeIntent(context, HomeJumpType.TO_WALLET), message.getContent());
                break;
            case 6:
                showAppNotification(-268435451, HomeActivity.createHomeIntent(context, HomeJumpType.TO_DM), message.getContent());
                break;
            default:
                break;

        }

    }

    @Subscribe
    public void onRpcMessageEvent(MessageEvent event)
    {
        // Every MessageEvent from the bus reaches handleMessage. The message must not be null,
        // because getMsgType is called on it first.
        handleMessage(event.getMessage());
    }

}
