/*
 * Wraps a reflective Method and its argument array so a call can be stored now and run later
 * against a target supplied at that time, reporting failures to the proxy client's crash handler.
 */
package com.vivo.unionsdk.invoke;

import com.vivo.unionsdk.client2.SdkClientManager;
import com.vivo.unionsdk.utils.LOG;

import java.lang.reflect.Method;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public class MethodInvoker {
    private Method method;
    private Object[] args;

    public MethodInvoker(Method method, Object[] args) {
        this.method = method;
        this.args = args;
    }

    public void invoke(Object target) {
        try {
            // Any Throwable here, including one thrown by the target method and wrapped by
            // reflection, is caught below, so failures do not reach the dispatcher.
            this.method.invoke(target, this.args);
            LOG.d(StringDecoderA.decode(new byte[]{}, 245), StringDecoderB.decode(new byte[]{}, 185) + this.method.getName());
        } catch (Throwable t) {
            LOG.d(StringDecoderA.decode(new byte[]{}, 83), StringDecoderA.decode(new byte[]{}, 24) + this.method.getName());
            String name = this.method.getName();
            // One method name is not reported as a crash
            if (!StringDecoderA.decode(new byte[]{}, 95).equals(name)) {
                SdkClientManager.getInstance().getProxyClient().onCrash(t);
            }
        }
    }
}
