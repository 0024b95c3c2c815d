/*
 * Reads float attributes of an Android vector XML resource while collecting the
 * configuration-change flags of every TypedArray it reads from. readFloat falls back to the
 * caller's default when the parser's current element lacks the attribute, and ORs the array's
 * changingConfigurations into configFlags in both cases. Equality and hashing combine the parser
 * with the flags collected so far.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import androidx.compose.ui.graphics.vector.PathParser
import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

class AndroidVectorParser(
    xmlParser: XmlResourceParser
) {
    val xmlParser: XmlPullParser = xmlParser
    val pathParser = PathParser()
    var configFlags: Int = 0

    init {
        pathParser.nodeData = FloatArray(64)
    }

    fun readFloat(typedArray: TypedArray, attr: String, index: Int, default: Float): Float {
        // Presence is checked on the XML element, not the TypedArray, so an absent attribute
        // always yields the given default.
        val result = if (TypedArrayUtils.hasAttribute(xmlParser, attr)) {
            typedArray.getFloat(index, default)
        } else {
            default
        }
        addConfig(typedArray.changingConfigurations)
        return result
    }

    fun addConfig(flags: Int) {
        // Bitwise OR keeps flags from earlier reads; addConfig never clears a flag.
        configFlags = configFlags or flags
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (xmlParser != other.xmlParser) return false
        return configFlags == other.configFlags
    }

    override fun hashCode(): Int = xmlParser.hashCode() * 31 + Integer.hashCode(configFlags)

    override fun toString(): String = "AndroidVectorParser(xmlParser=$xmlParser, config=$configFlags)"
}
