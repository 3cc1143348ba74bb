/*
 * Holds the permission name for receiving maps as a constant.
 */
package com.jalsavia.sotaydulich;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.jalsavia.sotaydulich.permission.MAPS_RECEIVE";
    }
}
