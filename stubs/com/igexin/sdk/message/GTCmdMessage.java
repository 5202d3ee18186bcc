// Stand-in for a push SDK message.
package com.igexin.sdk.message;

public class GTCmdMessage {
    private final String pkgName;

    public GTCmdMessage(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getPkgName() {
        return pkgName;
    }
}
