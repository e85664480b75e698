/*
 * Empty FileProvider subclass, so all of its behavior comes from FileProvider.
 */
package com.jaltelin.huo.ad.provider;

import android.support.v4.content.FileProvider;

public class GdtProvider extends FileProvider {

}
