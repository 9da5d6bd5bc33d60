/*
 * Reads Android system properties by calling the hidden android.os.SystemProperties.get(String)
 * through reflection. The method is resolved once, when the class loads. getClass tries
 * Class.forName and then the system class loader, and getMethod yields null if either step fails.
 * Both public get overloads fall back to an empty string or the caller's default when the method
 * is missing, the call throws, or the value is blank.
 */
package com.zalsavo.librarywidget.floatingpet.basefloat;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class SystemProperties {

    /**
     * A null here makes every later get return its fallback value without trying reflection again.
     */
    private static final Method getStringProperty = getMethod(getClass("android.os.SystemProperties"));
    //Class.getMethod(String name, Class... parameterTypes)
    //name:方法名   parameterTypes:参数的Class类型数组

    /**
     * @param className 完整类名包含包名
     * @return Class<?>
     * @Description: 获取类
     */
    private static Class<?> getClass(String className) {
        try {
            Class<?> cl = Class.forName(className);
            if (cl == null) {
                throw new ClassNotFoundException();
            }
            return cl;
        } catch (ClassNotFoundException e) {
            try {
                // This second attempt uses the system class loader; if it also fails, the null
                // result makes getStringProperty null.
                return ClassLoader.getSystemClassLoader().loadClass(className);
            } catch (ClassNotFoundException ex) {
                return null;
            }
        }
    }

    /**
     * @param cl 类名
     * @return Method
     * @Description: 获取类中Get函数
     */
    private static Method getMethod(Class<?> cl) {
        if (cl == null) {
            return null;
        } else {
            try {
                return cl.getMethod("get", String.class);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * @param key 索引值
     * @return String
     * @Description:通过key查找value
     */
    public static String get(String key) {
        if (getStringProperty == null) {
            return "";
        }
        try {
            Object obj = getStringProperty.invoke(null, key);
            // The value is trimmed, and a null result becomes an empty string, so callers never
            // receive null from this overload.
            return obj == null ? "" : trimToEmpty(obj.toString());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * @param key 索引值
     * @param def 默认值
     * @return String
     * @Description:通过key查找value
     */
    public static String get(String key, String def) {
        if (getStringProperty == null) {
            return def;
        }
        try {
            // trimToNull turns a blank result into null so that def is used. For example, "  "
            // returns def, and " abc " returns "abc". A non-String result makes the cast throw,
            // which is caught and also returns def.
            return defaultString(trimToNull((String) getStringProperty.invoke(null, key)), def);
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * String如果为null或者空字符串,则返回null
     */
    private static String trimToNull(final String str) {
        final String ts = trim(str);
        return TextUtils.isEmpty(ts) ? null : ts;
    }

    private static String trim(final String str) {
        return str == null ? null : str.trim();
    }

    private static String trimToEmpty(final String str) {
        return str == null ? "" : str.trim();
    }

    private static String defaultString(final String str, final String defaultStr) {
        return str == null ? defaultStr : str;
    }

}
