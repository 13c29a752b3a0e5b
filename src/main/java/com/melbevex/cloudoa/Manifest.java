/*
 * Holds the app's custom permission names as string constants, grouped in the nested permission
 * class so other code can refer to each by field instead of repeating the literal text.
 */
package com.melbevex.cloudoa;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.melbevex.cloudoa.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "com.melbevex.cloudoa.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_ACTIVITY = "com.melbevex.cloudoa.PUSH_ACTIVITY";

    public static final String PUSH_PROVIDER = "com.melbevex.cloudoa.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.melbevex.cloudoa.permission.PUSH_WRITE_PROVIDER";
  }
}
