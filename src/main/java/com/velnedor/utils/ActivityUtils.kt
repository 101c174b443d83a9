/*
 * Starts the given activity class with the bundle copied into the intent's extras.
 */
package com.velnedor.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle

object ActivityUtils {
    fun startActivity(context: Context, clazz: Class<*>, bundle: Bundle) {
        context.startActivity(Intent(context, clazz).putExtras(bundle))
    }
}
