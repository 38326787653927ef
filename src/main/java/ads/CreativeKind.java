/*
 * Creative kinds a SessionConfig can name: HTML display, native display, video.
 */
package ads;

public enum CreativeKind {
    HTML_DISPLAY, NATIVE_DISPLAY, VIDEO
}
