/*
 * Its a() passes l.access$6200 the decimal text of g.t through EncryptUtils.getBytesEncrypted
 * under code 1, then g.u through the owner's l.access$6300 under code 20, then calls f.a().
 */
package com.igexin.push.core.c;

import com.igexin.push.util.EncryptUtils;

class al extends com.igexin.push.b.d {

    final l a;

    al(l owner) {
        this.a = owner;
    }

    @Override
    public void a() {
        l.access$6200(l.a(), this.d, 1, EncryptUtils.getBytesEncrypted(String.valueOf(com.igexin.push.core.g.t).getBytes()));
        l.access$6200(l.a(), this.d, 20, l.access$6300(this.a, com.igexin.push.core.g.u));
        com.igexin.push.util.f.a();
    }
}
