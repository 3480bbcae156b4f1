/*
 * Reads each static field of every nested R class by reflection, pairs it with aapt's value keyed
 * "type.name", and fails with a hex listing of each field whose value differs.
 */
package com.ellerix.dback

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

/** Every field of the committed R.java has the id aapt gave it (target/android/R.txt). */
class RIdsTest {
    @Test
    fun committedIdsMatchAapt() {
        // Lines split on single spaces; in an array line the first four tokens are int[], the
        // type, the name and "{", so ids follow, and the lone "}" trims to empty and is filtered
        // out.
        val lines = File("target/android/R.txt").readLines().map { it.split(' ') }
        // "int <type> <name> <id>"
        val aapt = lines.filter { it[0] == "int" }
            .associate { "${it[1]}.${it[2]}" to Integer.decode(it[3]) }
        // "int[] styleable <name> { <id>, <id> }"
        val aaptArrays = lines.filter { it[0] == "int[]" }
            .associate { l -> "${l[1]}.${l[2]}" to l.drop(4).map { it.trim(',', '{', '}') }.filter { it.isNotEmpty() }.map { Integer.decode(it) } }
        val committed = R::class.java.classes.flatMap { type ->
            type.fields.map { f ->
                val name = "${type.simpleName}.${f.name}"
                if (f.type == IntArray::class.java) {
                    // Arrays compare as lists because IntArray equality is by reference; a name
                    // absent from R.txt yields null and counts as wrong.
                    Triple(name, (f.get(null) as IntArray).toList(), aaptArrays[name])
                } else {
                    Triple(name, f.getInt(null), aapt[name])
                }
            }
        }
        fun hex(v: Any?): String = when (v) {
            is Int -> "0x%08x".format(v)
            is List<*> -> v.joinToString(", ", "{ ", " }") { hex(it) }
            else -> v.toString()
        }
        val wrong = committed.filter { (_, id, fromAapt) -> id != fromAapt }
            .map { (name, id, fromAapt) -> "R.$name: committed ${hex(id)}, aapt ${hex(fromAapt)}" }
        assertEquals("pin these in res/values/public.xml", emptyList<String>(), wrong)
        println("RIdsTest: ${committed.size} committed ids match aapt")
    }
}
