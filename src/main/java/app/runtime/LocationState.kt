package app.runtime

/** The twilight state worked out from the last known location (TypedHolder kind 1). */
class LocationState
