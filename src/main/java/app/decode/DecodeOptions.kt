package app.decode

/** The options a decode or transcode runs with. */
class DecodeOptions
