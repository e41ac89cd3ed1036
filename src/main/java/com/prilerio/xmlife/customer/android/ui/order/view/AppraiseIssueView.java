/*
 * A linear layout around one text view that shows an appraisal issue as an option the user can
 * toggle. The option's state is the text view's selected flag: toggleSelected flips it, setChecked
 * sets it and isIssueSelected reads it. The text view is bound only when inflation finishes, so
 * the other methods must not be called before that.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class AppraiseIssueView extends LinearLayout {
    @Bind(R.id.issue_view)
    TextView mIssueView;

    public AppraiseIssueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Class<Hack> hackClass = Hack.class;
    }

    public void updateIssue(int drawableId, int textId) {
        // -1 means the current text is kept; drawableId below uses the same rule.
        if (textId != -1) {
            mIssueView.setText(textId);
        }
        if (drawableId != -1) {
            Drawable drawable = getResources().getDrawable(drawableId);
            if (drawable != null) {
                // The bounds are set here because setCompoundDrawables draws with the drawable's
                // existing bounds, and without them the icon would not show at its natural size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
            }
            // The icon goes on the left, and any top, right or bottom drawables are cleared.
            mIssueView.setCompoundDrawables(drawable, null, null, null);
            mIssueView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.margin_large));
        }
    }

    public boolean isIssueSelected() {
        return mIssueView.isSelected();
    }

    public void toggleSelected() {
        // It reads the current state before inverting it, so two calls bring the view back to
        // where it started.
        mIssueView.setSelected(!isIssueSelected());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding runs after the children are inflated, because findViewById cannot see them any
        // earlier.
        ButterKnife.bind(this);
    }

    public void setChecked(boolean isChecked) {
        mIssueView.setSelected(isChecked);
    }

}
