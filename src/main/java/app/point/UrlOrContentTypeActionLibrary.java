package app.point;

import coil.network.CacheResponse;
import okhttp3.MediaType;

/**
 * Library code (a cached response's Content-Type) that R8 folded into UrlOrContentTypeAction as
 * variant 1; nothing in the app builds that variant, so it stays out of the build.
 */
public final class UrlOrContentTypeActionLibrary {
    public Object target;

    /**
     * Returns the Content-Type of target as a MediaType, or null when the header is missing or
     * malformed. target must hold a CacheResponse, or the cast throws ClassCastException.
     */
    public final Object invoke() {
        Object obj = this.target;
        switch (1) {
            case 1:
                String contentType = ((CacheResponse) obj).getResponseHeaders().get("Content-Type");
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
                return null;
        }
    }
}
