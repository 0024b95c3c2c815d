/*
 * A single-argument callback with three behaviors chosen by mode. Mode 0 turns a text layout's
 * pixel height into a density-independent value and stores it. Mode 1 records a node's global y
 * offset and height. Any other mode requests or cancels autofill as focus changes. The first and
 * second fields take different types per mode: two int states in mode 1, an int state and a
 * Context in mode 0, and an autofill node and a nullable Autofill otherwise.
 */
package app.banner;

import android.content.Context;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.autofill.Autofill;
import androidx.compose.ui.autofill.AutofillNode;
import androidx.compose.ui.focus.FocusState;
import geometry.OffsetUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import layout.NodeCoordinates;
import text.TextLayoutInfo;

public final /* synthetic */ class CoordinateFocusAction implements Function1 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    /**
     * Mode 1 constructor: first receives the y-offset state and second the height state.
     */
    public /* synthetic */ CoordinateFocusAction(MutableIntState offsetState, MutableIntState heightState) {
        this.mode = 1;
        this.first = offsetState;
        this.second = heightState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0:
                TextLayoutInfo textLayoutResult = (TextLayoutInfo) value;
                Intrinsics.checkNotNullParameter(textLayoutResult, "textLayoutResult");
                // the height is kept in the low 32 bits of the packed size
                int height = (int) (textLayoutResult.size & 4294967295L);
                // Dividing the pixel height by display density and truncating gives
                // density-independent units; for example, a 90-pixel height at density 3.0 becomes
                // 30.
                int dimension = (int) (height / ((Context) this.second).getResources().getDisplayMetrics().density);
                // Text with maxLines below 2 has the value doubled, so a one-line layout measuring
                // 30 is stored as 60.
                if (textLayoutResult.layoutInput.maxLines < 2) {
                    dimension *= 2;
                }
                ((MutableIntState) this.first).setIntValue(dimension);
                return Unit.INSTANCE;
            case 1:
                NodeCoordinates coordinates = (NodeCoordinates) value;
                // The y part of the node's global origin goes to first. The low 32 bits of the
                // packed size, which hold the height as in mode 0, go to second. Both values are
                // truncated to int.
                Intrinsics.checkNotNullParameter(coordinates, "coordinates");
                ((MutableIntState) this.first).setIntValue((int) OffsetUtil.getY(coordinates.toGlobalOffset(0L)));
                ((MutableIntState) this.second).setIntValue((int) (coordinates.getSize() & 4294967295L));
                return Unit.INSTANCE;
            default:
                FocusState focusState = (FocusState) value;
                Intrinsics.checkNotNullParameter(focusState, "focusState");
                Autofill autofill = (Autofill) this.second;
                // With a null Autofill, a focus change does nothing.
                if (autofill != null) {
                    boolean focused = focusState.isFocused();
                    AutofillNode node = (AutofillNode) this.first;
                    // Gaining focus requests autofill for the node, and losing focus cancels it
                    // for that same node.
                    if (focused) {
                        autofill.requestAutofillForNode(node);
                    } else {
                        autofill.cancelAutofillForNode(node);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor. The parameter order is second, then mode, then first, which differs
     * from the field order.
     */
    public /* synthetic */ CoordinateFocusAction(Object second, int mode, Object first) {
        this.mode = mode;
        this.second = second;
        this.first = first;
    }
}
