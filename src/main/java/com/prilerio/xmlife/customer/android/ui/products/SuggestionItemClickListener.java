/*
 * Commits the tapped suggestion as a search with its keyword and category.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.view.View;
import android.widget.AdapterView;

import com.prilerio.xmlife.dto.search.CategorySearch;

class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    final ProductSearchFragment fragment;

    SuggestionItemClickListener(final ProductSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Adapter items are CategorySearch objects; onSuggestionSelected ignores a null one.
        CategorySearch search = (CategorySearch) parent.getAdapter().getItem(position);
        fragment.onSuggestionSelected(search);
    }
}
