package spannable

import text.span.SpanLinkBuilder

/** This text with the links [block] applies to its builder. */
fun String.linkify(block: (SpanLinkBuilder) -> Unit): CharSequence = SpanLinkBuilder(this).also(block).text
