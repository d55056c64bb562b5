/*
 * Builder block for a Coil image request that attaches the given listener, which may be null.
 */
package payment.spay

import coil.request.ImageRequest

class ImageListenerConfigurer(private val listener: ImageRequest.Listener?) :
    Function1<ImageRequest.Builder, Unit> {

    override fun invoke(builder: ImageRequest.Builder) {
        builder.listener(listener)
    }
}
