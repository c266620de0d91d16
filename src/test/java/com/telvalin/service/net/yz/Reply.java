package com.telvalin.service.net.yz;

import com.telvalin.service.StubBackend;

import java.lang.reflect.Proxy;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * One answer of the clients, whatever the callback type: {@link #as} makes a callback whose success
 * method keeps its arguments and whose failure method (…Failure/…Error/…Failed) keeps code and
 * message; {@link #ok} and {@link #failure} wait for it.
 */
final class Reply {
    private volatile boolean done;
    private volatile Object[] args;
    private volatile String failure;

    @SuppressWarnings("unchecked")
    <T> T as(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, arguments) -> {
            String name = method.getName();
            if (method.getDeclaringClass() == Object.class) {
                return name.equals("equals") ? proxy == arguments[0] : name.equals("hashCode") ? 0 : "Reply";
            }
            if (name.matches(".*(Fail|Error).*") && arguments != null && arguments.length == 2 && arguments[0] instanceof Integer) {
                failure = arguments[0] + " " + arguments[1];
                done = true;
            } else if (!name.matches("on(Upload)?Start|onProgress")) {
                args = arguments == null ? new Object[0] : arguments;
                done = true;
            }
            return null;
        });
    }

    /** the success's first argument */
    @SuppressWarnings("unchecked")
    <T> T ok() throws Exception {
        StubBackend.await(() -> done);
        assertNull(failure, failure);
        return args.length == 0 ? null : (T) args[0];
    }

    Object arg(int index) throws Exception {
        ok();
        return args[index];
    }

    /** the failure's "code message" */
    String failure() throws Exception {
        StubBackend.await(() -> done);
        assertNotNull("expected a failure", failure);
        return failure;
    }
}
