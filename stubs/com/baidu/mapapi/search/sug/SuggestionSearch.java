/*
 * Stand-in for the Baidu map SDK's SuggestionSearch. There is no map data on this host: the one
 * suggestion is the keyword itself, in the given city; a blank keyword gets none. The answer
 * reaches the listener on the main thread, as the SDK's does.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class SuggestionSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(final SuggestionSearchOption option) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetSuggestionResult(suggest(option));
                }
            }
        });
        return true;
    }

    private static SuggestionResult suggest(SuggestionSearchOption option) {
        SuggestionResult result = new SuggestionResult();
        result.allSuggestions = new ArrayList<SuggestionResult.SuggestionInfo>();
        String keyword = option.keyword == null ? "" : option.keyword.trim();
        if (keyword.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return result;
        }
        SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
        info.key = keyword;
        info.city = option.city;
        result.allSuggestions.add(info);
        return result;
    }

    public void destroy() {
        destroyed = true;
    }
}
