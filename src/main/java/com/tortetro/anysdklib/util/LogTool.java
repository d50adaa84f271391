/*
 * Thin wrapper that writes an info-level message to the Android log under the given tag.
 */
package com.tortetro.anysdklib.util;

import android.util.Log;

public class LogTool {
  public static void i(String tag, String msg) {
    Log.i(tag, msg);
  }
}
