/*
 * Holds an Android Context and a Coil ImageLoader together as one value.
 */
package payment.spay

import android.content.Context
import coil.ImageLoader

class ImageLoadDeps(
    val context: Context,
    val imageLoader: ImageLoader
)
