/*
 * Formats a number as "#" plus its whole part, e.g. 12.7 gives "#12".
 */
package app.map

object HashIdFormatter: Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = "#${(p1 as Number).toLong()}"
}
