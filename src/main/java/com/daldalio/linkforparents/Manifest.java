/*
 * Holds the app's custom permission names as string constants, each built on the application
 * package, so code can refer to them without repeating the literals.
 */
package com.daldalio.linkforparents;

public final class Manifest {
    public static final class permission {
        public static final String MESSAGE = "com.daldalio.linkforparents.push.permission.MESSAGE";
        public static final String C2D_MESSAGE = "com.daldalio.linkforparents.permission.C2D_MESSAGE";
        public static final String RECEIVE_MSG = "com.daldalio.linkforparents.permission.RECEIVE_MSG";
        public static final String MIPUSH_RECEIVE = "com.daldalio.linkforparents.permission.MIPUSH_RECEIVE";
    }
}
