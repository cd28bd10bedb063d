// Stand-in for HMS Map Kit's Marker (com.huawei.hms:maps, not served here): a marker kept by the stand-in
// HuaweiMap; remove() takes it off that map.
package com.huawei.hms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private final String title;
    private final String snippet;
    private float alpha;
    private float zIndex;
    private Object tag;

    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.position;
        this.icon = options.icon;
        this.title = options.title;
        this.snippet = options.snippet;
        this.alpha = options.alpha;
        this.zIndex = options.zIndex;
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
    public void setZIndex(float zIndex) { this.zIndex = zIndex; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }

    public void remove() {
        if (owner != null) {
            owner.remove(this);
        }
    }
}
