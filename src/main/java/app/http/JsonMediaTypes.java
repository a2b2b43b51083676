package app.http;

import okhttp3.MediaType;

public class JsonMediaTypes {

    public static MediaType mediaType;

    /**
     * Built on the first call and reused on every later call.
     */
    public static MediaType getMediaType() {
        if (mediaType == null) {
            mediaType = MediaType.parse( "application/json; charset=utf-8" );
        }
        return mediaType;
    }
}
