/*
 * Its a() passes the string through the owner's l.access$6300 to l.access$6200 under code 23.
 */
package com.igexin.push.core.c;

class z extends com.igexin.push.b.d {

    final l b;
    final String a;

    z(l owner, String value) {
        this.b = owner;
        this.a = value;
    }

    @Override
    public void a() {
        l.access$6200(l.a(), this.d, 23, l.access$6300(this.b, this.a));
    }
}
