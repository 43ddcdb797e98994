package androidx.lifecycle

import androidx.savedstate.SavedStateRegistry

/** A view-model factory whose models keep saved state, with their lifecycle and registry. */
abstract class SavedStateModelFactory(@JvmField val lifecycle: Lifecycle?, @JvmField val registry: SavedStateRegistry?) : ModelFactory
