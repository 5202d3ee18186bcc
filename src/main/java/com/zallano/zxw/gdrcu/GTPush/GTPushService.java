/*
 * Push SDK service subclass that adds no behavior of its own.
 */
package com.zallano.zxw.gdrcu.GTPush;

import com.igexin.sdk.PushService;

public class GTPushService extends PushService {
}
