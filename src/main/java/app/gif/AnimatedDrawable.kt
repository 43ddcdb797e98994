package app.gif

import android.graphics.drawable.AnimationDrawable

/** An animated drawable that plays its frames in turn, as a decoded GIF does. */
open class AnimatedDrawable : AnimationDrawable()
