package app.fenririx.com.models;

/**
 * The server's error body: the Code, Message and Detail envelope that Response maps.
 */
public class ErrorResponse extends Response {
}
