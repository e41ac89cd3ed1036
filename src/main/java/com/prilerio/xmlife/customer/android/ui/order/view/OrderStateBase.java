/*
 * Base for one step of an order's state timeline. It holds the bound header views (dot, state
 * text, line segments) and a container of item rows. It keeps the first task and the status of the
 * last bound Deal, and gives subclasses helpers that build OrderStateEntry values and inflate them
 * as OrderStateItem rows. Subclasses call super.bindData first so that deal, task and status are
 * set. They then fill mContainer and call updateState to colour the step as past, current or
 * pending.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.text.TextUtils;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.constant.deal.CancelReason;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.view.BaseDataView;
import com.prilerio.xmlife.customer.android.ui.order.model.OrderStateEntry;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.dto.deal.Deal;
import com.prilerio.xmlife.dto.deal.DealItem;
import com.prilerio.xmlife.dto.deal.Task;

import java.util.List;

public class OrderStateBase extends BaseDataView<Object> {

    @Bind(R.id.mask)
    View mMask;

    @Bind(R.id.mask_bottom)
    View mMaskBottom;

    @Bind(R.id.dot)
    ImageView mDot;

    @Bind(R.id.state)
    TextView mState;

    @Bind(R.id.shopper_location)
    TextView mShopperLocation;

    @Bind(R.id.container)
    LinearLayout mContainer;

    @Bind(R.id.state_line)
    View mStateLine;

    @Bind(R.id.state_line_mark)
    View mStateLineMark;

    /**
     * These three fields change only when bindData receives a Deal. Otherwise they keep their
     * earlier values, and status keeps any default that a subclass constructor assigns.
     */
    protected Deal deal;
    protected Task task;
    protected int status;

    public OrderStateBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gives an empty string for a null or empty unit, so the formatted text never shows the word
     * null.
     */
    private String getItemUnit(DealItem item) {
        return !TextUtils.isEmpty(item.getUnit()) ? item.getUnit() : "";
    }

    private String getCancelText(String name, int count, String unit, CancelReason reason) {

        // A reason other than NO_CANCEL selects the longer format, which takes name, count, unit
        // and reason text. A null reason or NO_CANCEL selects the short format, which takes only
        // name and count.
        if (reason != null && reason != CancelReason.NO_CANCEL) {
            return getContext().getString(R.string.order_state_cancel_reason, name, count, unit, reason.desc);
        } else {
            return getContext().getString(R.string.order_state_cancel_no_reason, name, count);
        }
    }

    /**
     * 构建item数据
     */
    protected OrderStateEntry buildAddedItems(long time) {
        OrderStateEntry entry = new OrderStateEntry();
        entry.setTime(time);

        StringBuilder text = new StringBuilder();
        int count = 0;

        // Reads the deal's first task, so a Deal with at least one task must already be bound.
        // Items with an addNum of 0 are skipped.
        for (DealItem item : deal.getTasks().get(0).getItems()) {
            if (item.getAddNum() == 0) {
                continue;
            }
            text.append(getResources().getString(R.string.order_state_add_item, ShopUtils.joinStrings(item.getName()),
                    item.getAddNum(), item.getUnit()));
            text.append("\n");
            count++;
        }

        // Drops the trailing newline; two added items give two lines joined by one newline. If
        // nothing was added, content and title stay unset and the entry carries only its time.
        if (text.length() > 0) {
            text.delete(text.length() - 1, text.length());
            entry.setContent(text.toString());
            entry.setTitle(getContext().getString(R.string.order_state_add_product_title));
        }
        return entry;
    }

    protected OrderStateEntry createEntry(long time, int color, String title, String content) {
        OrderStateEntry entry = new OrderStateEntry();
        entry.setTime(time);
        entry.setColor(color);
        entry.setTitle(title);
        entry.setContent(content);
        return entry;
    }

    protected OrderStateEntry createDefaultEntry(long time, String title, String content) {
        return createEntry(time, getResources().getColor(R.color.font_color_dark_gray), title, content);
    }

    protected OrderStateItem createItemView(OrderStateEntry entry) {
        // The layout root must be an OrderStateItem or the cast fails. The row has no parent, so
        // the caller adds it to a container.
        OrderStateItem view = (OrderStateItem) View.inflate(getContext(), R.layout.order_statre_item_container, null);
        view.bind(entry);
        return view;
    }

    @Override
    protected void bindData(Object data) {

        // A Deal with an empty task list makes get(0) throw, so callers must pass a Deal with at
        // least one task.
        if (data != null && data instanceof Deal) {
            deal = (Deal) data;

            // 这里只取第一个task
            task = deal.getTasks().get(0);

            status = deal.getStatus();
        }

    }

    /**
     * 构建取消商品的entry
     */
    protected OrderStateEntry buildCancelledEntry(long time) {
        OrderStateEntry entry = new OrderStateEntry();
        entry.setColor(getResources().getColor(R.color.font_color_alert));
        entry.setTime(time);

        StringBuilder text = new StringBuilder();
        int count = 0;

        List<DealItem> cancelledItems = deal.getTasks().get(0).getItems();

        for (DealItem item : cancelledItems) {
            // The cancelled quantity is ordered minus purchased. For example, orderNum 5 and pnum
            // 3 give 2, while a result of 0 or less skips the item.
            int cancelCount = item.getOrderNum() - item.getPnum();
            if (cancelCount <= 0) {
                continue;
            }
            text.append(getCancelText(ShopUtils.joinStrings(item.getName()), cancelCount, getItemUnit(item),
                    CancelReason.deserialize(item.getCancelType())));
            text.append("\n");
            count++;

        }

        if (text.length() > 0) {
            text.delete(text.length() - 1, text.length());
            entry.setContent(text.toString());
            // Statuses 7 and 40 each get their own fixed title. Any other status is titled with
            // the number of cancelled lines; for example, 3 lines fill order_state_cancel_product
            // with 3.
            if (deal.getStatus() == 7) {
                entry.setTitle(getContext().getString(R.string.order_state_cancel));
            }
            else if (deal.getStatus() == 40) {
                entry.setTitle(getContext().getString(R.string.order_state_new_user_coupon_abnormal));
            }
            else if (count > 0 && count <= cancelledItems.size()) {
                entry.setTitle(getContext().getString(R.string.order_state_cancel_product, count));
            }
        }
        return entry;

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds the @Bind fields once the children exist; before this they are null.
        ButterKnife.bind(this);
    }

    /**
     * NOW and PAST both highlight the state text and the dot and turn the line green. They differ
     * only in the line mark, which turns green only for PAST. Any other timing, null included,
     * greys out all four views.
     */
    public void updateState(OrderStateTiming timing) {
        if (timing == OrderStateTiming.NOW) {
            mState.setTextColor(getResources().getColor(R.color.font_color_brand));
            mDot.setImageResource(R.drawable.order_state_dot_selected);
            mStateLine.setBackgroundColor(getResources().getColor(R.color.title_bar_bg_green));
            mStateLineMark.setBackgroundColor(getResources().getColor(R.color.bg_line));
        } else if (timing == OrderStateTiming.PAST) {
            mState.setTextColor(getResources().getColor(R.color.font_color_brand));
            mDot.setImageResource(R.drawable.order_state_dot_selected);
            mStateLine.setBackgroundColor(getResources().getColor(R.color.title_bar_bg_green));
            mStateLineMark.setBackgroundColor(getResources().getColor(R.color.title_bar_bg_green));
        } else {
            mState.setTextColor(getResources().getColor(R.color.font_color_gray));
            mDot.setImageResource(R.drawable.order_state_dot_normal);
            mStateLine.setBackgroundColor(getResources().getColor(R.color.bg_line));
            mStateLineMark.setBackgroundColor(getResources().getColor(R.color.bg_line));
        }
    }
}
