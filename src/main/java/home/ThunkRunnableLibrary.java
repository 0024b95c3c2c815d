package home;

import kotlinx.serialization.KSerializer;

/**
 * ThunkRunnable's kind 2, moved here unchanged: kotlinx.serialization's child serializers of a
 * generated descriptor. The compiler folded it into ThunkRunnable; nothing in the app constructs it.
 */
public final class ThunkRunnableLibrary {
  public final int kind;
  public final Object target;

  public ThunkRunnableLibrary(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  public final Object b() {
    KSerializer[] serializers;
    switch (this.kind) {
      case 2:
        P7.g0_2 descriptor = (P7.g0_2) this.target;
        P7.D_2 generatedSerializer = descriptor.b;
        // Uses the generated child serializers when there are any, otherwise falls back to the
        // shared P7.h0_2.a array.
        if (generatedSerializer != null && (serializers = generatedSerializer.childSerializers()) != null) {
          // childSerializers is called once and its array returned as is.
          return serializers;
        }
        // Every descriptor without generated children gets this same array instance.
        serializers = P7.h0_2.a;
        return serializers;
    }
  }
}
