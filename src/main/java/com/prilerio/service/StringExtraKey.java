/*
 * An ExtraKey for String values, stored as plain string extras under the key. Each abstract read
 * or write override forwards to a public String-specific helper. That helper calls the matching
 * Intent or Bundle accessor directly.
 */
package com.prilerio.service;

import android.content.Intent;
import android.os.Bundle;

import cn.jiajixin.nuwa.Hack;

final class StringExtraKey extends ExtraKey<String> {

    StringExtraKey(String key) {
        // The null cast selects the package-private ExtraKey constructor, because the private one
        // cannot be called from this class.
        super(key, (StringExtraKey)null);
        // Reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public String readFromIntent(Intent intent) {
        return readStringFromIntent(intent);
    }

    @Override
    public String readFromBundle(Bundle bundle) {
        return readStringFromBundle(bundle);
    }

    @Override
    public void writeToBundle(Bundle bundle, String value) {
        writeStringToBundle(bundle, value);
    }

    @Override
    public void writeToIntent(Intent intent, String value) {
        writeStringToIntent(intent, value);
    }

    public void writeStringToIntent(Intent intent, String value) {
        intent.putExtra(this.key, value);
    }

    public String readStringFromBundle(Bundle bundle) {
        // Bundle.getString yields null when the key is missing or holds a non-String value.
        return bundle.getString(this.key);
    }

    public String readStringFromIntent(Intent intent) {
        // Null here for an absent extra is what lets readFromIntentOrDefault substitute its
        // default.
        return intent.getStringExtra(this.key);
    }

    public void writeStringToBundle(Bundle bundle, String value) {
        bundle.putString(this.key, value);
    }
}
