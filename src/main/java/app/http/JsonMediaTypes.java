package app.http;

import s.b0;

public class JsonMediaTypes {

    public static b0 mediaType;

    /**
     * Built on the first call and reused on every later call.
     */
    public static b0 getMediaType() {
        if (mediaType == null) {
            mediaType = b0.b( "application/json; charset=utf-8" );
        }
        return mediaType;
    }
}
