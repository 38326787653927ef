package app.subscription;

public interface AdCallback {

    public void onAdDismissed();
    public void onAdLoaded();
    public void onAdFailed();

}
