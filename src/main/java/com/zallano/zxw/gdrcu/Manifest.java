/*
 * Holds the permission MainActivity requires of senders of its push broadcast.
 */
package com.zallano.zxw.gdrcu;

public final class Manifest {
    public static final class permission {
        public static final String gdrcu = "getui.permission.GetuiService.com.zzyx.zxw.gdrcu";
    }
}
