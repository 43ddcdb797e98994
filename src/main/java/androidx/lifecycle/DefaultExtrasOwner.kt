/*
 * Exposes one read-only property; implementers decide which extras it returns.
 */
package androidx.lifecycle

import app.extras.Extras

/** An owner that gives the extras its view models are created with by default. */
interface DefaultExtrasOwner {
    val defaultViewModelCreationExtras: Extras
}
