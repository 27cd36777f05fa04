// Stand-in for the decorator code generator's annotation (package com.tencent.rdgz.decorator),
// which no registry serves: it marks an interface as the decorator type of a host class; the
// dispatcher that the generator would make is written by hand in the tree (OfficeEditorDispatcher).
package com.tencent.rdgz.decorator.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Decorator {
    Class<?> host();

    String destPkg();

    String getFuncName();
}
