package com.garvario.bank.ccb.view.utils;

/**
 * 类功能概述：基于系统equals进行处理，防止NPE。<br>
 */
public enum  EqualUtils {
    /**
     * The enum has no constants, so it cannot be instantiated and is used only for its static
     * methods.
     */
    ;

    /**
     * Two nulls are equal. A null and a non-null value are not equal.
     */
    public static boolean equals(Object lhs, Object rhs) {
        return lhs == null ? rhs == null : lhs.equals(rhs);
    }

    /**
     * Performs a case insensitive comparison of two Strings.
     *
     * @param lhs The first String
     * @param rhs The second String
     * @return whether the first parameter equals the second
     */
    public static boolean equalsIgnoreCase(String lhs, String rhs) {
        return lhs == null ? rhs == null : lhs.equalsIgnoreCase(rhs);
    }


}
