// Stand-in for the decorator library's error (package com.tencent.rdgz.decorator), which no
// registry serves: thrown when a decorator is registered twice or a call finds none registered.
package com.tencent.rdgz.decorator.base;

public class DecoratorException extends RuntimeException {
    public DecoratorException(String message) {
        super(message);
    }
}
