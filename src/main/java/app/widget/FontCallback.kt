package app.widget

import androidx.core.content.res.ResourcesCompat

/** Told when a font that is loaded asynchronously is ready or has failed. */
abstract class FontCallback : ResourcesCompat.FontCallback()
