package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.BindColor;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class SlidingTab extends LinearLayout {
    // selected or pressed gets the given color, anything else the default; the empty set stays last
    private static final int[][] stateSpecs = new int[][] {
        new int[] { android.R.attr.state_selected },
        new int[] { android.R.attr.state_pressed },
        new int[] {},
    };

    @BindColor(R.color.bg_main_light)
    int mDefaultTintColor;

    @Bind(R.id.tab)
    TextView mTabView;

    public SlidingTab(Context context) {
        super(context);
        inflate(context, R.layout.sliding_tab, this);
        // Binding must come before the padding reads, since it is what fills mTabView and
        // mDefaultTintColor.
        ButterKnife.bind(this);
        // Padding is saved before the background is swapped and restored afterwards, because
        // setting a background drawable can replace the view's padding with the drawable's own.
        int paddingLeft = this.mTabView.getPaddingLeft();
        int paddingTop = this.mTabView.getPaddingTop();
        int paddingRight = this.mTabView.getPaddingRight();
        int paddingBottom = this.mTabView.getPaddingBottom();
        // DrawableCompat.wrap returns a drawable that accepts tint lists on older platform
        // versions; setColor tints this wrapped background, so it must be installed first.
        this.mTabView.setBackgroundDrawable(DrawableCompat.wrap(this.mTabView.getBackground()));
        this.mTabView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // references the Nuwa hack class so this class is not pre-verified
        Class<Hack> hackClass = Hack.class;
    }

    public void setColor(int color) {
        // For example, setColor(red) shows red while selected or pressed and bg_main_light
        // otherwise.
        DrawableCompat.setTintList(this.mTabView.getBackground(), new ColorStateList(stateSpecs, new int[] { color, color, this.mDefaultTintColor }));
    }

    public void setText(String text) {
        this.mTabView.setText(text);
    }
}
