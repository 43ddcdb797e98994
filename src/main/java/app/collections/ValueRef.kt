/*
 * Lets a task read a value that is set elsewhere, such as the connection DownloadOrOpenTask reads.
 */
package app.collections

/**
 * A mutable box holding one value.
 */
class ValueRef {
    @JvmField
    var value: Any? = null
}
