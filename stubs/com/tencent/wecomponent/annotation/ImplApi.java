// Stand-in for the maker's component framework (com.tencent.wecomponent), which no registry serves:
// names, on a service interface, the class that implements it; MK reads it when no registration exists.
package com.tencent.wecomponent.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ImplApi {
    String name();
}
