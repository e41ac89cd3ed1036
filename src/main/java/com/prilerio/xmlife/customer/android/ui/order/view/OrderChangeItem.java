/*
 * Builds and shows the entries of an order's change log. Static factories read an OrderInfo and
 * fill a DeliveryTimeSlot: position picks the tag icon, time is a timestamp from the order, and
 * label is text from string resources, in most factories one line per matching product.
 * createItemView inflates the layout and binds one slot. onFinishInflate binds the text views
 * first, so onBind can then set the icon, the HH:mm time and the label.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.customer.android.ui.order.model.DeliveryTimeSlot;
import com.prilerio.xmlife.customer.android.utils.DateUtils;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.customer.android.utils.StringUtils;
import com.prilerio.xmlife.dto.deal.OrderInfo;
import com.prilerio.xmlife.dto.deal.ProductDto;
import com.prilerio.xmlife.constant.deal.CancelReason;

import java.util.Date;

public class OrderChangeItem extends BindableLayout<DeliveryTimeSlot> {

    /**
     * Pattern handed to DateUtils.formatDate, so the entry shows only hour and minute and no date.
     */
    private final String timeFormat = "HH:mm";

    @Bind(R.id.change_time)
    TextView mChangeTime;

    @Bind(R.id.change_content)
    TextView mChangeContent;

    public OrderChangeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills mChangeTime and mChangeContent from the inflated children; onBind writes to both,
        // so this must run first.
        ButterKnife.bind(this);
    }

    @Override
    protected void onBind(DeliveryTimeSlot data) {
        // A null slot leaves the views showing whatever they held before.
        if (null != data) {
            // 2: added items, 3: price change, otherwise removed items
            int resId;
            if (2 == data.getPosition()) {
                resId = R.drawable.orderstate_tag_add;
            } else if (3 == data.getPosition()) {
                resId = R.drawable.orderstate_tag_money;
            } else {
                resId = R.drawable.orderstate_tag_remove;
            }
            // Puts the tag icon at the start of the time text; the zeros mean no drawable on the
            // other three sides.
            mChangeTime.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
            // The slot's time goes to Date(long), which reads it as epoch milliseconds.
            mChangeTime.setText(DateUtils.formatDate(new Date(data.getTime()), timeFormat));
            // A factory that found no matching product never set a label, and that unset value is
            // passed here as it is.
            mChangeContent.setText(data.getLabel());
        }
    }

    /**
     * Position 1 falls to the removal tag in onBind; the time is the cancel time and the label is
     * a fixed tip.
     */
    public static DeliveryTimeSlot createCancelChange(final Context context, final OrderInfo orderInfo) {
        DeliveryTimeSlot changeInfo = new DeliveryTimeSlot();
        changeInfo.setPosition(1);
        changeInfo.setTime(orderInfo.getCanceledTime());
        changeInfo.setLabel(context.getString(R.string.order_state_cancel_tip));
        return changeInfo;
    }

    /**
     * Each product with any nonzero add count becomes one line. For example, an add count of 2
     * formats order_state_add with 2, the product unit and the joined name.
     */
    public static DeliveryTimeSlot createAddChange(final Context context, final OrderInfo orderInfo) {
        DeliveryTimeSlot changeInfo = new DeliveryTimeSlot();
        changeInfo.setPosition(2);
        changeInfo.setTime(orderInfo.getBeginDeliverTime());
        StringBuilder builder = new StringBuilder();
        for (ProductDto product : orderInfo.getItems()) {
            int num = product.getAddNum();
            if (0 != num) {
                builder.append(context.getString(R.string.order_state_add, num, product.getUnit(), ShopUtils.joinStrings(product.getName())));
                builder.append("\n");
            }
        }
        // Deletes only the trailing newline; with no matching product the label is never set, so
        // it is not an empty string.
        if (builder.length() > 0) {
            builder.delete(builder.length() - 1, builder.length());
            changeInfo.setLabel(builder.toString());
        }
        return changeInfo;
    }

    /**
     * The removed count is the order count minus pnum. For example, ordered 5 with pnum 3 gives a
     * line for 2 removed; a difference of zero or less adds no line.
     */
    public static DeliveryTimeSlot createRemoveChange(final Context context, final OrderInfo orderInfo) {
        DeliveryTimeSlot changeInfo = new DeliveryTimeSlot();
        changeInfo.setPosition(1);
        changeInfo.setTime(orderInfo.getBeginDeliverTime());
        StringBuilder builder = new StringBuilder();
        for (ProductDto product : orderInfo.getItems()) {
            int num = product.getOrderNum() - product.getPnum();
            if (num > 0) {
                // getUnit supplies the unit argument here: the product unit, or an empty string
                // when it is blank.
                builder.append(getRemoveReason(context, ShopUtils.joinStrings(product.getName()), num, getUnit(product), CancelReason.deserialize(product.getCancelType())));
                builder.append("\n");
            }
        }
        if (builder.length() > 0) {
            builder.delete(builder.length() - 1, builder.length());
            changeInfo.setLabel(builder.toString());
        }
        return changeInfo;
    }

    /**
     * A null reason and NO_CANCEL both use the text without a reason. Any other reason adds its
     * desc as a fourth format argument after count, unit and name.
     */
    public static String getRemoveReason(final Context context, final String name, final int num, final String unit, final CancelReason reason) {
        if (null == reason || CancelReason.NO_CANCEL == reason) {
            return context.getString(R.string.order_state_remove_no_reason, num, unit, name);
        } else {
            return context.getString(R.string.order_state_remove_reason, num, unit, name, reason.desc);
        }
    }

    /**
     * Position 3 selects the price-change tag; each product whose getBulk is true adds one line
     * with only its name and no count.
     */
    public static DeliveryTimeSlot createMoneyChange(final Context context, final OrderInfo orderInfo) {
        DeliveryTimeSlot changeInfo = new DeliveryTimeSlot();
        changeInfo.setPosition(3);
        changeInfo.setTime(orderInfo.getBeginDeliverTime());
        StringBuilder builder = new StringBuilder();
        for (ProductDto product : orderInfo.getItems()) {
            if (product.getBulk()) {
                builder.append(context.getString(R.string.order_state_money, ShopUtils.joinStrings(product.getName())));
                builder.append("\n");
            }
        }
        if (builder.length() > 0) {
            builder.delete(builder.length() - 1, builder.length());
            changeInfo.setLabel(builder.toString());
        }
        return changeInfo;
    }

    /**
     * A fixed return tip stamped with the completion time and shown with the removal tag.
     */
    public static DeliveryTimeSlot createReturnTipChange(final Context context, final OrderInfo orderInfo) {
        DeliveryTimeSlot changeInfo = new DeliveryTimeSlot();
        changeInfo.setPosition(1);
        changeInfo.setTime(orderInfo.getCompleteTime());
        changeInfo.setLabel(context.getString(R.string.order_state_return_tip));
        return changeInfo;
    }

    /**
     * The returned count is pnum minus num. For example, pnum 4 and num 1 gives a line for 3 via
     * getReturnDescription; a difference of zero or less is skipped.
     */
    public static DeliveryTimeSlot createReturnDetailChange(final Context context, final OrderInfo orderInfo) {
        DeliveryTimeSlot changeInfo = new DeliveryTimeSlot();
        changeInfo.setPosition(1);
        changeInfo.setTime(orderInfo.getCompleteTime());
        StringBuilder builder = new StringBuilder();
        for (ProductDto product : orderInfo.getItems()) {
            int num = product.getPnum() - product.getNum();
            if (num > 0) {
                builder.append(getReturnDescription(context, ShopUtils.joinStrings(product.getName()), num, getUnit(product)));
                builder.append("\n");
            }
        }
        if (builder.length() > 0) {
            builder.delete(builder.length() - 1, builder.length());
            changeInfo.setLabel(builder.toString());
        }
        return changeInfo;
    }

    /**
     * When StringUtils.isBlank judges the unit blank, an empty string is returned instead, so the
     * format fills that slot with nothing.
     */
    public static String getUnit(ProductDto product) {
        if (StringUtils.isBlank(product.getUnit())) {
            return "";
        } else {
            return product.getUnit();
        }
    }

    /**
     * Takes the same argument order as the remove text (count, unit, name), and the caller appends
     * the result to its builder.
     */
    public static CharSequence getReturnDescription(final Context context, final String name, final int num, final String unit) {
        return context.getString(R.string.order_return_desc_no_reason, num, unit, name);
    }

    /**
     * Inflating runs onFinishInflate, which binds the views before bind fills them. The cast
     * requires the layout root to be an OrderChangeItem. With a null parent the caller still has
     * to attach the view.
     */
    public static OrderChangeItem createItemView(final Context context, final DeliveryTimeSlot changeInfo) {
        OrderChangeItem item = (OrderChangeItem) View.inflate(context, R.layout.order_detail_change_item, null);
        item.bind(changeInfo);
        return item;
    }
}
