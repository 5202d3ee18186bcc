/*
 * Its a() passes the string through the owner's l.access$6300 to l.access$6200, under code 50 when
 * the flag is true and 49 otherwise.
 */
package com.igexin.push.core.c;

class ag extends com.igexin.push.b.d {

    final l c;
    final boolean a;
    final String b;

    ag(l owner, boolean enabled, String value) {
        this.c = owner;
        this.a = enabled;
        this.b = value;
    }

    @Override
    public void a() {
        l.access$6200(l.a(), this.d, this.a ? 50 : 49, l.access$6300(this.c, this.b));
    }
}
