/*
 * Collects static helpers alongside a value source switched by kind. The constraint helpers pack
 * four bounds into one Long through packConstraints, which checkedConstraints guards, and the
 * flag-based, coercing and deflating builders route back through checkedConstraints for the same
 * validation. Sizes and offsets travel as Longs with x in the high 32 bits and y in the low 32.
 * The JSON helpers build or throw kotlinx.serialization exceptions and use abbreviateInput to trim
 * long input in messages. The rest cover bundle reads and writes, hint lookup up the view tree,
 * remembered scroll state, undispatched coroutine start and modifier construction.
 */
package layout.node

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import base.Errors
import base.IntPairs
import com.google.android.gms.internal.measurement.C4_2
import com.google.android.gms.internal.measurement.G5_2
import com.google.android.gms.internal.measurement.H5_2
import com.google.android.gms.internal.measurement.O5_2
import com.google.android.gms.internal.measurement.R5_2
import com.google.android.gms.internal.measurement.Z5_2
import com.google.android.gms.internal.measurement.a6_2
import com.google.android.gms.internal.measurement.z4_2
import com.google.firebase.messaging.FirebaseMessaging
import common.CompletedExceptionally
import common.JobStates
import concurrent.ScopedCoroutine
import core.AppInstances
import json.JsonLexer
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.KClass
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonDecodingException
import kotlinx.serialization.json.internal.JsonEncodingException
import measurement.MeasurementSource
import platform.InspectorValues
import ui.ModifierComposition
import unit.ConstraintValues
import widget.HintProvider

/**
 * Supplies a value chosen by kind, and holds shared helpers for constraints, JSON errors and
 * bundles.
 */
