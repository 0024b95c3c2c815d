package app.point;

import android.content.Context;
import app.navigation.MainAppKt;
import app.model2.UrlValidator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.MediaType;

/**
 * Variant 0 expects a PointViewModel, 1 expects a Z2.a_2 and returns a MediaType or null, and any
 * other variant expects a Context.
 */
public final class UrlOrContentTypeAction implements Function0 {
    public final int variant;
    public final Object target;

    public UrlOrContentTypeAction(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch(this.variant) {
            case 0:
                PointViewModel vm = (PointViewModel) obj;
                // Only the flag is set here; whatever watches refreshingFlag does the refresh.
                vm.refreshingFlag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                String contentType = ((Z2.a_2) obj).f.e("Content-Type");
                MediaType mediaType = null;
                if (contentType != null) {
                    try {
                        // MediaType.get throws IllegalArgumentException on unparsable input, so a
                        // bad header leaves the result null instead of failing the caller.
                        mediaType = MediaType.Companion.get(contentType);
                    } catch (IllegalArgumentException e) {
                        // a malformed header yields no media type
                    }
                }
                return mediaType;
            default:
                // Validation runs before the cast and the open, so an invalid URL stops here
                // without touching the context.
                UrlValidator.validate("https://news.provider.example/?utm_source=myprovider&utm_medium=androidapp");
                Context context = (Context) obj;
                MainAppKt.openUrl(context, "https://news.provider.example/?utm_source=myprovider&utm_medium=androidapp");
                return Unit.INSTANCE;
        }
    }
}
