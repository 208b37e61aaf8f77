package app.dvkyun.flexhybridand

import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in for FlexHybridApp-Android's FlexData (com.github.Kyun-J:FlexHybridApp-Android 1.x, served only by JitPack,
 * which cannot be reached here): one argument a page passed to a bridge name, read as the type the handler wants.
 */
class FlexData internal constructor(private val value: Any?) {

    fun isNull(): Boolean = value == null || value == JSONObject.NULL

    fun asString(): String? = if (isNull()) null else value.toString()

    fun asInt(): Int? = when (value) {
        is Number -> value.toInt()
        is String -> value.toIntOrNull()
        else -> null
    }

    fun asLong(): Long? = when (value) {
        is Number -> value.toLong()
        is String -> value.toLongOrNull()
        else -> null
    }

    fun asDouble(): Double? = when (value) {
        is Number -> value.toDouble()
        is String -> value.toDoubleOrNull()
        else -> null
    }

    fun asBoolean(): Boolean? = when (value) {
        is Boolean -> value
        is String -> value.toBooleanStrictOrNull()
        else -> null
    }

    fun asArray(): Array<FlexData>? =
        (value as? JSONArray)?.let { a -> Array(a.length()) { FlexData(a.opt(it)) } }

    fun asMap(): Map<String, FlexData>? =
        (value as? JSONObject)?.let { o -> o.keys().asSequence().associateWith { FlexData(o.opt(it)) } }

    override fun toString(): String = asString() ?: "null"
}

/** Stand-in for FlexArguments: the arguments of one call from the page. */
class FlexArguments internal constructor(private val values: JSONArray) {

    val size: Int get() = values.length()

    operator fun get(index: Int): FlexData = FlexData(if (index < values.length()) values.opt(index) else null)

    fun toList(): List<FlexData> = (0 until values.length()).map { get(it) }
}
