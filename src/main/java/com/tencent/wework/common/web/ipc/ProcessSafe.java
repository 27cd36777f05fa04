/*
 * Marker annotation for types, holding an integer flag that defaults to 0.
 */
package com.tencent.wework.common.web.ipc;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * 标识是否是进程安全的
 */
@Documented
@Target({ElementType.TYPE})
public @interface ProcessSafe
{

    int flag() default 0;
}
