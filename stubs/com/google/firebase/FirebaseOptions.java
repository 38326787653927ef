// Stand-in for Firebase's FirebaseOptions: the app id, API key and project id, read from the
// app's string resources as the SDK does.
package com.google.firebase;

import android.content.Context;
import android.content.res.Resources;

public final class FirebaseOptions {
    public final String applicationId;
    public final String apiKey;
    public final String projectId;

    private FirebaseOptions(Builder builder) {
        this.applicationId = builder.applicationId;
        this.apiKey = builder.apiKey;
        this.projectId = builder.projectId;
    }

    // Null when the app has no google_app_id resource.
    public static FirebaseOptions fromResource(Context context) {
        String appId = string(context, "google_app_id");
        if (appId == null || appId.isEmpty()) {
            return null;
        }
        return new Builder().setApplicationId(appId)
                .setApiKey(string(context, "google_api_key"))
                .setProjectId(string(context, "project_id"))
                .build();
    }

    private static String string(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : res.getString(id);
    }

    public static final class Builder {
        String applicationId;
        String apiKey;
        String projectId;

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        /**
         * Builds even when no application id was set, while Firebase's build throws for a null or
         * empty application id.
         */
        public FirebaseOptions build() {
            return new FirebaseOptions(this);
        }
    }
}
