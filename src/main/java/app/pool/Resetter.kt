package app.pool

/** Resets an instance before it goes back to a pool (see TypedHolder.filter). */
interface Resetter
