package app.ads2;

// A page that runs a script.
public interface g00 {
    void b(String script);
}
