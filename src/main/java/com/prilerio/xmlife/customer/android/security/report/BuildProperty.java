/*
 * Mutable name and value pair recording one Build field in a report.
 */
package com.prilerio.xmlife.customer.android.security.report;

public class BuildProperty {

    public String name;
    public String value;

    public BuildProperty(String name, String value) {
        this.name = name;
        this.value = value;
    }

}
