/*
 * Returns the package that owns a fixed resource id in the context's resources. If that resource
 * is not found, it falls back to the context's own package name.
 */
package app.measurement;

import android.content.Context;
import android.content.res.Resources;

public final class ResourcePackageResolver
{

  public static String getResourcePackageName(Context context) {
    String packageName;
    Resources resources;
    try {
        resources = context.getResources();
        packageName = resources.getResourcePackageName(2131755067);
    } catch (Resources.NotFoundException notFoundException) {
        packageName = context.getPackageName();
    }
    return packageName;
  }
}
