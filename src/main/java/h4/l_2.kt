package h4

/**
 * Takes one value, through [d].
 */
fun interface l_2 {
    fun d(value: Any?)
}
