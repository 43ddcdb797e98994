package g1

/**
 * Marks a listener that the views hand their window insets to.
 */
interface InsetsListenerMarker
