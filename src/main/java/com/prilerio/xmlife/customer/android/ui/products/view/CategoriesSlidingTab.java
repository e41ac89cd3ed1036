/*
 * A single category tab. It inflates its layout into itself, binds the inner TextView and the
 * default colors, and then wraps the TextView's background so it can be tinted. setColor builds
 * two ColorStateLists from the same state table: when selected or pressed, the text and background
 * use the given color; in any other state they use the default text color and the default line
 * color.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.BindColor;

import com.prilerio.xmlife.customer.android.R;

/**
 * 商品分类页面分类Tab.
 */
public class CategoriesSlidingTab extends LinearLayout {

    /**
     * Order matters: ColorStateList uses the first state set that matches, and the empty set
     * matches every state, so it must stay last.
     */
    private static final int[][] stateColors = new int[][] {
        new int[] { android.R.attr.state_selected },
        new int[] { android.R.attr.state_pressed },
        new int[] {},
    };

    @BindColor(R.color.font_color_dark_gray)
    int mDefaultTextColor;

    @BindColor(R.color.bg_line)
    int mDefaultLineColor;

    @Bind(R.id.tab)
    TextView mTabView;

    public CategoriesSlidingTab(Context context) {
        super(context);
        inflate(context, R.layout.category_sliding_tab, this);
        ButterKnife.bind(this);

        // The padding is saved first because replacing the background drawable can change the
        // view's padding; it is restored once the wrapped background is in place.
        final int left = mTabView.getPaddingLeft();
        final int top  = mTabView.getPaddingTop();
        final int right = mTabView.getPaddingRight();
        final int bottom = mTabView.getPaddingBottom();

        // The background is wrapped with DrawableCompat so that setColor can later tint it with a
        // ColorStateList.
        final Drawable background = DrawableCompat.wrap(mTabView.getBackground());
        mTabView.setBackgroundDrawable(background);
        mTabView.setPadding(left, top, right, bottom);
    }

    public void setColor(int color) {
        ColorStateList textColor = new ColorStateList(stateColors, new int[] {
            color,
            color,
            mDefaultTextColor,
        });
        mTabView.setTextColor(textColor);

        ColorStateList lineColor = new ColorStateList(stateColors, new int[] {
            color,
            color,
            mDefaultLineColor,
        });
        // This tints the wrapped drawable installed in the constructor, which is why that wrap has
        // to happen first.
        DrawableCompat.setTintList(mTabView.getBackground(), lineColor);
    }

    public void setText(String text) {
        mTabView.setText(text);
    }
}
