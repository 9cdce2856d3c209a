package tool.android.reseauxmobiles.presentation.map

import rules.PrefixRules

/**
 * True for a non-blank string of at least two characters that one of the prefix rules accepts.
 */
object ValidPrefixPredicate: Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        val prefix = (value as String)
        // Whitespace counts toward the length, so " a" passes this guard and reaches the rules.
        return if (
            !prefix.isBlank()
            && !prefix.isEmpty()
            && prefix.length >= 2
        ) {
            // The rules are tried in order, and || stops at the first that accepts.
            PrefixRules.first.a(prefix) ||
            PrefixRules.second.a(prefix) ||
            PrefixRules.third.a(prefix) ||
            PrefixRules.fourth.a(prefix)
        } else false
    }
}
