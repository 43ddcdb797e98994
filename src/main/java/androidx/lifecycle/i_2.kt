package androidx.lifecycle

import app.extras.Extras

/** An owner that gives the extras its view models are created with by default. */
interface i_2 {
    val defaultViewModelCreationExtras: Extras
}
