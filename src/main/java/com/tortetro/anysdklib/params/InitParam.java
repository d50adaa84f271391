/*
 * Empty marker passed to the init entry; it carries no data.
 */
package com.tortetro.anysdklib.params;

public class InitParam {
}
