package app.util;

// A page that runs a script.
public interface ScriptPage {
    /**
     * Each call hands one script to the page to run.
     */
    void runScript(String script);
}
