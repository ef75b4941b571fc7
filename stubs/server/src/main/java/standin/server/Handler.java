// Backend stand-in (stands in for the app's own server): one operation, answering its payload.
package standin.server;

public interface Handler {

    /** Returns the payload put under "data" (a JSONObject or a bean), or throws an error answer. */
    Object handle(Request req) throws ApiException;
}
