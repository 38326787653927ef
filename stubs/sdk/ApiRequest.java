// Stands in for the Facebook SDK's GraphRequest (a request to the Graph API server, not reachable here).
package sdk;

import android.os.Bundle;

import java.util.HashMap;

import org.json.JSONObject;

public final class ApiRequest {
    // Answers of the stand-in server by path; none unless a test adds one.
    public static final HashMap<String, JSONObject> served = new HashMap<>();

    public final String path;
    public boolean forceAppRequest;
    public Bundle parameters;

    public ApiRequest(String path) {
        this.path = path;
    }

    public static ApiRequest forPath(String path) {
        return new ApiRequest(path);
    }

    // Answers from the served map; an unknown path gives a null JSON.
    public Response execute() {
        return new Response(served.get(path));
    }

    public static final class Response {
        public final JSONObject json;

        public Response(JSONObject json) {
            this.json = json;
        }
    }
}
