/*
 * Stand-in for the Baidu map SDK's Stroke: an outline's width and colour.
 */
package com.baidu.mapapi.map;

public class Stroke {

    public final int strokeWidth;
    public final int color;

    public Stroke(int strokeWidth, int color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }
}
