// Stand-in for the push SDK's runtime values that its tasks read.
package com.igexin.push.core;

public class g {
    /** The session. */
    public static long t;
    /** The client id. */
    public static String u;
    /** The device id. */
    public static String A;
}
