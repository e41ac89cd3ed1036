/*
 * Each instance shows one guide image, chosen by a drawable resource id. After the layout
 * inflates, it binds its image and button and registers itself as the button's click listener. The
 * adapter decides whether the button is visible. Pressing the button sends message 1 through the
 * handler the adapter set, and the activity reacts to that message.
 */
package com.prilerio.xmlife.customer.android.ui.intro;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;

/**
 * One page of the intro guide, showing an image and an optional go-into button
 *
 */
public class IntroPageItemView extends BindableLayout<Integer> implements View.OnClickListener {

    @Bind(R.id.bootpage_image)
    ImageView mBootPageImage;

    @Bind(R.id.bootpage_gointo_btn)
    Button mBootPageGoIntoBtn;

    public IntroPageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onBind(Integer item) {
        mBootPageImage.setImageResource(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bootpage_gointo_btn:
                // handled by IntroPageActivity
                sendWhat(1);
                break;
        }
    }

    public void setGoIntoBtnVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden button takes up no layout space.
        int flag = (visible) ? View.VISIBLE : View.GONE;
        mBootPageGoIntoBtn.setVisibility(flag);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only after inflation has finished. Binding any earlier would leave
        // both fields null, and the next line would throw.
        ButterKnife.bind(this);

        mBootPageGoIntoBtn.setOnClickListener(this);
    }
}
