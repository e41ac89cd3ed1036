package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.dto.search.CategorySearch;

public class SuggestionsItemView extends BindableLayout<CategorySearch> {

    private TextView nameView;
    private TextView categoryView;

    public SuggestionsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // references the Nuwa hack class so this class is not pre-verified
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onBind(CategorySearch categorySearch) {
        nameView.setText(categorySearch.getKeyword());
        String categoryName = categorySearch.getCategoryName();
        // A null or empty category name hides the line with GONE, so it takes no space; the text
        // is still set either way.
        categoryView.setVisibility(TextUtils.isEmpty(categoryName) ? GONE : VISIBLE);
        categoryView.setText(getContext().getString(R.string.product_search_in_category, categorySearch.getCategoryName()));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameView = (TextView) findViewById(R.id.suggestions_name);
        categoryView = (TextView) findViewById(R.id.suggestions_category_name);
    }
}
