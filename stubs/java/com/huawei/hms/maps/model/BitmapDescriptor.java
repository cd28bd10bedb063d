// Stand-in for HMS Map Kit's BitmapDescriptor (com.huawei.hms:maps, not served here): holds the bitmap or
// the resource id of a marker icon.
package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    public final Bitmap bitmap;
    public final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }
}
