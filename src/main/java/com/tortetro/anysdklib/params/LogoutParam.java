/*
 * Empty marker passed to the logout entry; it carries no data.
 */
package com.tortetro.anysdklib.params;

public class LogoutParam {
}
