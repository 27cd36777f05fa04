package unnamed

/**
 * A single-method source of a BitmapDrawable: the same thing as BitmapDrawableProvider, which
 * the drawables implement, under the name the image engine checks.
 */
typealias DrawableProvider2 = BitmapDrawableProvider
