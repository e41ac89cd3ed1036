/*
 * Builds and shows a dialog listing today's and tomorrow's delivery times, with a date divider row
 * between them. update stores the cutoff, rebuilds the rows from a DeliverySchedule and puts them
 * in the list adapter. While building, slots after the cutoff are dropped, today's slots are
 * disabled and a default time is picked. The divider's prompt is chosen too, and the list may be
 * replaced by a delete panel. Clicks on list rows go to a separate item click listener, while the
 * delete button sends the default time to the callback, and only when a callback has been set.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialog;
import com.prilerio.xmlife.customer.android.ui.order.model.DeliveryTimeItem;
import com.prilerio.xmlife.customer.android.utils.DateUtils;
import com.prilerio.xmlife.dto.deal.DeliveryInfo;
import com.prilerio.xmlife.dto.deal.DeliverySchedule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseTimeDialog {
    // 1: 日期分隔, 0: 时间条目
    static final List<Integer> viewTypes = Arrays.asList(1, 0);

    /**
     * Maps each view type from viewTypes to the row layout inflated for it.
     */
    static final Map<Integer, Integer> layoutByType = new HashMap<Integer, Integer>();

    static {
        layoutByType.put(1, R.layout.choose_time_date_divider);
        layoutByType.put(0, R.layout.choose_time_list_item);
    }

    @Bind(R.id.choose_time_title)
    TextView mChooseTimeTitleTV;
    @Bind(R.id.choose_time_list)
    ListView mChooseTimeListView;
    @Bind(R.id.delete_container)
    View mDeleteContainer;
    @Bind(R.id.delete_prompt)
    TextView mDeletePrompt;

    private BasicDialog dialog;
    private ChooseTimeAdapter adapter;
    Context context;
    ChooseTimeCallback callback;

    /**
     * The latest delivery time allowed. Zero or less, including the default -1, means there is no
     * cutoff, and isBeforeCutoff and isPromotionEnded both read it that way.
     */
    long cutoffTime = -1;

    /**
     * The time the delete button reports: the first of today's slots, or else the first of
     * tomorrow's, or else -1.
     */
    private long selectedTime = -1;

    public ChooseTimeDialog(Context context) {
        this.context = context;
        dialog = new BasicDialog(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.choose_time_dialog, null);
        // Binding comes before setAdapter because mChooseTimeListView is null until ButterKnife
        // fills it.
        ButterKnife.bind(this, root);
        dialog.setCustomView(root);

        adapter = new ChooseTimeAdapter(this, context);

        mChooseTimeListView.setAdapter(adapter);
        mChooseTimeListView.setOnItemClickListener(new ChooseTimeItemClickListener(this));
        Class<Hack> hackClass = Hack.class;
    }

    private List<DeliveryTimeItem> buildItems(DeliverySchedule schedule) {
        List<DeliveryTimeItem> items = new ArrayList<DeliveryTimeItem>();
        // Reset so that a schedule with no slots leaves -1 instead of the time from the previous
        // update.
        selectedTime = -1;
        DeliveryInfo[] today = schedule.getTodayDeliverTime();
        addItems(items, today, false);
        if (null != today && today.length > 0) {
            // The default comes from today's first slot, even though today's rows are shown
            // disabled.
            selectedTime = today[0].getDeliverTime();
        }

        DeliveryTimeItem divider = new DeliveryTimeItem();
        divider.setDivider(true);

        // The divider is always added, so items has at least one entry. A size of 1 or less later
        // means that no slot from either day passed the cutoff.
        items.add(divider);

        DeliveryInfo[] tomorrow = schedule.getTomorrowDeliverTime();
        addItems(items, tomorrow, true);
        // Tomorrow's first slot is used only when today gave no default.
        if (-1 == selectedTime && (null != tomorrow && tomorrow.length > 0)) {
            selectedTime = tomorrow[0].getDeliverTime();
        }

        mDeleteContainer.setVisibility(View.GONE);
        mChooseTimeListView.setVisibility(View.VISIBLE);
        boolean hasTomorrow = null != tomorrow && tomorrow.length > 0;
        if (hasTomorrow) {
            // Example: no slots today, and a cutoff earlier than every slot tomorrow, leaves only
            // the divider, so size is 1.
            if (items.size() <= 1) { // 没有可选的配送时间
                String message = null;
                // The message names the cutoff only if the promotion ended today or tomorrow;
                // otherwise it stays null and the panel text is blank.
                if (isPromotionEnded(cutoffTime)) {
                    message = context
                            .getString(
                                    R.string.order_choose_no_time_promotion_end,
                                    DateUtils.formatDate(new Date(cutoffTime),
                                            "MM月dd日 HH:mm:ss"));
                }
                mDeletePrompt.setText(message);
                mDeleteContainer.setVisibility(View.VISIBLE);
                // The list is hidden and the delete panel shown; the divider gets the same message
                // even though the list is not visible.
                mChooseTimeListView.setVisibility(View.GONE);
                divider.setPrompt(message);
            } else {
                // Rows are left to show, so the divider only warns about the cutoff when the
                // promotion ended today or tomorrow.
                if (isPromotionEnded(cutoffTime)) {
                    String message = context
                            .getString(
                                    R.string.order_choose_time_promotion_end,
                                    DateUtils.formatDate(new Date(cutoffTime),
                                            "MM月dd日 HH:mm:ss"));
                    divider.setPrompt(message);
                } else {
                    divider.setPrompt(null);
                }
            }
        } else {
            // When there are no tomorrow slots, the divider says tomorrow is closed. The delete
            // panel stays hidden here even if today also has no rows.
            divider.setPrompt(context
                    .getString(R.string.order_choose_time_tomorrow_closed));
        }
        return items;
    }

    private void addItems(List<DeliveryTimeItem> items, DeliveryInfo[] slots,
            boolean tomorrow) {
        // A null or empty array adds nothing.
        if (null != slots && slots.length > 0) {
            for (DeliveryInfo info : slots) {
                if (isBeforeCutoff(info)) {
                    DeliveryTimeItem item = new DeliveryTimeItem();
                    item.setTime(info);
                    // Only tomorrow's slots are enabled; today's slots appear but are disabled.
                    item.setEnabled(tomorrow);
                    item.setDivider(false);
                    items.add(item);
                }
            }
        }
    }

    private boolean isPromotionEnded(long cutoffTime) {
        // True only for a positive cutoff that DateUtils finds to be on the server's current day
        // or on tomorrow. For example, a cutoff of -1 gives false whatever the date is.
        if (cutoffTime > 0
                && (DateUtils.isSameDayAsServerTime(cutoffTime) || DateUtils
                        .isTomorrow(cutoffTime))) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isBeforeCutoff(DeliveryInfo info) {
        // The check is inclusive. With a cutoff of 1000 and slots at 900, 1000 and 1100, the slots
        // at 900 and 1000 are kept.
        return cutoffTime <= 0 || info.getDeliverTime() <= cutoffTime;
    }

    public int getExtraFee(DeliveryInfo info) {
        // Null info, a null fee or a fee of zero or less all give 0. For example, a fee of 5 gives
        // 5 and a fee of -2 gives 0.
        int extraFee = 0;
        if (null != info && null != info.getExtraFeeForOneHour()
                && info.getExtraFeeForOneHour() > 0) {
            extraFee = info.getExtraFeeForOneHour();
        }
        return extraFee;
    }

    public void show() {
        dialog.show();
    }

    public void setCallback(ChooseTimeCallback callback) {
        this.callback = callback;
    }

    public void update(DeliverySchedule schedule, long cutoffTime) {
        // The cutoff is stored before buildItems runs because buildItems reads it; reversing the
        // order would filter slots with the previous cutoff.
        this.cutoffTime = cutoffTime;
        mChooseTimeTitleTV.setText(context
                .getString(R.string.order_create_shop_time));
        // buildItems also switches between the list and the delete panel, so the visible views
        // change here as well.
        List<DeliveryTimeItem> itemList = buildItems(schedule);
        // The adapter's rows are replaced with the new list, and the list view is then told to
        // redraw.
        adapter.clear();
        adapter.addItems(itemList);
        adapter.notifyDataSetChanged();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    @OnClick(R.id.delete_btn)
    public void deleteClicked() {
        // Without a callback the click does nothing and the dialog stays open. Otherwise the
        // dialog is dismissed and selectedTime is reported, which can be -1 when the schedule had
        // no slots.
        if (null != callback) {
            dismiss();
            callback.onTimeSelected(selectedTime);
        }
    }
}
