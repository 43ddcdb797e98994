package androidx.lifecycle

import androidx.savedstate.SavedStateRegistry

/** A view-model factory whose models keep saved state: d is their lifecycle, e their registry. */
abstract class u0_2(@JvmField val d: Lifecycle?, @JvmField val e: SavedStateRegistry?) : z0_2
