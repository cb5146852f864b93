// Stand-in for the terminal's boot settings service (IBootService): takes a boot logo BMP file.
package com.selravel.transireservice;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class BootServiceStandIn extends IBootService.Stub {
    public String bootLogo;

    /** 0 when set, 1 for a missing file, 100 when it is not a BMP ("BM" header). */
    @Override
    public int setBootLogoBmpPath(String path) {
        if (path == null || !new File(path).isFile()) return 1;
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(path)) {
            if (in.read(head) != 2 || head[0] != 'B' || head[1] != 'M') return 100;
        } catch (IOException e) {
            return 1;
        }
        // Only the path is kept; nothing changes the device's boot logo, as the terminal's service
        // does.
        bootLogo = path;
        return 0;
    }
}
