/*
 * List adapter for an operation dialog that shows one text row for each string in items and can
 * color chosen rows. Subclasses override getHighlightedPositions and getHighlightColorRes. getView
 * recycles row views through a CustomerProductActivity$ViewHolder and sets each row's text and
 * color.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.prilerio.xmlife.customer.android.R;

import java.util.Arrays;

class OperationDialogAdapter extends BaseAdapter implements ListAdapter {
    final CustomerProductActivity activity;
    private Context context;
    private String[] items;

    public OperationDialogAdapter(CustomerProductActivity activity, Context context, String[] items) {
      super();
      this.activity = activity;
      this.context = context;
      this.items = items;
    }

    public String getText(int position) {
      return items[position];
    }

    /**
     * Null means no row is highlighted. Overrides must return positions sorted in ascending order
     * for the binary search in getView.
     */
    protected int[] getHighlightedPositions() {
      return null;
    }

    protected int getHighlightColorRes() {
      return R.color.font_color_primary;
    }

    @Override
    public int getCount() {
      // A null items array counts as zero rows, although getText itself needs a non-null array.
      return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
      return getText(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // A row is inflated only when there is no recycled view, and it keeps its holder as the tag
      // so reused views skip the lookup.
      if (convertView == null) {
        convertView = LayoutInflater.from(context).inflate(R.layout.add_product_oper_dialog_item, parent, false);
        convertView.setTag(new CustomerProductActivity$ViewHolder(convertView));
      }
      CustomerProductActivity$ViewHolder holder = (CustomerProductActivity$ViewHolder) convertView.getTag();
      holder.mTextView.setText(getText(position));

      // The color is set on both branches because recycled views keep the previous row's color.
      // With positions {0, 1}, rows 0 and 1 get the highlight color and row 2 gets the primary
      // color.
      if (getHighlightedPositions() != null && Arrays.binarySearch(getHighlightedPositions(), position) >= 0) {
        holder.mTextView.setTextColor(context.getResources().getColor(getHighlightColorRes()));
      } else {
        holder.mTextView.setTextColor(context.getResources().getColor(R.color.font_color_primary));
      }
      return convertView;
    }
  }
