package app.account.ui;

// kind 0: marks the SMS retriever as started; kind 1: forwards the string; otherwise describes a descriptor element.
public final class SmsRetrieverStartHandler implements o7.Function1 {
    public final int kind;
    public final Object target;

    public SmsRetrieverStartHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                Void unused = (Void) arg;
                n8.a_2.a.a("SmsRetriever started successfully");
                ((T.o0_2) target).setValue(true);
                return b7.Unit.INSTANCE;
            }
            case 1: {
                String url = (String) arg;
                p7.Intrinsics.f("it", url);
                ((o7.Function1) target).invoke(url);
                return b7.Unit.INSTANCE;
            }
            default: {
                int i = (Integer) arg;
                N7.e_2 desc = (N7.e_2) target;
                // Returns "name: descriptor" for element i; i must be within the descriptor's
                // element range.
                return desc.f[i] + ": " + desc.g[i].b();
            }
        }
    }

}
