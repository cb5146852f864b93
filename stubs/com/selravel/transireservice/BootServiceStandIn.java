// Stand-in for the terminal's boot settings service (IBootService): takes a boot logo bitmap file.
package com.selravel.transireservice;

import android.graphics.BitmapFactory;

public class BootServiceStandIn extends IBootService.Stub {
    public String bootLogo;

    /** 0 when the file decodes as a bitmap, -1 otherwise. */
    @Override
    public int setBootLogoBmpPath(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        if (o.outWidth <= 0) return -1;
        bootLogo = path;
        return 0;
    }
}
