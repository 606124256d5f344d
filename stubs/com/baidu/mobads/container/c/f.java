// Stand-in for the outside ad SDK's reflection helper.
package com.baidu.mobads.container.c;

import java.lang.reflect.Method;

public class f {
    // Calls the target's public method of that name that takes args, and throws when there is none.
    public static Object a(Object target, String methodName, Object... args) throws Exception {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(methodName);
    }
}
