/*
 * Its a() sends g.A under code 2 via l.access$4300, then g.t as text (code 1) and g.u (code 20)
 * through the owner's l.access$6300, then calls h().
 */
package com.igexin.push.core.c;

class aj extends com.igexin.push.b.d {

    final l a;

    aj(l owner) {
        this.a = owner;
    }

    @Override
    public void a() {
        l instance = l.a();
        l.access$4300(instance, this.d, 2, com.igexin.push.core.g.A);
        l.access$6200(instance, this.d, 1, l.access$6300(this.a, String.valueOf(com.igexin.push.core.g.t)));
        l.access$6200(instance, this.d, 20, l.access$6300(this.a, com.igexin.push.core.g.u));
        this.a.h();
    }
}
