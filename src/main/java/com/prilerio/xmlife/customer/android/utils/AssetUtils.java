/*
 * Reads a whole asset file into one string.
 */
package com.prilerio.xmlife.customer.android.utils;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetUtils {

    public static String readAsset(AssetManager assetManager, String fileName) {
        BufferedReader reader = null;
        StringBuilder fileContents = new StringBuilder();
        try {
            // Uses the platform default charset, and readLine drops line terminators, so "a\nb"
            // reads back as "ab".
            reader = new BufferedReader(new InputStreamReader(assetManager.open(fileName)));
            String line = reader.readLine();
            while (line != null) {
                fileContents.append(line);
                line = reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // On an IOException the text read so far, possibly empty, is returned instead of an error;
        // the reader is closed either way.
        return fileContents.toString();
    }
}
