package h4

/**
 * A provider of one value, read through [a].
 */
interface a_2 : () -> Any? {
    fun a(): Any?

    override fun invoke(): Any? = a()
}
