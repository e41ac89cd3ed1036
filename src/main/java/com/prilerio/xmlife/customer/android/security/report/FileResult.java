/*
 * Result of a file scan: whether matches were found and which paths matched. exists stays null
 * until set.
 */
package com.prilerio.xmlife.customer.android.security.report;

import java.util.ArrayList;
import java.util.List;

public class FileResult {

    private Boolean exists;
    private List<String> paths = new ArrayList<>();
    
    public void setExists(Boolean exists) {
        this.exists = exists;
    }
    
    /**
     * Stores the given list itself, so later changes to it by the caller show in this result.
     */
    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

}