open class MixedUtils(
    val kind: Int,
) : MeasurementSource {

    /**
     * kind 8 to 11 each pick a source. Any other value reads from the O5_2 source. Each cast
     * throws ClassCastException if the supplier holds another type.
     */
    override fun provide(): Any? {
        // Kind 10 is the only branch that narrows its result with toInt; the other branches return
        // their source's value unchanged.
        when (kind) {
            8 -> {
                val analyticsMetadata = H5_2.q.get() as G5_2
                return analyticsMetadata.i()
            }
            9 -> {
                val analyticsStorage = a6_2.q.get() as Z5_2
                return analyticsStorage.a()
            }
            10 -> {
                val analyticsClient = z4_2.q.get() as C4_2
                return analyticsClient.g().toInt()
            }
            11 -> {
                val analyticsClient = z4_2.q.get() as C4_2
                return analyticsClient.C()
            }
            else -> {
                val featureControl = O5_2.q.get() as R5_2
                return featureControl.d()
            }
        }
    }

    companion object {
        /**
         * Does nothing when there is no input connection or the editor already has hint text, so
         * an existing hint is never overwritten.
         */
        fun applyHintText(inputConnection: InputConnection?, editorInfo: EditorInfo, previousView: View) {
            if (inputConnection == null || editorInfo.hintText != null) {
                return
            }
            // Walks upward from previousView's parent; the nearest ancestor implementing
            // HintProvider supplies the hint, and the walk ends without a hint once a parent is
            // not a View.
            var parent = previousView.getParent()
            while (parent is View) {
                val hintProvider = if (parent is HintProvider) parent as HintProvider else null
                if (hintProvider != null) {
                    editorInfo.hintText = hintProvider.hint
                    return
                }
                parent = parent.getParent()
            }
        }

        fun rememberScrollState(composer: Composer): ScrollState {
            val initial = emptyArray<Any>()
            val saver = ScrollState.Saver
            // changed(0) compares the slot against 0, so the factory lambda is built and stored
            // only when nothing is remembered yet or that slot changes; other recompositions reuse
            // the remembered lambda.
            val changed = composer.changed(0)
            var init = composer.rememberedValue()
            if (changed || init === Composer.Companion.Empty) {
                init = { ScrollState(0) }
                composer.updateRememberedValue(init)
            }
            // The empty input array, ScrollState.Saver and the cached factory go to
            // Saveables.rememberSaveable; the factory creates a ScrollState starting at 0, which
            // is why the result can be cast back to ScrollState.
            return Saveables.rememberSaveable(initial, saver, init as () -> Any?, composer, 0, 4) as ScrollState
        }

        /**
         * Runs block immediately on the calling thread with receiver and completion as its
         * arguments, without a dispatcher; a throw from block is caught and turned into a
         * CompletedExceptionally value instead of escaping.
         */
        fun startUndispatched(completion: ScopedCoroutine, receiver: ScopedCoroutine, block: Function2<Any?, Any?, Any?>): Any? {
            val result: Any? = try {
                block.invoke(receiver, completion)
            } catch (e: Throwable) {
                CompletedExceptionally(e, false)
            }
            var outcome: Any? = COROUTINE_SUSPENDED
            // When block suspended, COROUTINE_SUSPENDED is returned as is; otherwise its result is
            // offered to completion once.
            if (result !== outcome) {
                val state = completion.makeCompletingOnce(result)
                // If completion must still wait for children, the caller also gets
                // COROUTINE_SUSPENDED; an exceptional final state rethrows its cause, and any
                // other state is unboxed into the plain result.
                if (state !== JobStates.COMPLETING_WAITING_CHILDREN) {
                    if (state is CompletedExceptionally) {
                        throw state.cause
                    }
                    outcome = JobStates.unboxState(state)
                }
            }
            return outcome
        }

        fun throwIllegalArgument(message: String): Nothing {
            throw IllegalArgumentException(message)
        }

        /**
         * Builds the message from the offending number and the builder flag that permits
         * non-finite values, then hands it to the lexer's failure path.
         */
        fun throwUnexpectedSpecialFloat(lexer: JsonLexer, number: Number): Nothing {
            // The position argument is left at its default (mask 2).
            JsonLexer.failDefault(lexer,
                "Unexpected special floating-point value " + number + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification",
                0,
                "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'",
                2)
            throw NullPointerException()
        }

        fun throwSubclassNotFound(name: String?, baseClass: KClass<*>): Nothing {
            val suffix = "in the polymorphic scope of '" + baseClass.simpleName + "'"
            // A null name gives the missing-discriminator message; otherwise the message repeats
            // the serial name with registration hints. Both versions end with the base class's
            // simple name.
            val errorMessage: String = if (name == null) {
                "Class discriminator was missing and no default serializers were registered " + suffix + "."
            } else {
                "Serializer for subclass '" + name + "' is not found " + suffix + ".\nCheck if class with serial name '" + name + "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '" + name + "' has to be '@Serializable', and the base class '" + baseClass.simpleName + "' has to be sealed and '@Serializable'."
            }
            throw SerializationException(errorMessage)
        }

        fun addScrollModifier(modifier: Modifier, scrollState: ScrollState): Modifier {
            return ModifierComposition.composed(modifier,
                InspectorValues.NoInfo.INSTANCE,
                androidx.compose.foundation.d_2(scrollState, false, null, true))
        }

        fun getBundleValue(bundle: Bundle, key: String, expectedType: Class<*>, defaultValue: Any?): Any? {
            // A missing key and a key stored with null both yield defaultValue.
            val fieldVal = bundle.get(key) ?: return defaultValue
            // isAssignableFrom accepts subclasses, so an expectedType of Number matches a stored
            // Long; any other type throws IllegalStateException naming the key and both class
            // names.
            return if (!expectedType.isAssignableFrom(fieldVal.javaClass)) {
                throw IllegalStateException("Invalid conditional user property field type. '" + key + "' expected [" + expectedType.getCanonicalName() + "] but was [" + fieldVal.javaClass.getCanonicalName() + "]")
            } else {
                fieldVal
            }
        }

        /**
         * Always writes under the key "value": a Double or Long keeps its type, while anything
         * else, such as the Int 5, is stored as the string "5".
         */
        fun putBundleValue(bundle: Bundle, value: Any) {
            if (value is Double) {
                bundle.putDouble("value", value as Double)
            } else if (value is Long) {
                bundle.putLong("value", value as Long)
            } else {
                bundle.putString("value", value.toString())
            }
        }

        fun checkedConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // Checks run in this order: width bounds, height bounds, then non-negative minimums.
            // For (-1, 10, 0, 10) the first two checks pass and the third rejects it. Only valid
            // bounds reach packConstraints.
            if (maxWidth < minWidth) {
                Errors.throwIllegalArgument("maxWidth(" + maxWidth + ") must be >= than minWidth(" + minWidth + ")")
                throw NullPointerException()
            } else if (maxHeight < minHeight) {
                Errors.throwIllegalArgument("maxHeight(" + maxHeight + ") must be >= than minHeight(" + minHeight + ")")
                throw NullPointerException()
            } else if (minWidth >= 0 && minHeight >= 0) {
                return packConstraints(minWidth, maxWidth, minHeight, maxHeight)
            } else {
                Errors.throwIllegalArgument("minWidth(" + minWidth + ") and minHeight(" + minHeight + ") must be >= 0")
                throw NullPointerException()
            }
        }

        fun constraintsWithFlags(minWidth: Int, maxWidth: Int, flags: Int): Long {
            // Both minimums are 0; the first number becomes the maximum width and the second the
            // maximum height. Flag bit 2 makes the width unbounded with Int.MAX_VALUE and bit 8
            // does the same for height, so flags 10 unbounds both and ignores the two numbers.
            return checkedConstraints(0, if ((flags and 2) != 0) Int.MAX_VALUE else minWidth, 0, if ((flags and 8) != 0) Int.MAX_VALUE else maxWidth)
        }

        fun unexpectedFloatDecodingException(number: Number, stringNumber: String, output: String): JsonDecodingException {
            // Passes -1 as the position, so the message gets no offset prefix and abbreviateInput
            // keeps only the tail of long output.
            return jsonDecodingException("Unexpected special floating-point value " + number + " with key " + stringNumber + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " + abbreviateInput(output, -1), -1)
        }

        fun unexpectedFloatEncodingException(number: Number, output: String): JsonEncodingException {
            return JsonEncodingException("Unexpected special floating-point value " + number + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " + abbreviateInput(output, -1))
        }

        fun invalidMapKeyException(keyDescriptor: SerialDescriptor): JsonEncodingException {
            return JsonEncodingException("Value of type '" + keyDescriptor.b() + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" + keyDescriptor.c() + "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.")
        }

        fun jsonDecodingException(message: String, lastPosition: Int): JsonDecodingException {
            // A negative position leaves the message alone; position 12 turns it into "Unexpected
            // JSON token at offset 12: " followed by the message.
            val msg = if (lastPosition >= 0) "Unexpected JSON token at offset " + lastPosition + ": " + message else message
            return JsonDecodingException(msg)
        }

        fun jsonDecodingExceptionWithInput(message: String, input: CharSequence, position: Int): JsonDecodingException {
            // abbreviateInput trims the appended input to about 30 characters on either side of
            // position, and the same position feeds the offset prefix.
            return jsonDecodingException(message + "\nJSON input: " + abbreviateInput(input, position), position)
        }

        fun maxAllowedSize(bits: Int): Int {
            // Traced: values below 8191 give 262142, below 32767 give 65534 and below 65535 give
            // 32766. Values of 262143 and up throw, and everything from 65535 to 262142 falls to
            // 8190 because the throwing test is checked first.
            return if (bits < 8191) {
                262142
            } else if (bits < 32767) {
                65534
            } else if (bits < 65535) {
                32766
            } else if (bits >= 262143) {
                throw IllegalArgumentException("Can't represent a size of $bits in Constraints")
            } else {
                8190
            }
        }

        fun isSameClass(thisObj: Any, otherObj: Any): Boolean {
            // Compares exact runtime classes, so an instance and an instance of its subclass do
            // not count as the same class.
            return thisObj.javaClass == otherObj.javaClass
        }

        fun bitsForSize(maxAllowedSize: Int): Int {
            // Traced: 100 gives 13, 20000 gives 15, 50000 gives 16 and 100000 gives 18. 262143 or
            // more gives 255, which pushes packConstraints' bit sum past 31 so it throws.
            return if (maxAllowedSize < 8191) {
                13
            } else if (maxAllowedSize < 32767) {
                15
            } else if (maxAllowedSize < 65535) {
                16
            } else {
                if (maxAllowedSize >= 262143) {
                    return 255
                }
                18
            }
        }

        fun withClipShape(modifier: Modifier, shape: Shape): Modifier {
            return androidx.compose.ui.graphics.a_2.b(modifier,
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                0.0F,
                shape,
                true,
                124927)
        }

        fun withoutClipShape(modifier: Modifier): Modifier {
            // Differs from withClipShape only in passing a null shape and a different final
            // integer; the five leading zeros and the true flag are the same.
            val clipShape: Shape? = null
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, clipShape, true, 126975)
        }

        fun addOffsetToConstraints(constraints: Long, addValue: Long): Long {
            // Unpacks x from the high 32 bits and y from the low 32 of addValue, clamps x into the
            // width bounds and y into the height bounds, then repacks them; with width 0..100, an
            // x of 150 becomes 100.
            return IntPairs.pack((addValue shr 32).toInt().coerceIn(ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints)),
                (addValue and 4294967295L).toInt().coerceIn(ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints)))
        }

        fun coerceConstraints(constraints: Long, other: Long): Long {
            // Each bound of other is clamped into the matching axis range of constraints and then
            // validated again; constraints width 10..50 and other width 0..80 give width 10..50.
            return checkedConstraints(ConstraintValues.minWidth(other).coerceIn(ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints)),
                ConstraintValues.maxWidth(other).coerceIn(ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints)),
                ConstraintValues.minHeight(other).coerceIn(ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints)),
                ConstraintValues.maxHeight(other).coerceIn(ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints)))
        }

        fun constrainHeight(constraints: Long, height: Int): Int {
            // Clamps into the inclusive height range; a height of 500 with a maximum of 300 gives
            // 300.
            return height.coerceIn(ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints))
        }

        fun constrainWidth(constraints: Long, width: Int): Int {
            // Clamps the same way on the width axis; a width of 5 with a minimum of 10 gives 10.
            return width.coerceIn(ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints))
        }

        fun packConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // An unbounded maximum is sized by its minimum instead, so a height range of
            // 0..Int.MAX_VALUE needs only the bits for 0.
            val actualMaxHeight = if (Integer.MAX_VALUE == maxHeight) minHeight else maxHeight
            val heightBits = bitsForSize(actualMaxHeight)
            val actualMaxWidth = if (Integer.MAX_VALUE == maxWidth) minWidth else maxWidth
            val widthBits = bitsForSize(actualMaxWidth)
            // Both axes' bit counts must fit in 31 bits together; 0..100 by 0..100 needs 13 plus
            // 13, which fits.
            if (heightBits + widthBits > 31) {
                throw IllegalArgumentException("Can't represent a width of " + actualMaxWidth + " and height of " + actualMaxHeight + " in Constraints")
            } else {
                // Max values are stored plus one, with negative results clamped to 0.
                val widthOffset = maxWidth + 1 and (maxWidth + 1 shr 31).inv()
                // For a maxHeight of Int.MAX_VALUE the plus one wraps negative and is stored as 0,
                // while a maxHeight of 100 is stored as 101.
                val heightOffset = maxHeight + 1 and (maxHeight + 1 shr 31).inv()
                // The two-bit selector comes from the width's bit count alone: 13, 15, 16 and 18
                // map to 0 through 3, and any other count maps to 0.
                val minWidthBits = when (widthBits) {
                    13 -> 0
                    15 -> 1
                    16 -> 2
                    18 -> 3
                    else -> 0
                }

                val widthMask = minWidthBits and 1
                val heightMask = minWidthBits and 2
                // Traced from the selector: 0 gives a shift of 0, 1 gives 2, 2 gives 3 and 3 gives
                // 5. The height minimum sits 15 bits above that shift and the stored height
                // maximum 46 bits above it.
                val shiftWidthBy = (heightMask shr 1) * 3 + (widthMask shl 1)
                val shiftHeightBy = shiftWidthBy + 15
                val shiftHeightOffsetBy = shiftWidthBy + 46
                // The selector takes the low two bits, minWidth starts at bit 2 and the stored
                // maxWidth at bit 33. For 0..100 by 0..100 the selector and shift are 0, so the
                // result is (101 shl 33) or (101 shl 46).
                return (minWidth.toLong() shl 2)
                    .or(minWidthBits.toLong())
                    .or((minHeight.toLong() shl shiftHeightBy))
                    .or((heightOffset.toLong() shl shiftHeightOffsetBy))
                    .or((widthOffset.toLong() shl 33))
            }
        }

        fun getFirebaseMessagingInstance(): FirebaseMessaging {
            // Fetches the instance for the default app while holding the FirebaseMessaging class
            // lock.
            synchronized(FirebaseMessaging::class.java) { return FirebaseMessaging.getInstance(AppInstances.getDefault()) }
        }

        fun performanceConsoleUrl(projectNumber: String, packageName: String): String {
            return "https://console.firebase.google.com/project/$projectNumber/performance/app/android:$packageName"
        }

        fun throwTrailingComma(lexer: JsonLexer, entity: String): Nothing {
            val message = "Trailing comma before the end of JSON " + entity
            // Reports at one before the lexer's current position, so the error points at the
            // character just consumed; entity names what the comma precedes, such as "object".
            lexer.fail(lexer.currentPosition - 1, message,
                "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingCommas = true' in 'Json {}' builder to support them.")
            throw NullPointerException()
        }

        fun throwTrailingCommaObject(lexer: JsonLexer): Nothing {
            throwTrailingComma(lexer, "object")
        }

        fun isAttachedWithParent(layoutNode: LayoutNode): Boolean {
            // Returns true only when the node has a layoutDelegateOwner and either the parent is
            // missing or lacks one, or the node's nodes are detached. A node without a
            // layoutDelegateOwner always gives false.
            return if (layoutNode.layoutDelegateOwner != null) {
                val parent = layoutNode.parent;
                if (parent?.layoutDelegateOwner == null || layoutNode.nodes.isDetached) {
                    true;
                } else {
                    false;
                }
            } else {
                false;
            }
        }

        fun containsSize(constraints: Long, size: Long): Boolean {
            // The size packs width in the high 32 bits and height in the low 32. Both bounds are
            // inclusive, so a width of 100 fits the range 0..100.
            val widthInt = (size shr 32).toInt();
            val heightInt = (size and 4294967295L).toInt();
            if (ConstraintValues.minWidth(constraints) <= widthInt && widthInt <= ConstraintValues.maxWidth(constraints) &&
                ConstraintValues.minHeight(constraints) <= heightInt && heightInt <= ConstraintValues.maxHeight(constraints)) {
                return true;
            } else {
                return false;
            }
        }

        fun abbreviateInput(sequence: CharSequence, position: Int): CharSequence {
            // Inputs under 200 characters are returned untouched.
            if (sequence.length < 200) {
                return sequence;
            }
            val postfix = "....."
            var startPos = -1
            var endPos = -1
            // Position -1 means there is no position: the last 60 characters are kept after a
            // "....." marker, so a 300-character input yields "....." plus characters 240 to 299.
            if (position == -1) {
                startPos = sequence.length - 60
                if (startPos <= 0) {
                    return sequence;
                }
                endPos = sequence.length
                return postfix + sequence.subSequence(startPos, endPos).toString();
            } else {
                // Otherwise a window of 30 characters on each side of position is kept, with
                // markers only on the trimmed sides. For 300 characters, position 10 gives
                // characters 0 to 39 plus a trailing marker, and position 290 gives a leading
                // marker plus characters 260 to 299.
                startPos = position - 30
                endPos = position + 30
                val prefix = if (startPos <= 0) "" else postfix
                val suffix = if (endPos >= sequence.length) {
                    ""
                } else {
                    postfix
                }
                val start = if (startPos < 0) 0 else startPos
                val end = if (endPos > sequence.length) sequence.length else endPos
                return prefix + sequence.subSequence(start, end).toString() + suffix;
            }
        }

        fun deflateConstraints(horizontal: Int, vertical: Int, constraints: Long): Long {
            // Adds horizontal to both width bounds and vertical to both height bounds, so negative
            // values shrink them. Results below 0 become 0, and an Int.MAX_VALUE maximum stays
            // unbounded. Width 10..100 with horizontal -20 gives 0..80.
            val min1 = ConstraintValues.minWidth(constraints) + horizontal;
            val min2 = if (min1 < 0) 0 else min1;
            val max1 = if (ConstraintValues.maxWidth(constraints) != Integer.MAX_VALUE) (ConstraintValues.maxWidth(constraints) + horizontal) else Integer.MAX_VALUE;
            val max2 = if (max1 == Integer.MAX_VALUE) Integer.MAX_VALUE else (if (max1 < 0) 0 else max1);
            val min3 = ConstraintValues.minHeight(constraints) + vertical;
            val min4 = if (min3 < 0) 0 else min3;
            val max3 = if (ConstraintValues.maxHeight(constraints) != Integer.MAX_VALUE) (ConstraintValues.maxHeight(constraints) + vertical) else Integer.MAX_VALUE;
            val max4 = if (max3 == Integer.MAX_VALUE) Integer.MAX_VALUE else (if (max3 < 0) 0 else max3);
            return checkedConstraints(min2, max2, min4, max4);
        }
    }
}
