// Stand-in for a push SDK step that runs after task al; no caller tells what it does, so it does nothing.
package com.igexin.push.util;

public class f {
    public static void a() {
    }
}
