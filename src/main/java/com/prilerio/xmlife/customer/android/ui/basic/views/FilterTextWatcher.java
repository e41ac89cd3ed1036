/*
 * Enforces a FilterEditText's pattern by taking a snapshot of the text before each change. When an
 * insertion leaves text that fails the mode's pattern, the snapshot is restored. Every event is
 * passed on to the edit text's user watcher. filterMode and userWatcher are read on each call, so
 * changes to them take effect at once.
 */
package com.prilerio.xmlife.customer.android.ui.basic.views;

import android.text.Editable;
import android.text.TextWatcher;

class FilterTextWatcher implements TextWatcher {

    String previousText;
    final FilterEditText editText;

    FilterTextWatcher(FilterEditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {

        if (editText.userWatcher != null) {
            editText.userWatcher.afterTextChanged(s);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        // Snapshot used for rollback. Typing "!" after "ab" in WORD mode makes "ab!", which fails
        // the pattern, so "ab" is restored and the cursor is moved to its end.
        this.previousText = s.toString();

        if (editText.userWatcher != null) {
            editText.userWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String newString = editText.getText().toString();
        // Deletions are never filtered. Only edits that insert characters are checked
        // against the pattern.
        if (count > 0) {
            switch (editText.filterMode) {
                case WORDORPUNCT:
                    // setText re-enters this watcher, and so the user watcher, with the restored
                    // text before this call finishes.
                    if (!editText.matchesWordOrPunct(newString) && !newString.equals(previousText)) {
                        editText.setText(previousText);
                        editText.setSelection(editText.length());
                    }
                    break;
                case WORD:
                    if (!editText.matchesWord(newString) && !newString.equals(previousText)) {
                        editText.setText(previousText);
                        editText.setSelection(editText.length());
                    }
                    break;
            }
        }

        // The user watcher gets the original arguments even after a rollback, and only after the
        // nested notifications from setText.
        if (editText.userWatcher != null) {
            editText.userWatcher.onTextChanged(s, start, before, count);
        }
    }
}
