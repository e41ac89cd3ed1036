/*
 * Stand-in for the Baidu map SDK's MapView: a plain view that holds a BaiduMap. This host has no
 * map tiles: the view draws the map's overlays (areas and markers) on a plain ground, placed
 * around the map's centre in the Web Mercator projection at its zoom.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * onResume, onPause and onDestroy do nothing in this stub. The SDK's MapView uses these calls
     * to resume, pause and release its map rendering, but this view only draws overlays in onDraw,
     * so it has nothing to keep running or free.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xEE, 0xF1, 0xE6));
        List<OverlayOptions> overlays = new ArrayList<OverlayOptions>(map.overlays);
        java.util.Collections.sort(overlays, (a, b) -> a.zIndex - b.zIndex);
        LatLng center = map.status.target;
        for (int i = 0; center == null && i < overlays.size(); i++) {
            OverlayOptions o = overlays.get(i);
            center = o instanceof MarkerOptions ? ((MarkerOptions) o).position : ((PolygonOptions) o).points.get(0);
        }
        if (center == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        double world = 256 * density * Math.pow(2, map.status.zoom);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (OverlayOptions o : overlays) {
            if (o instanceof PolygonOptions) {
                PolygonOptions polygon = (PolygonOptions) o;
                Path path = new Path();
                for (int i = 0; i < polygon.points.size(); i++) {
                    float[] xy = toScreen(polygon.points.get(i), center, world);
                    if (i == 0) path.moveTo(xy[0], xy[1]); else path.lineTo(xy[0], xy[1]);
                }
                path.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(polygon.fillColor);
                canvas.drawPath(path, paint);
                if (polygon.stroke != null) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(polygon.stroke.strokeWidth);
                    paint.setColor(polygon.stroke.color);
                    canvas.drawPath(path, paint);
                }
            } else if (o instanceof MarkerOptions) {
                MarkerOptions marker = (MarkerOptions) o;
                float[] xy = toScreen(marker.position, center, world);
                Drawable icon = marker.icon != null ? getResources().getDrawable(marker.icon.resourceId) : null;
                int size = (int) (24 * density);
                if (icon != null) {
                    int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : size;
                    int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : size;
                    // the point is the middle of the image's bottom edge, as the SDK anchors a marker
                    icon.setBounds((int) xy[0] - w / 2, (int) xy[1] - h, (int) xy[0] + w / 2, (int) xy[1]);
                    icon.draw(canvas);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
                    canvas.drawCircle(xy[0], xy[1], size / 3f, paint);
                }
            }
        }
    }

    /** The pixel of a point on this view, the map's centre in the middle. */
    private float[] toScreen(LatLng point, LatLng center, double world) {
        double x = (point.longitude - center.longitude) / 360 * world;
        double y = (mercator(center.latitude) - mercator(point.latitude)) / (2 * Math.PI) * world;
        return new float[] {getWidth() / 2f + (float) x, getHeight() / 2f + (float) y};
    }

    private static double mercator(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }
}
