/*
 * Wraps a Java Class so that two wrappers are equal, and hash alike, exactly when their wrapped
 * classes are equal.
 */
package app.runtime

public class ClassReference(override val jClass: Class<*>) : ClassHolder {
    override fun equals(other: Any?): Boolean {
        return other is ClassReference &&
                jClass == other.jClass
    }

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    override fun toString(): String {
        return jClass.toString() + " (Kotlin reflection is not available)"
    }
}
