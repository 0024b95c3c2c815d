/*
 * A single Function1 shared by three unrelated uses, each of which casts the argument and target
 * to its own types.
 */
package app.account.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import timber.log.Timber;

// kind 0: marks the SMS retriever as started; kind 1: forwards the string; otherwise describes a descriptor element.
public final class SmsRetrieverStartHandler implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public SmsRetrieverStartHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                // Kind 0 takes a Void argument, logs, and sets the target flag to true;
                // SmsRetrieverReceiverHandler sets a flag of this type back to false after a
                // result.
                Void unused = (Void) arg;
                Timber.d("SmsRetriever started successfully");
                ((MutableState<Boolean>) target).setValue(true);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 passes the string unchanged to the target callback.
                String url = (String) arg;
                                ((Function1<String, ?>) target).invoke(url);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int i = (Integer) arg;
                SerialDescriptor desc = (SerialDescriptor) target;
                // For an element named id whose descriptor's serial name is kotlin.Int, index 0
                // yields "id: kotlin.Int".
                return desc.getElementName(i) + ": " + desc.getElementDescriptor(i).getSerialName();
            }
        }
    }

}
