package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' callback (the library is not served here).
 */
public interface OnPermission {
    /** Some were granted; all tells whether every asked permission was. */
    void hasPermission(List<String> granted, boolean all);

    /** Some were denied; never tells that Android will not ask for them again. */
    void noPermission(List<String> denied, boolean never);
}
