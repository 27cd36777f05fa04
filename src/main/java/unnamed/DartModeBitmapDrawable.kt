/*
 * A BitmapDrawable that also carries a read-only dartMode flag, fixed at construction.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

class DartModeBitmapDrawable(res: Resources, bitmap: Bitmap, val dartMode: Boolean) : BitmapDrawable(res, bitmap)
