/*
 * Fills the search screen's seven view fields from the given source: back button, city title,
 * search box, search button, result list, suggestion list and empty view. Each one is found by id
 * and cast to its field's type, and a missing id fails with the field named in the message.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class CommunitySearchActivity$$ViewBinder<T extends CommunitySearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.place_back_btn, "field 'mBackBtn'");
        target.mBackBtn = finder.castView(view, R.id.place_back_btn, "field 'mBackBtn'");
        view = finder.findRequiredView(source, R.id.place_text_title, "field 'mCityTitleTV'");
        target.mCityTitleTV = finder.castView(view, R.id.place_text_title, "field 'mCityTitleTV'");
        view = finder.findRequiredView(source, R.id.place_search_edit_view, "field 'mSearchEditView'");
        target.mSearchEditView = finder.castView(view, R.id.place_search_edit_view, "field 'mSearchEditView'");
        view = finder.findRequiredView(source, R.id.place_search_btn, "field 'mSearchBtn'");
        target.mSearchBtn = finder.castView(view, R.id.place_search_btn, "field 'mSearchBtn'");
        // The result list and the suggestion list are separate ListViews, and the activity's
        // toggleSuggestions shows one and hides the other.
        view = finder.findRequiredView(source, R.id.place_communitylist, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.place_communitylist, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.suggestions_listview, "field 'mSuggestionsListView'");
        target.mSuggestionsListView = finder.castView(view, R.id.suggestions_listview, "field 'mSuggestionsListView'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
        target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    }

    /**
     * Nulls all seven fields so the activity keeps no view references after unbinding.
     */
    @Override public void unbind(T target) {
        target.mBackBtn = null;
        target.mCityTitleTV = null;
        target.mSearchEditView = null;
        target.mSearchBtn = null;
        target.mListView = null;
        target.mSuggestionsListView = null;
        target.mEmptyView = null;
    }
}
