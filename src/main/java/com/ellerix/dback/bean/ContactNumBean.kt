/*
 * Pairs an incomplete count with a total count, both plain integers.
 */
package com.ellerix.dback.bean

data class ContactNumBean(
    val incompleteCount: Int,
    val allCount: Int
)
