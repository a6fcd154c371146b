package com.calmetix.load.u;

import app.shell.util.ShellLog;
import app.shell.util.StringDecryptor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import lombok.SneakyThrows;

public class Re {

    public static Object outClass;
    public static String CLASS = StringDecryptor.decrypt("");

    public static Object getObject(){
        try {
            Class<?> cl = Class.forName(CLASS);
            Method method = cl.getMethod(StringDecryptor.decrypt(""));
            return method.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    public static void i(String methodName, Object... args){
        ShellLog.debug(""+methodName);
        if (outClass == null) { outClass = getObject(); }

        try {
            for (Method method : Class.forName(CLASS).getDeclaredMethods()) {
                if (method.getName().equals(methodName)) {
                    method.invoke(outClass, args);
                    return;
                }
            }
            ShellLog.error("No found \uff1a " + methodName);
        } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    @SneakyThrows
    public static Object invoke(Object target, String name, Class[] parameterTypes, Object... args){
        if (outClass == null) { outClass = getObject(); }
        Method method = outClass.getClass().getDeclaredMethod(name, parameterTypes);
        method.setAccessible(true);
        return method.invoke(target, args);
    }

}
