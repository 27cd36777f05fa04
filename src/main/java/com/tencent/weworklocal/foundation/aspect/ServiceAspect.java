/*
 * Intercepts public instance methods of the ServiceDispatcher types matched by the pointcut. When
 * CloudServiceUtil reports the cloud service open and SaaS logged in, it redirects each call to
 * the same-signature method on the object returned by the target superclass's getInstance().
 * Otherwise the intercepted method runs through proceed(). The static pointcut method feeds an
 * if() test that consults noAspectList. callSuperMethod relies on getMethod to obtain the
 * reflective Method from the join point signature.
 */
package com.tencent.weworklocal.foundation.aspect;

import com.tencent.weworklocal.foundation.utils.CloudServiceUtil;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

import unnamed.Logger7;

@Aspect
public class ServiceAspect {
    public static final String TAG = "ServiceAspect";

    @Pointcut("execution(public !static * com.tencent.weworklocal.foundation.logic.**ServiceDispatcher.**(..)) && if()")
    public static boolean ServiceCutPoint(JoinPoint invocationInfo) {
        return !noAspectList(invocationInfo);
    }

    @Around("ServiceCutPoint()")
    public void aroundAspect(ProceedingJoinPoint invocation) throws Throwable {
        Logger7.d(TAG, invocation.toString());
        // Exactly one path runs: in the redirected case the dispatcher's own method body is
        // skipped entirely.
        if (CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            callSuperMethod(invocation);
        } else {
            invocation.proceed();
        }
    }

    /**
     * Returning false makes the if() test pass, so every join point the execution pattern matches
     * is advised.
     */
    private static boolean noAspectList(JoinPoint invocationInfo) {
        return false;
    }

    private Method getMethod(JoinPoint invocation) throws Exception {
        Method method = null;
        MethodSignature signature = (invocation.getSignature() instanceof MethodSignature) ? (MethodSignature) invocation.getSignature() : null;
        if (signature != null) {
            method = signature.getMethod();
        } else {
            throw new Exception("method signature is null");
        }
        return method;
    }

    // Invokes the same method on the superclass singleton obtained via its static getInstance()
    private Object callSuperMethod(JoinPoint invocation) throws Exception {
        Logger7.d(TAG, "callSuperMethod");
        Object superObject = null;
        Class<?> superClass = invocation.getTarget().getClass().getSuperclass();
        if (superClass == null) {
            throw new Exception("super class is null");
        }
        Method method = getMethod(invocation);

        Method superMethod = null;
        try {
            // Class.getMethod finds only public methods, inherited ones included. On a miss it
            // throws NoSuchMethodException, which is swallowed, so superMethod stays null.
            superMethod = superClass.getMethod(method.getName(), method.getParameterTypes());
        } catch (Exception e) {
            //do nothing;
        }
        if (superMethod != null) {
            // getInstance must be a public static no-argument method of the superclass, because it
            // is invoked with a null receiver.
            Method getInstance = superClass.getMethod("getInstance");
            superObject = getInstance.invoke(null);
            return superMethod.invoke(superObject, invocation.getArgs());
        }
        return null;
    }
}
